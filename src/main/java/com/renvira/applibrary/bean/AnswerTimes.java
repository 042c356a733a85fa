/*
 * Pairs a minute count with a describe text, set through either constructor or the setters, with
 * no checks on the values.
 */
package com.renvira.applibrary.bean;

public class AnswerTimes {
    private int minute;
    private String describe;

    public AnswerTimes(){}

    public AnswerTimes(int minute,String describe){
        this.describe = describe;
        this.minute = minute;
    }
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int time) {
        this.minute = time;
    }
}
