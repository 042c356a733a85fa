/*
 * Lets a teacher pick a class from a paged course list and then a chapter of that class, on two
 * pages of one ViewSwitcher. setupDialog binds the views, sets up both lists and requests page 0
 * of the courses. The courses observer fills mClassItems. A tap on a course stores its id and
 * requests its chapters, and the chapter observer fills mChapterItems and flips to the chapter
 * page. Every tap is also forwarded to the listener given to setOnItemClickListener, and a chapter
 * tap dismisses the dialog. The back key and toolbar navigation return to the class page before
 * they dismiss.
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
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.AssignTypeEnum;
import com.renvira.applibrary.bean.CourseStatusEnum;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.http.bean.TeacherCourseList;
import com.renvira.applibrary.provider.YearMonthBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.provider.CoursesViewProvider;
import com.renvira.learn.provider.TeacherChapterViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ClassAndChapterDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {
    private Toast mToast;

    private ViewSwitcher mViewSwitcher;
    private TextView mTitleTv;

    private XRecyclerView mClassRecyclerView;
    private XRecyclerView mChapterRecyclerView;
    private MultiTypeAdapter mClassMultiTypeAdapter;
    private MultiTypeAdapter mChapterMultiTypeAdapter;
    private OnItemClickListener mItemClickListener; // 用户点击ItemView的回调
    /**
     * Page index sent with the next course request; 0 marks the first page, whose response
     * replaces the class items instead of appending to them.
     */
    private int mNowPage = 0;

    /**
     * These lists are handed to the adapters through setItems, so the observers change them in
     * place and then call notifyDataSetChanged.
     */
    private Items mClassItems = new Items();
    private Items mChapterItems = new Items();
    /**
     * Id of the last tapped class; a chapter refresh requests chapters for this id again.
     */
    private int mCourseId;
    // 教师课程列表的最近一次响应
    private BaseListResponse<TeacherCourseList> mTeacherCoursesResponse;
    // 传入 作业类型
    private AssignTypeEnum mAssignType;
    /**
     * Bundle key of the int that onCreate maps to mAssignType.
     */
    public static final String ASSIGN_TYPE = "assign_type";

    // Adapter点击回调
    private OnItemClickListener listener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, int position) {
            // The outside listener is optional, so each forward is null-checked.
            if (mItemClickListener != null) {
                mItemClickListener.OnItemClick(view, position);
            }
        }

        @Override
        public void OnItemClick(View view, Object o, int position) {
            if (mItemClickListener != null) {
                mItemClickListener.OnItemClick(view, o, position);
            }
            // A class tap only starts the chapter request; the page switch waits for a non-empty
            // response in mTeacherChapterObserver.
            if (o instanceof LatestCourses) { // 点击班级
                LatestCourses courses = (LatestCourses) o;
                mCourseId = courses.getId();
                // 获取班级章节
                getTeacherChapter();
            } else if (o instanceof TeacherChapter) {// 点击章节
                // The chapter tap has already been forwarded above, so closing here ends the
                // selection.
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
            // A dismissed dialog has no context, and getResources below would throw.
            if (response != null && getContext() != null) {
                // Kept so onLoadMore can compute how many rows the server has sent and which page
                // comes next.
                mTeacherCoursesResponse = response;
                List<TeacherCourseList> list = response.getRows();
                // A null or empty page changes nothing, so earlier items and mNowPage stay as they
                // were.
                if (list != null && list.size() > 0) {
                    if (mNowPage == 0) {
                        mClassItems.clear();
                    }
                    // 班级(列表的教学班/公共班级)，说明只加在第一页
                    if (mNowPage == 0 && (mAssignType == AssignTypeEnum.COMMON || mAssignType == AssignTypeEnum.CLASS)) {
                        YearMonthBean bean = new YearMonthBean();
                        if (mAssignType == AssignTypeEnum.COMMON) {
                            bean.setYearMonth(getResources().getString(R.string.assignment_homework_will_get_different_page));
                        } else {
                            bean.setYearMonth(getResources().getString(R.string.assignment_class_will_get_same_page));
                        }
                        mClassItems.add(bean);
                    }
                    // Each row groups several courses; they are flattened into one list, and
                    // groups with null or empty courses are skipped.
                    for (TeacherCourseList item : list) {
                        if (item.getCourses() != null && item.getCourses().size() > 0) {
                            mClassItems.addAll(item.getCourses());
                        }
                    }
                    if (mClassMultiTypeAdapter != null) {
                        mClassMultiTypeAdapter.notifyDataSetChanged();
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

    // 获取班级章节
    private Observer<List<TeacherChapter>> mTeacherChapterObserver = new Observer<List<TeacherChapter>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<TeacherChapter> chapters) {
            // A null or empty result keeps the previous chapters, and the dialog stays on the
            // class page.
            if (chapters != null && chapters.size() > 0) {
                mChapterItems.clear();
                mChapterItems.addAll(chapters);
                if (mChapterMultiTypeAdapter != null) {
                    mChapterMultiTypeAdapter.notifyDataSetChanged();
                }
                // The view switches to the chapter page only after its items are filled, so it
                // never shows stale chapters. A refresh of the chapter page stays on it.
                if (mViewSwitcher != null && mViewSwitcher.getDisplayedChild() == 0) {
                    mViewSwitcher.showNext();
                    mTitleTv.setText(R.string.choice_chapter);
                }
            }
        }

        // Failures leave the page and the chapter items unchanged.
        @Override
        public void onError(Throwable e) {
            // 加载当前章节异常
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

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent; with no arguments at all mAssignType stays
            // null and no hint row is added.
            int assignType = arguments.getInt(ASSIGN_TYPE);
            mAssignType = AssignTypeEnum.getEnum(assignType);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated without a parent; setContentView below attaches it to the dialog.
        View contentView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.fragment_dialog_class_and_chapter, null);
        mClassRecyclerView = contentView.findViewById(R.id.class_recyclerView);
        mChapterRecyclerView = contentView.findViewById(R.id.chapter_recyclerView);
        mViewSwitcher = contentView.findViewById(R.id.viewSwitcher);
        Toolbar mToolbar = contentView.findViewById(R.id.toolbar);
        mTitleTv = contentView.findViewById(R.id.toolbar_title);
        mTitleTv.setText(R.string.choice_class);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child 1 is the chapter page; leaving it restores the class title instead of
                // closing.
                if (mViewSwitcher.getDisplayedChild() >= 1) {
                    mViewSwitcher.showPrevious();
                    mTitleTv.setText(R.string.choice_class);
                } else {
                    dismiss();
                }
            }
        });
        // Both adapters must exist before the first request so the observers can notify them.
        initClassData();
        initChapter();
        getTeacherCourseList();
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }
        dialog.setContentView(contentView);
        dialog.setOnKeyListener(this);
    }

    private void initClassData() {
        // Init RecyclerView
        mClassRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mClassMultiTypeAdapter = new MultiTypeAdapter();
        mClassMultiTypeAdapter.register(LatestCourses.class, new CoursesViewProvider(listener));
        mClassMultiTypeAdapter.register(YearMonthBean.class, new YearMonthBeanProvider(listener));
        mClassRecyclerView.setAdapter(mClassMultiTypeAdapter);
        mClassMultiTypeAdapter.setItems(mClassItems);
        mClassMultiTypeAdapter.notifyDataSetChanged();
        // XRecyclerView Refresh
        mClassRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 0 only when there is a context and a connection;
                // otherwise the list is left as is.
                if (getContext() != null) {
                    if (NetworkUtils.isConnected(getContext())) {
                        mNowPage = 0;
                         getTeacherCourseList();
                    }
                }
                // The spinner is stopped at once, not when the response arrives.
                mClassRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                if (mTeacherCoursesResponse != null) {
                    // Example: nowpage 2 and pagesize 10 give 20; with total 18 this is at least
                    // total, so the end toast shows instead of a request.
                    int currentSize = mTeacherCoursesResponse.getNowpage() * mTeacherCoursesResponse.getPagesize();
                    if (mClassItems.size() > 0 && currentSize >= mTeacherCoursesResponse.getTotal()) {
                        showToast(getResources().getString(R.string.already_footer_2));
                    } else {
                        // The next page follows the server's nowpage, not the local counter, so
                        // with nowpage 2 the request asks for page 3.
                        mNowPage = mTeacherCoursesResponse.getNowpage();
                        mNowPage ++;
                         getTeacherCourseList();
                    }
                }
                // Called on every path, including when no response has arrived yet.
                mClassRecyclerView.loadMoreComplete();
            }
        });
    }

    private void initChapter() {
        // Init RecyclerView
        mChapterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mChapterMultiTypeAdapter = new MultiTypeAdapter();
        mChapterMultiTypeAdapter.register(TeacherChapter.class, new TeacherChapterViewProvider(listener));
        mChapterRecyclerView.setAdapter(mChapterMultiTypeAdapter);
        mChapterMultiTypeAdapter.setItems(mChapterItems);
        mChapterMultiTypeAdapter.notifyDataSetChanged();
        // XRecyclerView Refresh
        mChapterRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads chapters for mCourseId; the observer sees child 1 already shown and does
                // not switch again.
                getTeacherChapter();
                mChapterRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The chapter list has no paging, so load-more just ends.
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
        // Acting only on ACTION_UP makes one back press take one step.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
            if (mViewSwitcher.getDisplayedChild() >= 1) {
                mViewSwitcher.showPrevious();
                mTitleTv.setText(R.string.choice_class);
                // Returning true consumes the key on the chapter page; after dismiss the method
                // returns false.
                return true;
            } else {
                dismiss();
            }
        }
        return false;
    }

    /**
     * 获取教师课程列表
     */
    public void getTeacherCourseList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Requests the current mNowPage with PAGE_SIZE rows of courses in status PUBING.
            HttpMethods.getInstance().getTeacherCourses(mTeacherCoursesObserver, mNowPage, PAGE_SIZE, CourseStatusEnum.PUBING, HttpMethods.getNewSignParams(getContext()));
        } else {
            // Offline, no request is made and only a toast shows.
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * 获取班级章节
     */
    private void getTeacherChapter() {
        // Uses the mCourseId stored by the last class tap.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getTeacherClassChapter(mTeacherChapterObserver, mCourseId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private static final int PAGE_SIZE = 10;
}
