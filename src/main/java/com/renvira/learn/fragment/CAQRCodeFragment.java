/*
 * Runs a QR-code attendance session screen on top of BaseCAFrag's shared attendanceId, onOff and
 * timeSec. For a new session it fetches a random string of type 1, keeps it in content and draws
 * it as a 256×256 QR bitmap; the start button then creates the session with that string.
 * createCAObserver stores the returned id, switches both buttons to cancel/stop mode and loads the
 * session state. If attendanceId is already set when the view is built, the screen enters that
 * mode directly. The Handler updates the countdown label on each message, leaves when timeSec runs
 * out, and re-polls the state through refreshObserver.
 */
package com.renvira.learn.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.WriterException;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.CAInfo;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.QRCodeUtils;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentCaQrcodeBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

public class CAQRCodeFragment extends BaseCAFrag {

  private FragmentCaQrcodeBinding mBinding;
  /**
   * Text encoded in the QR image; null until rndContentObserver or refreshObserver fills it, and
   * startBtn refuses to start while it is empty.
   */
  private String content;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created in onCreate, before the view exists, but handleMessage uses mBinding, which is only
    // set in onCreateView.
    handler = new CAQRCodeFragment.Handler();
  }

  @Override
  public void onDestroy() {
    stopThread();
    super.onDestroy();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    // The base class's view is discarded; only the binding's root is returned.
    super.onCreateView(inflater, container, savedInstanceState);
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ca_qrcode,
            container, false);
    View view = mBinding.getRoot();
    initToolbar(view, true);
    setTitle("二维码签到");
    mBinding.timeTv.setText("倒计时："+getTimeDescribe());

    // throttleFirst drops taps within 2 seconds of an accepted one; taps at 0 s and 1.5 s give one
    // request. When idle the button fetches a new code, and while running it opens the cancel
    // dialog.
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
                  if (content == null || content.length() == 0) {
                    showToast("请先获取二维码");
                    return;
                  }
                  // type 1: QR code attendance
                  createCA(createCAObserver, 1, content);
                } else{
                  builderStop.show();
                }
              }
            });

    // -1 means no session yet. A known id skips fetching a new code and loads that session's
    // content, time and counts from the server.
    if (attendanceId != -1) {
      onOff = true;
      mBinding.rndBtn.setText("取消签到");
      mBinding.startBtn.setText("结束签到");
      refreshState(refreshObserver);
    } else {
      getRndContent();
    }
    return  view;
  }

  class Handler extends android.os.Handler {
    @Override
    public void handleMessage(Message msg) {
      mBinding.timeTv.setText("倒计时："+getTimeDescribe());
      // At zero or below it takes the same path as a toolbar navigation click, passing a null
      // view.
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
    // When offline, nothing is requested and no message is shown.
    if (getContext() != null && NetworkUtils.isConnected(getContext())) {
      HttpMethods.getInstance().getCARndString(rndContentObserver, 1,
              HttpMethods.getNewSignParams(getContext()));
    }
  }

  private Observer<String> rndContentObserver = new Observer<String>() {
    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(String content) {
      if(content!=null && content.length()>0){
        // Stored before drawing, so the start button can send it even if the bitmap fails.
        CAQRCodeFragment.this.content = content;
        Bitmap bitmap = null;
        try {
          // If encoding throws, bitmap stays null and the image view is cleared.
          bitmap = QRCodeUtils.generateQRCodeBitmap(CAQRCodeFragment.this.content, 256, 256);
        } catch (WriterException e) {
          e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        mBinding.qrcodeIv.setImageBitmap(bitmap);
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
        // The response data carries the new session id as decimal text; storing it lets the base
        // class act on this session.
        attendanceId = Integer.valueOf(response.getData());
        onOff = true;
        mBinding.rndBtn.setText("取消签到");
        mBinding.startBtn.setText("结束签到");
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
        // The server's content replaces the local one, and timeSec is re-synced to the server's
        // remaining time.
        CAQRCodeFragment.this.content = caInfo.getContent();
        timeSec = caInfo.getTime();
        mBinding.timeTv.setText("倒计时："+getTimeDescribe());
        mBinding.totNumTv.setText("签到人数："+ caInfo.getAttendedNum() +
                "/" + caInfo.getTotNum());
        try {
          mBinding.qrcodeIv.setImageBitmap(QRCodeUtils.generateQRCodeBitmap(content, 256, 256));
        } catch (WriterException e) {
          e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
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
   * Supplies the context that BaseCAFrag needs.
   */
  @Override Context getHostContext() {
    return getContext();
  }
}
