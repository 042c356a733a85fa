package com.renvira.learn.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renvira.applibrary.activity.UploadImgActivity;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public class WebViewActivity extends AppCompatActivity {

private Toolbar mToolbar;
    private TextView mTitleTv;
    private WebView mWebView;
    private boolean isOnLoading;
    /**
     * Set by the observer's onSubscribe, so onDestroy can dispose a picture request that is still
     * running when the activity goes away.
     */
    private Disposable mProgressPictureDisposable;
    /**
     * Host of the launch URL, compared case-insensitively in reloadResponse. It is null when no
     * url extra was passed, and then reloadResponse declines every request.
     */
    private String mTokenHost;

    /**
     * Receives the process pictures requested by getProgressPhoto. A non-empty list opens the
     * photo preview screen, a null or empty list shows a dialog saying the student uploaded no
     * process pictures, and an error shows a short toast.
     */
    private Observer<ArrayList<String>> mProgressPictureObserver = new Observer<ArrayList<String>>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            mProgressPictureDisposable = disposable;
        }

        @Override
        public void onNext(ArrayList<String> data) {
            if (data != null && data.size()>0) {
                SwitchFragmentActivity.createPhotoPreViewFragment(WebViewActivity.this, data);
            } else {
                new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage("该学生未上传计算过程图片")
                        .setPositiveButton(R.string.action_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }

        @Override
        public void onError(Throwable e) {
            Toast.makeText(WebViewActivity.this, "获取计算过程图片失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Only the host is kept. Path and query are ignored, so every page on that host later gets
        // the token.
        mTokenHost = url != null ? Uri.parse(url).getHost() : null;
        String title = intent.getStringExtra("title");
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mTitleTv = findViewById(R.id.toolbar_title);
        mTitleTv.setMaxEms(10);
        if (null != mTitleTv)
            mTitleTv.setText(title);
        mWebView = findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        // Settings and clients must be in place before loadUrl, so that the first request already
        // runs with JavaScript enabled and goes through the interceptors.
        setSettings(webSettings);
        mWebView.loadUrl(url);
        // Remote debugging of page contents is switched on only for debuggable builds;
        // setWebContentsDebuggingEnabled needs API 19.
        if ( Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Token kept in shared preferences. reloadResponse reads it twice per request, once for the
     * query string and once for the header.
     */
    protected String getToken() {
        return SharePreferencesUtil.getLocalToken(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mWebView) {
            mWebView.onResume();
            mWebView.resumeTimers();
            mWebView.reload();
        }
    }

    /**
     * Fetches url itself and hands the open stream to the WebView as the response. The token is
     * appended with "?token=", so ".../list" becomes ".../list?token=<token>", which is why
     * callers only pass URLs whose last segment has no '?'. It returns null when the host differs
     * from mTokenHost, and the WebView then loads the request normally. IOExceptions from
     * connecting or reading propagate to the caller.
     */
    private WebResourceResponse reloadResponse(String url) throws IOException {
        String tokenUrl = url + "?token=" + getToken();
        System.out.println("RELOAD:"+url);
        URL u = new URL(tokenUrl);
        // The host check comes before any connection is opened, so this method sends the token
        // only to mTokenHost.
        if (mTokenHost == null || !mTokenHost.equalsIgnoreCase(u.getHost())) {
            return null;
        }
        HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
        // Timeouts are in milliseconds: 10 s to connect and 40 s to read.
        urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(40000);
        urlConnection.addRequestProperty("XZ_ACCESS_TOKEN", getToken());
        InputStream is = urlConnection.getInputStream();
        String contentType = urlConnection.getContentType();
        MediaType type = contentType != null ? MediaType.parse(contentType) : null;
        // Drops the Content-Type parameters, so "text/html; charset=GBK" gives "text/html" and
        // GBK. A missing or unparseable header falls back to text/html and utf-8.
        String mimeType = type != null ? type.type() + "/" + type.subtype() : "text/html";
        Charset charset = type != null ? type.charset() : null;
        // The stream is not read here; the WebView consumes it after this returns.
        return new WebResourceResponse(mimeType, charset != null ? charset.name() : "utf-8", is);
    }

    /**
     * Decodes the first len bytes with the platform default charset. A len beyond data.length pads
     * with zero bytes; a negative len throws.
     */
    private static String bytel2string(byte[] data, int len) {
        byte[] tmp = Arrays.copyOfRange(data, 0, len);
        return new String(tmp);
    }

    /**
     * Uses mWebView directly, so it must run after mWebView is assigned in onCreate.
     */
    private void setSettings(WebSettings webSettings){
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setBackgroundColor(getResources().getColor(R.color.md_white));
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        int sysVersion = Build.VERSION.SDK_INT;
        CookieManager.getInstance().setAcceptCookie(true);
        // Runs only above API 21. Third-party cookies are allowed, and all stored and session
        // cookies are removed asynchronously with callbacks that ignore the result.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                }
            });
            CookieManager.getInstance().removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                }
            });
        }
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the title taken from the Intent once the page
                // reports one.
                mTitleTv.setText(title);
            }
        });
        // Handles the yz:// links of the page; other links load normally
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("yz://openCamera")){
                    // The substring starts at the first '?', and the replace below removes that
                    // and any later '?'.
                    String paramStr = url.contains("?")? url.substring(url.indexOf("?")):"";
                    if (!TextUtils.isEmpty(paramStr)){
                        paramStr = paramStr.replace("?","");
                        if (!TextUtils.isEmpty(paramStr)){
                            String isEdit = null;
                            String itemId = null;
                            String type = null;
                            for (String param : paramStr.split("&")){
                                if (param.contains("isEdit")){
                                    isEdit = param.substring("isEdit".length()+1);
                                } else if (param.contains("itemId")){
                                    itemId = param.substring("itemId".length()+1);
                                } else if (param.contains("type")){
                                    type = param.substring("type".length()+1);
                                }
                            }

                            // isEdit "1" opens the upload screen for the item, and "0" shows its
                            // process pictures. Any other value opens nothing.
                            if ("1".equals(isEdit) && !TextUtils.isEmpty(itemId)){
                                //如果是拍照,打开拍照界面
                                Intent intent = new Intent(WebViewActivity.this, UploadImgActivity.class);
                                intent.putExtra("itemId", itemId);
                                startActivity(intent);
                            } else if ("0".equals(isEdit) && !TextUtils.isEmpty(itemId)){
                                //进度图片预览
                                getProgressPhoto(itemId);
                            }
                            // Returned even when neither branch ran, so an openCamera link with a
                            // query never navigates.
                            return true;
                        }
                    }
                } else if (url.contains("yz://openPreview")){
                    String paramStr = url.contains("?")? url.substring(url.indexOf("?")):"";
                    if (!TextUtils.isEmpty(paramStr)){
                        paramStr = paramStr.replace("?","");
                        if (!TextUtils.isEmpty(paramStr)){
                            String isEdit = null;
                            String itemId = null;
                            for (String param : paramStr.split("&")){
                                if (param.contains("isEdit")){
                                    isEdit = param.substring("isEdit".length()+1);
                                } else if (param.contains("itemId")){
                                    itemId = param.substring("itemId".length()+1);
                                }
                            }

                            // Only isEdit "0" is consumed; other values fall through to the
                            // default handling.
                            if ("0".equals(isEdit) && !TextUtils.isEmpty(itemId)){
                                //进度图片预览
                                getProgressPhoto(itemId);
                                return true;
                            }
                        }
                    }
                } else if (url.contains("yz://correctQuestion")) {
                    String paramStr = url.contains("?") ? url.substring(url.indexOf("?")) : "";
                    if (!TextUtils.isEmpty(paramStr)) {
                        paramStr = paramStr.replace("?", "");
                        if (!TextUtils.isEmpty(paramStr)) {
                            String isEdit = null;
                            String itemId = null;
                            for (String param : paramStr.split("&")) {
                                if (param.contains("isEdit")) {
                                    isEdit = param.substring("isEdit".length() + 1);
                                } else if (param.contains("itemId")) {
                                    itemId = param.substring("itemId".length() + 1);
                                }
                            }
                            // Only itemId decides here; isEdit is parsed but not checked.
                            if (!TextUtils.isEmpty(itemId)) {
                                SwitchFragmentActivity.createChangeScoreFragment(WebViewActivity.this, itemId);
                                return true;
                            }
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String paths[] = request.getUrl().toString().split("/");
                    String last = paths[paths.length - 1];
                    if ("GET".equalsIgnoreCase(request.getMethod()) && !last.contains(".") && !last.contains("?") && !request.getUrl().toString().contains("record/save")) {
                        try {
                            return reloadResponse(request.getUrl().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Acts only below Lollipop, so each request is handled by just one of the two
                // overloads. The string form carries no method, so POSTs are not filtered out
                // here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    String paths[] = url.split("/");
                    String last = paths[paths.length-1];
                    if (!last.contains(".") && !last.contains("?") && !url.contains("record/save")){
                        try {
                            return reloadResponse(url);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return super.shouldInterceptRequest(view,url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first; with no history, it closes the activity. Other
        // keys get the default handling.
        if (mWebView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mWebView.goBack();
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mWebView) {
            mWebView.onPause();
            // pauseTimers pauses JavaScript timers for all WebViews in the process, which is why
            // onResume resumes them.
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mProgressPictureDisposable) {
            // Disposing stops the observer from showing dialogs or screens for a destroyed
            // activity.
            mProgressPictureDisposable.dispose();
        }
        if (null != mWebView) {
            mWebView.destroy();
        }
    }
    /**
     * Requests only when the network is connected; otherwise it does nothing and shows no message.
     * The result arrives in mProgressPictureObserver.
     */
    private void getProgressPhoto(String itemId) {
        if (NetworkUtils.isConnected(WebViewActivity.this)) {
            HttpMethods.getInstance().getProcessPicture(mProgressPictureObserver
                    , itemId,HttpMethods.getNewSignParams(WebViewActivity.this));
        }
    }
}
