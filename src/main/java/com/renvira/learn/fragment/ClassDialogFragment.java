/*
 * Lets a teacher pick one class from the course list, in a dialog that closes when a class is
 * tapped. setupDialog binds the views, sets up the list over mClassItems and requests the courses.
 * The courses observer flattens each response's course groups into mClassItems and refreshes the
 * adapter. A tap is forwarded to the listener given to setOnItemClickListener before the dialog
 * dismisses.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.CourseStatusEnum;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.http.bean.TeacherCourseList;
import com.renvira.applibrary.provider.TeacherClassViewProvider;
import com.renvira.applibrary.provider.YearMonthBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ClassDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {
    private Toast mToast;

    private TextView mTitleTv;

    private XRecyclerView mChapterRecyclerView;
    private MultiTypeAdapter mChapterMultiTypeAdapter;

    private OnItemClickListener mItemClickListener; // 用户点击ItemView的回调
    /**
     * Nothing here changes it, so every request and refresh asks for page 0 and replaces the list.
     */
    private int mNowPage = 0;

    /**
     * Shared with the adapter through setItems; the observer fills it in place.
     */
    private Items mClassItems = new Items();
    private int mCourseId;
    // 教师课程列表的最近一次响应
    private BaseListResponse<TeacherCourseList> mTeacherCoursesResponse;

    // Adapter点击回调
    private OnItemClickListener listener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, int position) {
            if (mItemClickListener != null) {
                mItemClickListener.OnItemClick(view, position);
            }
        }

        @Override
        public void OnItemClick(View view, Object o, int position) {
            if (mItemClickListener != null) {
                // The outside listener gets null in place of the view, plus the item and position.
                mItemClickListener.OnItemClick(null, o, position);
            }
            // Only a course tap closes the dialog; other rows just forward the tap.
            if (o instanceof LatestCourses) { // 点击班级
                dismiss();
            }
        }
    };

    // 获取教师课程列表
    private Observer<BaseListResponse<TeacherCourseList>> mTeacherCoursesObserver = new Observer<BaseListResponse<TeacherCourseList>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseListResponse<TeacherCourseList> response) {
            if (response != null) {
                mTeacherCoursesResponse = response;
                List<TeacherCourseList> list = response.getRows();
                // A null or empty page leaves the current list unchanged.
                if (list != null && list.size() > 0) {
                    if (mNowPage == 0) {
                        mClassItems.clear();
                    }
                    // Course groups with null or empty courses are skipped; the rest are flattened
                    // into one list.
                    for (TeacherCourseList item : list) {
                        if (item.getCourses() != null && item.getCourses().size() > 0) {
                            mClassItems.addAll(item.getCourses());
                        }
                    }
                    if (mChapterMultiTypeAdapter != null) {
                        mChapterMultiTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors surface as a toast; showToast drops null or empty messages.
            if (e != null) {
                 showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.fragment_dialog_chapter, null);
        mChapterRecyclerView = contentView.findViewById(R.id.chapter_recyclerView);
        Toolbar mToolbar = contentView.findViewById(R.id.toolbar);
        mTitleTv = contentView.findViewById(R.id.toolbar_title);
        mTitleTv.setText(R.string.choice_class);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter must exist before the request so the observer can notify it.
        initChapter();
        getTeacherCourseList();
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }
        dialog.setContentView(contentView);
        dialog.setOnKeyListener(this);
    }


    private void initChapter() {
        // Init RecyclerView
        mChapterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mChapterMultiTypeAdapter = new MultiTypeAdapter();
        mChapterMultiTypeAdapter.register(LatestCourses.class, new TeacherClassViewProvider(listener));
        // Header rows get mItemClickListener as it is at this point, while course rows go through
        // listener, which reads it at click time.
        mChapterMultiTypeAdapter.register(YearMonthBean.class, new YearMonthBeanProvider(mItemClickListener));
        mChapterRecyclerView.setAdapter(mChapterMultiTypeAdapter);
        mChapterMultiTypeAdapter.setItems(mClassItems);
        mChapterMultiTypeAdapter.notifyDataSetChanged();
        // XRecyclerView Refresh
        mChapterRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                 // Refetches page 0; the spinner stops at once, not when the response arrives.
                 getTeacherCourseList();
                mChapterRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // There is no paging here, so load-more just ends.
                mChapterRecyclerView.loadMoreComplete();
            }
        });
    }

    private void showToast(String msg) {
        // The guard stops toasts once the fragment is leaving or detached; a single Toast is
        // reused and only its text changes.
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses on key release; returning false leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
            dismiss();
        }
        return false;
    }

    /**
     * 获取教师课程列表
     */
    public void getTeacherCourseList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Requests page mNowPage with PAGE_SIZE rows of courses in status PUBING.
            HttpMethods.getInstance().getTeacherCourses(mTeacherCoursesObserver, mNowPage, PAGE_SIZE, CourseStatusEnum.PUBING, HttpMethods.getNewSignParams(getContext()));
        } else {
            // Offline, no request is made and only a toast shows.
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private static final int PAGE_SIZE = 10;
}
