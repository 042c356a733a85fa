/*
 * Stores one banner entry as a Realm object: its id, image file name, target address, status and
 * creation time, all kept as strings. As in AnswerQuestions, the public accessors route through
 * realmGet$/realmSet$ so that a Realm proxy subclass can redirect them to the database. The plain
 * implementations at the bottom just read and write the fields.
 */
package com.renvira.applibrary.http.bean;

import io.realm.BannerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Banner extends RealmObject implements BannerRealmProxyInterface {

    /**
     * id : BBF6BE780AE441508D7F658E4D41B2D3
     * imgUrl : 8d70626a-7d5b-4fe6-b6e8-077f13929e33.png
     * targetUrl : www.baidu.com
     * status : 1
     * createTime : 2018-03-10 16:34:21
     */

    private String id;
    /**
     * The sample value is a bare file name, not a full address.
     */
    private String imgUrl;
    private String targetUrl;
    /**
     * Status is a String even though the sample shows 1, so it must be compared as text, for
     * example "1".equals(status).
     */
    private String status;
    private String createTime;

    public Banner() {
        // Only a Realm-created proxy enters this branch to get its context; an instance built with
        // new stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getImgUrl() {
        return realmGet$imgUrl();
    }

    public void setImgUrl(String imgUrl) {
        realmSet$imgUrl(imgUrl);
    }

    public String getTargetUrl() {
        return realmGet$targetUrl();
    }

    public void setTargetUrl(String targetUrl) {
        realmSet$targetUrl(targetUrl);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    /**
     * Builds the text from realmGet$ calls rather than the fields, so a managed proxy prints its
     * stored values; null parts print as "null".
     */
    @Override
    public String toString() {
        return "Banner{" +
                "id='" + realmGet$id() + '\'' +
                ", imgUrl='" + realmGet$imgUrl() + '\'' +
                ", targetUrl='" + realmGet$targetUrl() + '\'' +
                ", status='" + realmGet$status() + '\'' +
                ", createTime='" + realmGet$createTime() + '\'' +
                '}';
    }


    /**
     * Plain field access that a Realm proxy overrides; callers in this class use these methods
     * instead of the fields.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$imgUrl() {
        return imgUrl;
    }

    @Override
    public void realmSet$imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String realmGet$targetUrl() {
        return targetUrl;
    }

    @Override
    public void realmSet$targetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }
}
