/*
 * Lets the user score one item with a rating bar and submit the score from the toolbar's commit
 * action. The item id comes from the arguments. commit checks the network, shows a progress dialog
 * and sends the rating as a whole number. mSubmitObserver hides the dialog and toasts the server's
 * message; on success it shows a confirmation whose button closes the activity.
 */
package com.renvira.learn.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CorrectQuestionFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    public static final String KEY_ITEM_ID = "itemId";
    private String mItemId;
    private Toast mToast;
    /**
     * Built in onCreateView only when a context is present; show and hide both do nothing while it
     * is null.
     */
    private ProgressDialog mProgressDialog;
    private AppCompatRatingBar mRatingBar;

    private Observer<BaseResponse> mSubmitObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(final BaseResponse baseResponse) {
            hideProgressDialog();
            showToast(baseResponse.getErrMsg());
            // A screen left before the answer has no context to build the dialog with.
            if (baseResponse.resultSuccess() && getContext() != null) {
                new AlertDialog.Builder(getContext())
                        .setMessage("打分成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        })
                        .create()
                        .show();

            }
        }

        // A failed request only hides the progress dialog; no message is shown.
        @Override
        public void onError(Throwable e) {
            hideProgressDialog();
        }

        @Override
        public void onComplete() {
            hideProgressDialog();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is retained across configuration changes, so the item id and the
        // observer survive while a request is in flight.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mItemId = bundle.getString(KEY_ITEM_ID, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.commit);
        toolbar.setOnMenuItemClickListener(this);
        TextView textView = view.findViewById(R.id.toolbar_title);
        textView.setText(R.string.correct_question);
        // Back navigation closes the whole hosting activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mRatingBar = view.findViewById(R.id.appCompatRatingBar);
        initProgressDialog();
        return view;
    }

    private void initProgressDialog() {
        if (getContext() != null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage(getResources().getString(R.string.prompt_uploading));
        }
    }

    private void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The rating is cast to int, dropping any fraction: 3.5 stars submits 3. false is returned
        // for every item, including the commit action.
        if (item.getItemId() == R.id.action_commit) {
            commit((int) mRatingBar.getRating());
        }
        return false;
    }

    private void commit(int score) {
        // When offline, a toast is shown and nothing is sent; the progress dialog appears only
        // once the request is about to go out.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        showProgressDialog();
        Map<String, String> params = HttpMethods.getNewSignParams(getContext());
        HttpMethods.getInstance().itemCorrectRating(mSubmitObserver, mItemId, score, params);
    }

    private void showToast(final String msg) {
        if (getContext() == null || isRemoving() || isDetached() || TextUtils.isEmpty(msg)) {
            return;
        }

        // The toast is built and shown on the main thread after a 100 ms delay. A single Toast is
        // reused, so each message replaces the one before it.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mToast == null) {
                            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
                        }
                        mToast.setText(msg);
                        mToast.show();
                    }
                });
    }
}
