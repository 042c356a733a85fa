/*
 * Shows a full-screen dialog listing a course's teacher chapters, where the course comes from the
 * COURSE_ID argument. setupDialog builds the view, sets up the list, and requests the chapters.
 * The response replaces the contents of the Items list the adapter holds. Row clicks go through an
 * internal listener to whatever caller set with setOnItemClickListener. The toolbar navigation and
 * the back key both dismiss the dialog.
 */
package com.renvira.learn.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.provider.TeacherChapterViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChapterDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {
    public static final String COURSE_ID = "course_id";
    private XRecyclerView mChapterRecyclerView;
    private Items mChapterItems = new Items();
    private MultiTypeAdapter mChapterMultiTypeAdapter;
    /**
     * This is 0 when there are no arguments or the key is absent, because Bundle.getInt defaults
     * to 0.
     */
    private int mCourseId;
    private OnItemClickListener mItemClickListener;
    private TextView mTitleTv;
    private Toast mToast;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt(COURSE_ID);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated with no parent because it is set as the dialog's content view
        // directly below.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.fragment_dialog_chapter, null);
        mChapterRecyclerView = view.findViewById(R.id.chapter_recyclerView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mTitleTv = view.findViewById(R.id.toolbar_title);
        mTitleTv.setText(R.string.choice_chapter);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter is created before the request, so the observer's notifyDataSetChanged has a
        // target once data arrives.
        initChapter();
        getTeacherChapter();
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        dialog.setContentView(view);
        dialog.setOnKeyListener(this);

    }

    private void initChapter() {
        mChapterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mChapterMultiTypeAdapter = new MultiTypeAdapter();
        mChapterMultiTypeAdapter.register(TeacherChapter.class, new TeacherChapterViewProvider(listener));
        mChapterRecyclerView.setAdapter(mChapterMultiTypeAdapter);
        // The adapter keeps this same Items instance, so the observer's clear and addAll show up
        // after a notify without a new setItems call.
        mChapterMultiTypeAdapter.setItems(mChapterItems);
        mChapterMultiTypeAdapter.notifyDataSetChanged();
        mChapterRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getTeacherChapter();
                // refreshComplete runs right after the request starts rather than when it returns,
                // so the refresh spinner stops before new rows arrive.
                mChapterRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The list has no paging, so load-more ends at once.
                mChapterRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * This adapter is handed to every row provider, and each click is relayed to
     * mItemClickListener only if a caller has set one.
     */
    private OnItemClickListener listener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, int position) {
            if (mItemClickListener != null)
                mItemClickListener.OnItemClick(view, position);
        }

        @Override
        public void OnItemClick(View view, Object caAuthIndex, int position) {
            if (mItemClickListener != null)
                mItemClickListener.OnItemClick(view, caAuthIndex, position);
            if (caAuthIndex instanceof TeacherChapter) {

            }
        }
    };


    private void showToast(String msg) {
        if (!this.isRemoving() && !this.isDetached() && getContext() != null && !TextUtils.isEmpty(msg)) {
            if (mToast == null)
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            mToast.setText(msg);
            mToast.show();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only ACTION_UP dismisses, so one back press dismisses once; returning false leaves the
        // event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
        }
        return false;
    }

    private void getTeacherChapter() {
        // A null context, meaning the fragment is detached, falls into the else branch and shows
        // the network-error toast.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getTeacherClassChapter(mTeacherChapterObserver, mCourseId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private Observer<List<TeacherChapter>> mTeacherChapterObserver = new Observer<List<TeacherChapter>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<TeacherChapter> teacherChapterList) {
            // A null or empty response keeps the chapters already shown instead of clearing the
            // list.
            if (teacherChapterList != null && teacherChapterList.size() > 0) {
                mChapterItems.clear();
                mChapterItems.addAll(teacherChapterList);
                if (mChapterMultiTypeAdapter != null)
                    mChapterMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Every error, whatever its cause, is reported with the same network-error message.
            if (getContext() != null)
                showToast(getContext().getString(R.string.error_net2));
        }

        @Override
        public void onComplete() {

        }
    };

}
