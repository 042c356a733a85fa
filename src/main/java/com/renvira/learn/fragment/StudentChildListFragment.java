package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.Student;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.ProgressDialogUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.bean.InBatches;
import com.renvira.learn.bean.OperateStudent;
import com.renvira.learn.provider.StudentOperatorItemProvider;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级学生列表：一页已加入的学生（可移除）或待审核的学生（可通过、拒绝）。
 * Rows are OperateStudent wrappers; their visible field is the state of the row's check box, which
 * StudentListFragment switches for a whole tab through an InBatches event.
 */
public class StudentChildListFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    /**
     * List types, also handed to each row's layout as its type variable.
     */
    public static final int TYPE_JOINED = 0;
    public static final int TYPE_WAIT = 1;

    public static final String KEY_TYPE = "type";
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_COURSE_NAME = "course_name";

    private static final int PAGE_SIZE = 20;

    private int mType = TYPE_JOINED;
    private int mCourseId;
    private String mCourseName;

    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private Items mItems = new Items();
    private BaseListResponse<Student> mStudentResponse;
    private int mNowPage = 1;
    /**
     * Check box state given to new rows, so rows loaded during batch mode show their boxes too.
     */
    private int mCheckVisible = View.GONE;
    private Toast mToast;

    public static StudentChildListFragment newInstance(int type, int courseId, String courseName) {
        StudentChildListFragment fragment = new StudentChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_COURSE_ID, courseId);
        bundle.putString(KEY_COURSE_NAME, courseName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return mType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(KEY_TYPE, TYPE_JOINED);
            mCourseId = bundle.getInt(KEY_COURSE_ID, -1);
            mCourseName = bundle.getString(KEY_COURSE_NAME, "");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        mRecyclerView = rootView.findViewById(R.id.xRecyclerView);
        initEmptyView(rootView);
        initMultiTypeAdapter();
        mNowPage = 1;
        getStudentList();
        return rootView;
    }

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(OperateStudent.class, new StudentOperatorItemProvider(mType, mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            mRecyclerView.setEmptyView(mEmptyView);
            if (mEmptyTv != null) {
                mEmptyTv.setText(R.string.empty_data);
            }
        }
    }

    private void getStudentList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            if (mType == TYPE_WAIT) {
                HttpMethods.getInstance().getTeacherClassStudentWait(mStudentObserver, mCourseId, mNowPage, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
            } else {
                HttpMethods.getInstance().getTeacherClassStudent(mStudentObserver, mCourseId, mNowPage, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
            }
        } else {
            showToast(getString(R.string.error_net2));
        }
    }

    /**
     * Reloads from page 1.
     */
    public void refresh() {
        mNowPage = 1;
        getStudentList();
    }

    @Override
    public void onRefresh() {
        refresh();
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        if (mStudentResponse != null) {
            if (mItems.size() >= mStudentResponse.getTotal()) {
                showToast(getString(R.string.already_footer_2));
            } else {
                mNowPage = mStudentResponse.getNowpage() + 1;
                getStudentList();
            }
        }
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Batch mode of StudentListFragment: shows or hides the check boxes of this list when the
     * event is for this list's type. Hiding them also clears every check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInBatches(InBatches inBatches) {
        if (inBatches == null || inBatches.type != mType) {
            return;
        }
        mCheckVisible = inBatches.visible;
        for (Object item : mItems) {
            if (item instanceof OperateStudent) {
                OperateStudent operateStudent = (OperateStudent) item;
                operateStudent.setVisible(mCheckVisible);
                if (mCheckVisible != View.VISIBLE) {
                    operateStudent.setCheck(false);
                }
            }
        }
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    public void allowChecked() {
        String ids = getCheckedIds();
        if (ids != null) {
            confirmAllow(ids);
        }
    }

    public void refuseChecked() {
        String ids = getCheckedIds();
        if (ids != null) {
            confirmRefuse(ids);
        }
    }

    public void removeChecked() {
        String ids = getCheckedIds();
        if (ids != null) {
            confirmRemove(ids);
        }
    }

    /**
     * The ids of the checked students, comma separated, or null (after a toast) when none is
     * checked.
     */
    private String getCheckedIds() {
        StringBuilder ids = new StringBuilder();
        for (Object item : mItems) {
            if (item instanceof OperateStudent) {
                OperateStudent operateStudent = (OperateStudent) item;
                if (operateStudent.isCheck() && operateStudent.getStudent() != null) {
                    if (ids.length() > 0) {
                        ids.append(',');
                    }
                    ids.append(operateStudent.getStudent().getId());
                }
            }
        }
        if (ids.length() == 0) {
            showToast("请先选择学生");
            return null;
        }
        return ids.toString();
    }

    private void confirmAllow(final String ids) {
        if (getContext() == null) {
            return;
        }
        ProgressDialogUtils.showConfirmMessageDialog(getContext(), "通过申请", "同意所选学生加入班级？", null,
                new OnItemClickListenerAdapter() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
                            HttpMethods.getInstance().allowJoin(new OperateObserver("已通过"), mCourseId, ids);
                        } else {
                            showToast(getString(R.string.error_net2));
                        }
                    }
                });
    }

    private void confirmRefuse(final String ids) {
        if (getContext() == null) {
            return;
        }
        ProgressDialogUtils.showConfirmMessageDialog(getContext(), "拒绝申请", "拒绝所选学生加入班级？", null,
                new OnItemClickListenerAdapter() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
                            HttpMethods.getInstance().refuseJoin(new OperateObserver("已拒绝"), mCourseId, ids);
                        } else {
                            showToast(getString(R.string.error_net2));
                        }
                    }
                });
    }

    private void confirmRemove(final String ids) {
        if (getContext() == null) {
            return;
        }
        ProgressDialogUtils.showConfirmMessageDialog(getContext(), "移除学生", "将所选学生移出班级？", null,
                new OnItemClickListenerAdapter() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
                            HttpMethods.getInstance().removeStudent(new OperateObserver("已移除"), mCourseId, ids);
                        } else {
                            showToast(getString(R.string.error_net2));
                        }
                    }
                });
    }

    /**
     * Result of allowJoin, refuseJoin or removeStudent: on success both tabs reload.
     */
    private class OperateObserver implements SingleObserver<Boolean> {
        private final String successMsg;

        OperateObserver(String successMsg) {
            this.successMsg = successMsg;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Boolean success) {
            if (success != null && !success) {
                showToast("操作失败");
                return;
            }
            showToast(successMsg);
            Fragment parent = getParentFragment();
            if (parent instanceof StudentListFragment) {
                ((StudentListFragment) parent).onStudentsChanged();
            } else {
                refresh();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                showToast(e.getMessage());
            }
        }
    }

    private OperateStudent findOperateStudent(Student student) {
        for (Object item : mItems) {
            if (item instanceof OperateStudent && ((OperateStudent) item).getStudent() == student) {
                return (OperateStudent) item;
            }
        }
        return null;
    }

    /**
     * The row reports: a tap on the row (view, student); its check box (itemView when checked or
     * null, student, position); delete (null, operateStudent, position); verify (root,
     * operateStudent, position).
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object item) {
            // Only joined students have a card with homework and scores.
            if (item instanceof Student && mType == TYPE_JOINED && getContext() != null) {
                Student student = (Student) item;
                SwitchFragmentActivity.classStudent(getContext(), mCourseId, student.getUserId(), mCourseId);
            }
        }

        @Override
        public void OnItemClick(View view, Object item, int position) {
            if (item instanceof Student) {
                // The check box reports its state on every bind as well; it only counts while the
                // boxes are shown.
                OperateStudent operateStudent = findOperateStudent((Student) item);
                if (operateStudent != null && operateStudent.getVisible() == View.VISIBLE) {
                    operateStudent.setCheck(view != null);
                }
            } else if (item instanceof OperateStudent) {
                OperateStudent operateStudent = (OperateStudent) item;
                if (operateStudent.getStudent() == null) {
                    return;
                }
                String id = String.valueOf(operateStudent.getStudent().getId());
                if (view == null) {
                    // delete: a waiting student is refused, a joined one removed
                    if (mType == TYPE_WAIT) {
                        confirmRefuse(id);
                    } else {
                        confirmRemove(id);
                    }
                } else if (mType == TYPE_WAIT) {
                    // verify
                    confirmAllow(id);
                }
            }
        }
    };

    private Observer<BaseListResponse<Student>> mStudentObserver = new Observer<BaseListResponse<Student>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseListResponse<Student> response) {
            if (response == null) {
                return;
            }
            mStudentResponse = response;
            // Page 1 replaces the list, so removed or approved students disappear.
            if (mNowPage == 1) {
                mItems.clear();
            }
            List<Student> students = response.getRows();
            if (students != null) {
                for (Student student : students) {
                    mItems.add(new OperateStudent(student, mCheckVisible, false, mItems.size()));
                }
            }
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
        }
    };

    private void showToast(String text) {
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();
    }
}
