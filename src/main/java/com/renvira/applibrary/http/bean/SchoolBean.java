package com.renvira.applibrary.http.bean;

/**
 * A school that supports the third-party login. threeParty is its code for binding; pinyin is
 * set locally (CharacterParser) for the letter index.
 */
public class SchoolBean {

    private String id;
    private String name;
    private String threeParty;
    private String pinyin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThreeParty() {
        return threeParty;
    }

    public void setThreeParty(String threeParty) {
        this.threeParty = threeParty;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
