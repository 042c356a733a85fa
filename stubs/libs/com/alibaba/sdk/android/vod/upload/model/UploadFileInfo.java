// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): one queued file; the real SDK uploads to Aliyun OSS.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * The real class also tracks each file's upload status, while this stub holds only what addFile
 * sets.
 */
public class UploadFileInfo {

    private String filePath;
    private String endpoint;
    private String bucket;
    private String object;
    private VodInfo vodInfo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public void setVodInfo(VodInfo vodInfo) {
        this.vodInfo = vodInfo;
    }
}
