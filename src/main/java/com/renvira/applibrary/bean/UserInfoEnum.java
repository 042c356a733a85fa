package com.renvira.applibrary.bean;

/**
 * The user or class field being edited by UserInfoModifyFragment. After a successful save the
 * constant carries the new value in content and is posted on EventBus.
 * content is shared by every user of the constant, so it holds the last value set.
 */
public enum UserInfoEnum {
    NAME, TELEPHONE, EMAIL, NUMBER, SIGNATURE,
    COURSE_NAME, COURSE_OPEN_DAY, COURSE_END_DAY, COURSE_GRANT_CODE;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
