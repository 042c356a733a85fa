/*
 * Runs an attendance-code session screen, the same flow as the QR screen but using type 2 and
 * showing the code as editable text. The code comes from typing or from rndBtn, which fetches a
 * random one into contentEt; startBtn creates the session with the field's text. On success, or
 * when attendanceId is already set, the buttons switch to cancel/stop mode, the field is locked
 * and the state is loaded. The Handler updates the countdown on each message, leaves when timeSec
 * runs out and re-polls through refreshObserver.
 */
package com.renvira.learn.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.databinding.FragmentCaQdmBinding;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.CAInfo;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CAQdmFragment extends BaseCAFrag {

  private FragmentCaQdmBinding mBinding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Made in onCreate, before mBinding exists, so handleMessage depends on onCreateView having
    // run.
    handler = new CAQdmFragment.Handler();
  }

  @Override
  public void onDestroy() {
    stopThread();
    super.onDestroy();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    super.onCreateView(inflater,container,savedInstanceState);
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ca_qdm,
            container, false);
    View view = mBinding.getRoot();
    initToolbar(view, true);
    setTitle(getString(R.string.prompt_attendance_code));
    mBinding.timeTv.setText("倒计时："+getTimeDescribe());

    // Taps within 2 seconds of an accepted one are dropped. When idle the button fetches a code,
    // and while running it opens the cancel dialog.
    RxView.clicks(mBinding.rndBtn)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Exception {
                if(!onOff){
                  getRndContent();
                } else{
                  builderCancel.show();
                }
              }
            });

    RxView.clicks(mBinding.startBtn)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Exception {
                if(!onOff){
                  // Whatever the field holds, typed or fetched, is sent as the code; only an empty
                  // field is refused.
                  if(mBinding.contentEt.getText().toString().isEmpty()){
                    showToast("请输入签到码");
                  } else {
                    // type 2: attendance code
                    createCA(createCAObserver, 2, mBinding.contentEt.getText().toString());
                  }
                } else{
                  builderStop.show();
                }
              }
            });

    // An existing session locks the field and loads its code; a new session fetches nothing here,
    // so the field waits for typing or rndBtn.
    if (attendanceId != -1) {
      onOff = true;
      mBinding.rndBtn.setText("取消签到");
      mBinding.startBtn.setText("结束签到");
      // Locked so the shown code cannot drift from the one the session was created with.
      mBinding.contentEt.setEnabled(false);
      refreshState(refreshObserver);
    }

    return  view;
  }

  class Handler extends android.os.Handler {
    @Override
    public void handleMessage(Message msg) {
      mBinding.timeTv.setText("倒计时："+getTimeDescribe());
      // At zero or below it takes the toolbar navigation path with a null view.
      if (timeSec <= 0) {
        OnNavigationClickListener(null);
      }
      // periodically re-fetch the attendance state
      if (timeSec % 5 == 1) {
        refreshState(refreshObserver);
      }
      super.handleMessage(msg);
    }
  }

  private void getRndContent(){
    // When offline the request is skipped without a message.
    if (getContext() != null && NetworkUtils.isConnected(getContext())) {
      HttpMethods.getInstance().getCARndString(rndContentObserver, 2,
              HttpMethods.getNewSignParams(getContext()));
    }
  }

  private Observer<String> rndContentObserver = new Observer<String>() {
    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(String content) {
      if(content!=null && content.length()>0){
        // Fills the field but leaves it editable, so the user can still change the code before
        // starting.
        mBinding.contentEt.setText(content);
      }
    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
  };

  private Observer<BaseResponse<String>> createCAObserver = new Observer<BaseResponse<String>>() {
    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(BaseResponse<String> response) {
      if (response.getErrCode().equals(ErrCode.SUCCESS)) {
        // The response data is the new session id as decimal text.
        attendanceId = Integer.valueOf(response.getData());
        onOff = true;
        mBinding.rndBtn.setText("取消签到");
        mBinding.startBtn.setText("结束签到");
        mBinding.contentEt.setEnabled(false);
        refreshState(refreshObserver);
      } else {
        showToast(response.getErrMsg());
      }
    }

    @Override public void onError(Throwable e) {
      showToast("签到创建失败，请重试");
    }

    @Override public void onComplete() {

    }
  };


  private Observer<CAInfo<String>> refreshObserver = new Observer<CAInfo<String>>() {
    @Override public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(CAInfo<String> caInfo) {
      if (caInfo != null) {
        // timeSec is re-synced to the server's remaining time on each poll.
        timeSec = caInfo.getTime();
        mBinding.timeTv.setText("倒计时："+getTimeDescribe());
        mBinding.totNumTv.setText("签到人数："+ caInfo.getAttendedNum() +
                "/" + caInfo.getTotNum());
        // The server's code overwrites the field, which is locked in this state.
        mBinding.contentEt.setText(caInfo.getContent());
      }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
  };

  /**
   * Gives BaseCAFrag its context.
   */
  @Override Context getHostContext() {
    return getContext();
  }
}
