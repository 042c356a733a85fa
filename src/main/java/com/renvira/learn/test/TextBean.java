/*
 * Holds one mutable text string. The no-argument constructor leaves it null until setText is
 * called.
 */
package com.renvira.learn.test;

/**
 * One line of text for TextBeanProvider.
 */
public class TextBean {

    private String text;

    public TextBean() {
    }

    public TextBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
