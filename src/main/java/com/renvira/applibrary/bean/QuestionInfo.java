/*
 * Holds the data for one kind of question: its type, count, scores, useWhite, uuid and a list of
 * BusinessGroup items. Instances can travel through an Android Parcel. writeToParcel and the
 * protected Parcel constructor must handle the same fields in the same order and with the same
 * types. CREATOR is the entry point the platform uses to rebuild instances from a Parcel.
 */
package com.renvira.applibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvira.applibrary.http.bean.BusinessGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Minimal information of each question(kind)
 * QuestionInfo表示某种类型的问题
 */
public class QuestionInfo implements Parcelable{
    private String questionType;
    /*问题的数量*/
    private int questionNum;
    private double questionScore;
    private int questionTScore;
    private int useWhite;
    private String uuid;
    private List<BusinessGroup> list;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public double getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(double questionScore) {
        this.questionScore = questionScore;
    }

    public int getQuestionTScore() {
        return questionTScore;
    }

    public void setQuestionTScore(int questionTScore) {
        this.questionTScore = questionTScore;
    }

    public int getUseWhite() {
        return useWhite;
    }

    public void setUseWhite(int useWhite) {
        this.useWhite = useWhite;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<BusinessGroup> getList() {
        return list;
    }

    public void setList(List<BusinessGroup> list) {
        this.list = list;
    }

    /**
     * The explicit zeros match Java's defaults; questionType, uuid and list stay null, and
     * useWhite stays 0.
     */
    public QuestionInfo(){
        this.questionScore = 0;
        this.questionNum = 0;
        this.questionTScore = 0;
    }

    //----Parcelable需要实现的方法
    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionType);
        dest.writeInt(this.questionNum);
        dest.writeDouble(this.questionScore);
        dest.writeInt(this.questionTScore);
        dest.writeInt(this.useWhite);
        dest.writeString(this.uuid);
        // writeList writes each element with Parcel's value encoding, so each element must be a
        // type Parcel can write; a null list is written as a null marker.
        dest.writeList(this.list);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering one side without the other
     * misreads every later field.
     */
    protected QuestionInfo(Parcel in) {
        this.questionType = in.readString();
        this.questionNum = in.readInt();
        this.questionScore = in.readDouble();
        this.questionTScore = in.readInt();
        this.useWhite = in.readInt();
        this.uuid = in.readString();
        // A fresh list is filled here, so a list written as null comes back as an empty list, not
        // null.
        this.list = new ArrayList<>();
        // The class loader of QuestionInfo is used to resolve the element classes while reading.
        in.readList(this.list, getClass().getClassLoader());
    }

    /**
     * The Parcelable contract requires this public static field to be named CREATOR.
     */
    public static final Creator<QuestionInfo> CREATOR = new Creator<QuestionInfo>() {
        @Override
        public QuestionInfo createFromParcel(Parcel source) {
            return new QuestionInfo(source);
        }

        @Override
        public QuestionInfo[] newArray(int size) {
            // The array comes back filled with nulls, one slot per requested size.
            return new QuestionInfo[size];
        }
    };
}
