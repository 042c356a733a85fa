/*
 * Shows a full-screen dialog that edits one user-profile field or a course name and saves it to
 * the server. onCreate reads the course id, toolbar subtitle, starting text and field type from
 * the arguments. setupDialog builds the view, shapes the input for that field type and wires the
 * save menu item. Save sends the request that matches the field type and shows a progress dialog;
 * one of two observers handles the reply. On success they copy the typed text into the enum value,
 * post it on the default EventBus and close the dialog; on failure they hide progress and show the
 * error as a toast.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.bean.UserInfoEnum;
import com.renvira.applibrary.databinding.FragmentUserInfoModifyBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.utils.CommonUtil;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户信息
 */
public class UserInfoModifyFragment extends AppCompatDialogFragment {

    private FragmentUserInfoModifyBinding mBinding;
    private int courseId;
    private String title;
    private String subTitle;
    private UserInfoEnum mUserInfoEnum;
    private ProgressDialog mProgressDialog;
    private Toast mToast;

    public UserInfoModifyFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it must stay in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 0 when absent; only the COURSE_NAME save reads it.
            courseId = bundle.getInt("courseId", 0);
            title = bundle.getString("title");
            subTitle = bundle.getString("subtitle");
            // The save handler switches on this value, so the arguments must carry a "type" entry.
            mUserInfoEnum = (UserInfoEnum) bundle.getSerializable("type");
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()),
                R.layout.fragment_user_info_modify, null, false);
        mBinding.toolbar.setSubtitle(title);
        mBinding.toolbar.setSubtitleTextColor(getResources().getColor(R.color.md_white));
        if (mUserInfoEnum == UserInfoEnum.TELEPHONE) {
            mBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (mUserInfoEnum == UserInfoEnum.SIGNATURE) {
            // remarkMsg is the layout variable that becomes the field's hint.
            mBinding.setVariable(BR.remarkMsg, "最多50个字符");
        }
        //如果不为空并且长度超过50个输入框只显示50个字
        if (!TextUtils.isEmpty(subTitle)) {
            // Caps the starting text at 50 characters and puts the cursor at its end; for example,
            // a 60-character value shows its first 50 characters with the cursor at 50.
            if (subTitle.length() > 50) {
                mBinding.textInputEditText.setText(subTitle.substring(0, 50));
                mBinding.textInputEditText.setSelection(50);
            } else {
                mBinding.textInputEditText.setText(subTitle);
                mBinding.textInputEditText.setSelection(subTitle.length());
            }
        }
        mBinding.toolbar.inflateMenu(R.menu.save);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_save) {
                    // When offline or detached nothing is sent and the dialog stays open.
                    if (getContext() != null && NetworkUtils.isConnected(getContext())) {
                        String content = mBinding.textInputEditText.getText().toString();
                        // Each save builds a fresh signed parameter map; only the key for the
                        // edited field is added to it below.
                        Map paramsMap = HttpMethods.getNewSignParams(getContext());
                        switch (mUserInfoEnum) {
                            case NAME:
                                // Progress is shown only once a request is actually sent. The
                                // telephone and email branches validate first, and on failure they
                                // show a toast and leave the dialog open with no progress.
                                showProgressDialg();
                                paramsMap.put("name", content);
                                HttpMethods.getInstance().userModify(mBaseResponseObserver, paramsMap);
                                break;
                            case TELEPHONE:
                                if (CommonUtil.isPhoneNo(content)) {
                                    showProgressDialg();
                                    paramsMap.put("telephone", content);
                                    HttpMethods.getInstance().userModify(mBaseResponseObserver, paramsMap);
                                } else {
                                    showToast(getResources().getString(R.string.prompt_phone_not_null));
                                }
                                break;
                            case EMAIL:
                                if (CommonUtil.isEmail(content)) {
                                    showProgressDialg();
                                    paramsMap.put("email", content);
                                    HttpMethods.getInstance().userModify(mBaseResponseObserver, paramsMap);
                                } else {
                                    showToast(getResources().getString(R.string.prompt_email_error));
                                }
                                break;
                            case NUMBER:
                                showProgressDialg();
                                paramsMap.put("number", content);
                                HttpMethods.getInstance().userModify(mBaseResponseObserver, paramsMap);
                                break;
                            case SIGNATURE:
                                showProgressDialg();
                                paramsMap.put("personalSignature", content);
                                HttpMethods.getInstance().userModify(mBaseResponseObserver, paramsMap);
                                break;
                            case COURSE_NAME:
                                showProgressDialg();
                                // Renaming a course sends the id as a string together with the new
                                // name, and its reply goes to the SingleObserver rather than the
                                // BaseResponse observer.
                                paramsMap.put("id", "" + courseId);
                                paramsMap.put("name", content);
                                HttpMethods.getInstance().courseModify(observer, paramsMap);
                                break;
                        }
                    }
                    // The dialog is closed by the observers once a save succeeds.
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        // Built here instead of in onCreate, so the progress dialog exists before any save can
        // call show on it.
        initProgressDialog();

        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            // The exit and enter animation is set on the window attributes before the content view
            // is attached.
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        }

        dialog.setContentView(mBinding.getRoot());
    }

    /**
     * Handles the course-rename reply. Any emitted Boolean counts as success because the value
     * itself is not checked.
     */
    private SingleObserver<Boolean> observer = new SingleObserver<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Boolean s) {
            // The text is read when the reply arrives, not when the request was sent.
            String content = mBinding.textInputEditText.getText().toString();
            mUserInfoEnum.setContent(content);
            EventBus.getDefault().post(mUserInfoEnum);
            hideProgressDialg();
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            hideProgressDialg();
            if (e != null) {
                showToast(e.getMessage());
            }
        }
    };
    /**
     * Handles profile-field replies. Success is decided by resultSuccess(); otherwise the server's
     * error message is shown, and a null response only hides progress.
     */
    private Observer<BaseResponse> mBaseResponseObserver = new Observer<BaseResponse>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null && baseResponse.resultSuccess()) {
                String content = mBinding.textInputEditText.getText().toString();
                mUserInfoEnum.setContent(content);
                EventBus.getDefault().post(mUserInfoEnum);
                hideProgressDialg();
                dismiss();
            } else {
                hideProgressDialg();
                if (baseResponse != null) {
                    showToast(baseResponse.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgressDialg();
            // Empty error messages are skipped so that no blank toast appears.
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 显示错误提示信息
     *
     * @param msg
     */
    private void showToast(String msg) {
        // Shows a toast only while the fragment is attached, not being removed, and the message is
        // non-empty. One Toast instance is reused, so a new message replaces the text of the one
        // on screen instead of queuing behind it.
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(msg)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    //初始化
    private void initProgressDialog() {
        // Uses the fragment's context, so this must run while the fragment is attached.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage(getResources().getString(R.string.prompt_uploading));
    }

    //显示进度条
    private void showProgressDialg() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    //隐藏进度条
    private void hideProgressDialg() {
        // Checks isShowing so that error paths reached without a shown dialog do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
