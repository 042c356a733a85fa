/*
 * Shows one question, chosen by the "id" argument, and lets the user submit an answer to it.
 * onCreate opens a Realm, binds any cached copy, and asks the server for details; the detail
 * observer rebinds and reruns check(), which switches between the answer input and the read-only
 * answer text based on isReplyed. A throttled commit click checks the text and the network, shows
 * the progress dialog and posts the answer. On success, mCommitObserver marks the row replied in
 * Realm, hides the dialog, shows a toast and finishes the activity. The Realm opened in onCreate
 * is closed in onDestroy.
 */
package com.renvira.learn.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.FragmentAnswerQuestionBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.AnswerQuestions;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

public class AnswerQuestionFragment extends BaseFrag {
    private FragmentAnswerQuestionBinding mBinding = null;
    private AnswerQuestions mAnswerQuestions;
    private int mId;
    private Realm mRealm;
    private ProgressDialog mLoadingProgressDialog;
    private Toast mToast;


    /**
     * 提交回答
     */
    private Observer<BaseResponse> mCommitObserver = new Observer<BaseResponse>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            // On success, the Realm update, dialog dismissal and finish are delayed 800 ms and
            // delivered on the main thread, because they touch views and the activity.
            if (baseResponse.resultSuccess()) {
                Observable.timer(800, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // onDestroy may already have closed the Realm during the delay,
                                // and a transaction cannot be started on a closed instance.
                                if (!mRealm.isClosed()) {
                                // The async transaction runs on a background thread with its own
                                // Realm, so the row is looked up again by mId instead of reusing
                                // mAnswerQuestions, a managed object tied to mRealm's thread.
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        AnswerQuestions task = realm.where(AnswerQuestions.class).equalTo("id",
                                                mId).findFirst();
                                        // The row is absent when this question was never stored
                                        // locally; then only the server side records the reply.
                                        if (task != null) {
                                            task.setIsReplyed(1);
                                        }
                                    }
                                });
                                }
                                hideProgressDialog();
                                // getActivity() is null once the fragment is detached, so
                                // finishing and the toast are skipped then.
                                if (getActivity() != null) {
                                    showToast(getResources().getString(R.string.prompt_upload_success));
                                    getActivity().finish();
                                }
                            }
                        });
            } else {
                // On a failure response the server's message is shown; showToast ignores a null or
                // empty message.
                hideProgressDialog();
                showToast(baseResponse.getErrMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network error only dismisses the dialog, which leaves the commit button usable for
            // a retry.
            hideProgressDialog();
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 获取问题详情
     */
    private Observer<AnswerQuestions> mQuestionDetailObserver = new Observer<AnswerQuestions>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(AnswerQuestions answerQuestions) {
            // The server copy replaces the cached one, and check() runs again because its
            // isReplyed may differ.
            if (answerQuestions != null) {
                mAnswerQuestions = answerQuestions;
                mBinding.setVariable(BR.answerQuestions, mAnswerQuestions);
                check();
            }

        }

        // Errors are ignored, so the cached copy from onCreate, if any, stays bound.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This instance stays open until onDestroy, and objects queried from it are valid only
        // while it is open.
        mRealm = Realm.getDefaultInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "id" is absent.
            mId = bundle.getInt("id");
            // The local copy lets the screen show data before the network answers; it is null if
            // the question is not cached.
            mAnswerQuestions = mRealm.where(AnswerQuestions.class)
                    .equalTo("id", mId).findFirst();
            HttpMethods.getInstance().getAnswerQuestionsDetail(mQuestionDetailObserver,
                    mId, HttpMethods.getNewSignParams(getContext()));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_answer_question, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle(getResources().getString(R.string.answer_questions));
        // Binds the cached copy now; mQuestionDetailObserver may rebind it later with the server
        // copy.
        if (mAnswerQuestions != null) {
            mBinding.setVariable(BR.answerQuestions, mAnswerQuestions);
        }
        check();
        // throttleFirst passes only the first click in each 2-second window; for example, taps at
        // 0 s and 1.5 s send one request, while a tap at 2.1 s sends a second.
        RxView.clicks(mBinding.commitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clicks do nothing until some question data, cached or fetched, is
                        // available.
                        if (mAnswerQuestions != null) {
                            String content = mBinding.questionEd.getText().toString();
                            if (TextUtils.isEmpty(content)) {
                                showToast(getResources().getString(R.string.prompt_ask_question_content_is_empty));
                                return;
                            }
                            if (NetworkUtils.isConnected(getContext())) {
                                // initProgressDialog runs before this view is returned, so the
                                // dialog exists by the time a click arrives.
                                mLoadingProgressDialog.show();
                                HttpMethods.getInstance().answerQuestions(mCommitObserver,
                                        mAnswerQuestions.getId(), content,
                                        HttpMethods.getNewSignParams(getContext()));
                            } else {
                                showToast(getResources().getString(R.string.error_net2));
                            }
                        }

                    }
                });
        initProgressDialog();
        return mBinding.getRoot();
    }

    /**
     * The input and button show only when a question is loaded with isReplyed == 0; every other
     * case, including no data, shows only the answer text.
     */
    private void check() {
        if (mBinding == null) {
            return;
        }

        // For example, isReplyed 1 after a successful submit hides the editor on the next check().
        if (mAnswerQuestions != null && mAnswerQuestions.getIsReplyed() == 0) {
            mBinding.commitBtn.setVisibility(View.VISIBLE);
            mBinding.questionEd.setVisibility(View.VISIBLE);
            mBinding.answerTv.setVisibility(View.GONE);
        } else {
            mBinding.commitBtn.setVisibility(View.GONE);
            mBinding.questionEd.setVisibility(View.GONE);
            mBinding.answerTv.setVisibility(View.VISIBLE);
        }
    }

    private void initProgressDialog() {
        mLoadingProgressDialog = new ProgressDialog(getContext());
        // The dialog is not closed by outside touches; only hideProgressDialog dismisses it.
        mLoadingProgressDialog.setCanceledOnTouchOutside(false);
        mLoadingProgressDialog.setMessage(getResources().getString(R.string.prompt_uploading));
    }

    private void hideProgressDialog() {
        // This may be called when the dialog was never shown, as on the error paths.
        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            // Closing here is why the delayed commit callback checks isClosed() before writing.
            mRealm.close();
        }
    }

    private void showToast(String msg) {
        // Toasts are skipped while the fragment is being removed or is detached.
        if (isRemoving() || isDetached()) {
            return;
        }
        if (getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // One Toast is reused, so a new message replaces the text of the current one rather than
        // queuing another.
        if (mToast == null) {
            if (getContext() != null) {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
        }
        mToast.setText(msg);
        mToast.show();
    }
}
