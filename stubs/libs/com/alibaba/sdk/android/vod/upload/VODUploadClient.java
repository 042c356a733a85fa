// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): the upload client's calls the app makes; see VODUploadClientImpl.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {

    void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback);

    void addFile(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo);

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void start();

    void stop();

    void resume();
}
