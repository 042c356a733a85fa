/*
 * Splash screen that waits 1.5 seconds, then gates startup on privacy consent before routing on.
 * onStart posts splashTask and onStop cancels it; splashDone keeps it from being posted again once
 * it has run. splashTask calls checkPrivacy, which continues at once if consent was stored earlier
 * and otherwise shows PrivacyCheckDialog. Only after consent are MobSDK, Bugly (via
 * AppTeacher.initCrashReport) and CrashHandler started. The first launch then goes to
 * GuideActivity and later launches to LoginActivity; rejecting consent ends the process.
 */
package com.renvira.learn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.renvira.applibrary.activity.PrivacyAgreementActivity;
import com.renvira.applibrary.activity.SchemeActivity;
import com.renvira.applibrary.dialog.PrivacyCheckDialog;
import com.renvira.applibrary.utils.CrashHandler;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.learn.AppTeacher;
import com.renvira.learn.R;

public class LauncherActivity extends AppCompatActivity {
    /**
     * A no-arg Handler binds to the looper of the thread creating it, here the main thread.
     */
    private Handler handler = new Handler();
    private boolean splashDone = false;
    private Runnable splashTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        splashTask = new Runnable() {
            @Override
            public void run() {
                // Set before the dialog may appear, so returning to the activity later does not
                // restart the splash.
                splashDone = true;
                checkPrivacy(new CheckPrivacyCompletion() {
                    @Override
                    public void OnCheckSuccess() {
                        MobSDK.init(getApplicationContext());
                        AppTeacher.getInstance().initCrashReport();
                        CrashHandler.getInstance().init(getApplicationContext());
                        // The first-launch flag is cleared before navigating, so the guide appears
                        // only once.
                        if(SharePreferencesUtil.isFirstLauncher(LauncherActivity.this)){
                            SharePreferencesUtil.saveFirstLauncherState(LauncherActivity.this,false);
                            gotoGuideActivity();
                        }else{
                            gotoLoginActivity();
                        }
                    }
                });
            }
        };

    }
    @Override
    protected void onStart() {
        super.onStart();
        if (!splashDone) {
            // If the activity is stopped within 1500 ms, onStop cancels the task and the next
            // onStart posts it again, restarting the full delay.
            handler.postDelayed(splashTask, 1500);
        }
    }
    @Override
    protected void onStop() {
        handler.removeCallbacks(splashTask);
        super.onStop();
    }
    private void gotoLoginActivity(){
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
    private void gotoGuideActivity(){
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }
    private void checkPrivacy(CheckPrivacyCompletion finish){
        // Consent saved on an earlier launch skips the dialog entirely.
        if(SharePreferencesUtil.isCheckedPrivacy(this)){
            finish.OnCheckSuccess();
            return;
        }
        PrivacyCheckDialog privacyDialog = new PrivacyCheckDialog();
        privacyDialog.setAcceptListener(new PrivacyCheckDialog.AcceptButtonListener() {
            @Override
            public void OnAcceptButton(PrivacyCheckDialog dialog) {
                // Startup continues first; consent is then stored and reported to MobSDK, whose
                // result is only logged.
                finish.OnCheckSuccess();
                SharePreferencesUtil.saveIsCheckedPrivacy(LauncherActivity.this,true);
                MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                    @Override
                    public void onComplete(Void data) {
                        Log.d("-MainActivity--", "隐私协议授权结果提交：成功");
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        Log.d("-MainActivity--", "隐私协议授权结果提交：失败");
                    }
                });
                dialog.dismiss();
            }
        });
        privacyDialog.setRejectListener(new PrivacyCheckDialog.RejectButtonListener() {
            @Override
            public void OnRejecttButton(PrivacyCheckDialog dialog) {
                MobSDK.submitPolicyGrantResult(false, new OperationCallback<Void>() {
                    @Override
                    public void onComplete(Void data) {
                        Log.d("-MainActivity--", "隐私协议授权结果提交：成功");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.d("-MainActivity--", "隐私协议授权结果提交：失败");
                    }
                });
                // Rejecting reports the refusal and ends the process; no consent is stored, so the
                // dialog shows again on the next launch.
                LauncherActivity.this.exitApp();
            }
        });
        privacyDialog.setContentClickListener(new PrivacyCheckDialog.ContentClickListener() {
            @Override
            public void onClickContentType(ClickableSpan span, PrivacyCheckDialog.ContentClickType type) {
                // Only the Privacy and Contract content types open a screen; any other type is
                // ignored.
                if(type == PrivacyCheckDialog.ContentClickType.Privacy){
                    startActivity(new Intent(LauncherActivity.this, PrivacyAgreementActivity.class));
                }else if(type == PrivacyCheckDialog.ContentClickType.Contract){
                    startActivity(new Intent(LauncherActivity.this, SchemeActivity.class));
                }
            }
        });
        // Shown as a fragment through the support fragment manager; the outcome arrives only
        // through the listeners set above.
        privacyDialog.show(getSupportFragmentManager());
    }
    /**
     * 关闭应用程序
     */
    private void exitApp(){
        // Kills this app's own process at once.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
