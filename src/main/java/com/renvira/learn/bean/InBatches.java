/*
 * Pairs a type code with a visibility value, both given to the constructor.
 */
package com.renvira.learn.bean;

public class InBatches {

    public int visible;

    public int type;

    public InBatches(int type, int visible) {
        this.visible = visible;
        this.type = type;
    }
}
