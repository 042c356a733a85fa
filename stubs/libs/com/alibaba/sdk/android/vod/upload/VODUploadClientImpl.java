// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): uploads each file with one HTTP POST of its bytes; the real SDK uploads to Aliyun OSS.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * start() uploads the queued files that have not succeeded yet, one after another, on a background
 * thread. For each file: onUploadStarted (the app sets the file's credentials there), then a POST
 * of the file's bytes to the system property "vod.upload.url", or else to the upload address if it
 * is an http(s) URL, with the headers "X-Upload-Auth: upload auth" and "X-Video-Title: title"
 * (UTF-8, URL-encoded, since a header can't carry other characters); onUploadProgress as bytes
 * are written; then onUploadSucceed on a 2xx answer, else onUploadFailed (code: the HTTP status,
 * "NoUploadAddress", "FileNotExist" or "UploadError"). All callbacks run on the upload thread.
 * stop() aborts the running upload without reporting it, resume() starts again after a stop.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private static final int BUFFER_SIZE = 8192;

    private final Context context;
    private VODUploadCallback callback;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final List<UploadFileInfo> succeeded = new ArrayList<>();
    private final Map<UploadFileInfo, String> uploadAuths = new HashMap<>();
    private final Map<UploadFileInfo, String> uploadAddresses = new HashMap<>();
    private Thread worker;
    private volatile boolean stopped;
    private volatile HttpURLConnection connection;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    /**
     * The access key ID and secret are ignored in this stub, while the real client uses them as
     * the credentials for its uploads.
     */
    @Override
    public void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * The endpoint, bucket and object are only stored here and never choose where the bytes go.
     */
    @Override
    public synchronized void addFile(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setEndpoint(endpoint);
        info.setBucket(bucket);
        info.setObject(object);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        uploadAuths.put(info, uploadAuth);
        uploadAddresses.put(info, uploadAddress);
    }

    @Override
    public synchronized void start() {
        if (callback == null) {
            throw new IllegalStateException("init must be called before start");
        }
        if (worker != null && worker.isAlive()) {
            return;
        }
        stopped = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadPending();
            }
        }, "VODUpload");
        worker.start();
    }

    @Override
    public void stop() {
        HttpURLConnection running;
        synchronized (this) {
            if (worker == null || !worker.isAlive()) {
                return;
            }
            stopped = true;
            running = connection;
        }
        if (running != null) {
            running.disconnect();
        }
    }

    @Override
    public void resume() {
        synchronized (this) {
            if (!stopped) {
                return;
            }
        }
        start();
    }

    private void uploadPending() {
        while (!stopped) {
            UploadFileInfo next = null;
            synchronized (this) {
                for (UploadFileInfo info : files) {
                    if (!succeeded.contains(info)) {
                        next = info;
                        break;
                    }
                }
            }
            if (next == null) {
                return;
            }
            upload(next);
            synchronized (this) {
                // A failed file waits for the next start().
                if (!succeeded.contains(next)) {
                    return;
                }
            }
        }
    }

    /**
     * A failure is never retried here: onUploadRetry, onUploadRetryResume and onUploadTokenExpired
     * are never called, unlike in the real client.
     */
    private void upload(UploadFileInfo info) {
        callback.onUploadStarted(info);
        String uploadAuth;
        String address;
        synchronized (this) {
            uploadAuth = uploadAuths.get(info);
            address = uploadAddresses.get(info);
        }
        String url = System.getProperty("vod.upload.url");
        if (url == null || url.isEmpty()) {
            url = address != null && (address.startsWith("http://") || address.startsWith("https://")) ? address : null;
        }
        if (url == null) {
            callback.onUploadFailed(info, "NoUploadAddress", "No upload URL: system property vod.upload.url is unset");
            return;
        }
        File file = new File(info.getFilePath() == null ? "" : info.getFilePath());
        if (!file.isFile()) {
            callback.onUploadFailed(info, "FileNotExist", "File not found: " + info.getFilePath());
            return;
        }
        long total = file.length();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (uploadAuth != null) {
                conn.setRequestProperty("X-Upload-Auth", uploadAuth);
            }
            conn.setRequestProperty("X-Video-Title", headerValue(info.getVodInfo() == null ? null : info.getVodInfo().getTitle()));
            long written = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    callback.onUploadProgress(info, written, total);
                }
            }
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                drain(conn.getInputStream());
                synchronized (this) {
                    succeeded.add(info);
                }
                callback.onUploadSucceed(info);
            } else {
                drain(conn.getErrorStream());
                callback.onUploadFailed(info, String.valueOf(code), conn.getResponseMessage());
            }
        } catch (IOException e) {
            if (!stopped) {
                callback.onUploadFailed(info, "UploadError", e.toString());
            }
        } finally {
            connection = null;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String headerValue(String title) {
        if (title == null) {
            return "";
        }
        try {
            return URLEncoder.encode(title, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void drain(InputStream in) throws IOException {
        if (in == null) {
            return;
        }
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            while (in.read(buffer) != -1) {
                // discard
            }
        } finally {
            in.close();
        }
    }
}
