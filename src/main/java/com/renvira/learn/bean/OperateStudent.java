/*
 * Wraps a Student with the row state a list needs: a checked flag, a visibility value and a holder
 * position. All four fields are mutable, and all four take part in equality and hashing.
 */
package com.renvira.learn.bean;

import com.renvira.applibrary.http.bean.Student;

/**
 *  显示整行
 */
public class OperateStudent {

    /**
     * 整行学生信息
     */
    private Student student;

    /**
     * 是否选中
     */
    private boolean check;

    /**
     * 记录当前显示状态
     */
    private int visible;

    /**
     * 第几个holder
     */
    private int holderPosition;

    public OperateStudent(Student student, int visible, boolean check, int position) {
        this.student = student;
        this.check = check;
        this.visible = visible;
        this.holderPosition = position;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getHolderPosition() {
        return holderPosition;
    }

    public void setHolderPosition(int holderPosition) {
        this.holderPosition = holderPosition;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }


    /**
     * Two wrappers of the same student differ if check, visible or holderPosition differ; the
     * students are compared with their own equals, and two null students count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OperateStudent that = (OperateStudent) o;

        if (visible != that.visible) return false;
        if (check != that.check) return false;
        if (holderPosition != that.holderPosition) return false;
        return student != null ? student.equals(that.student) : that.student == null;
    }

    /**
     * Mixes the same four fields with the multiplier 31; e.g. a null student, visible 1, check
     * true and position 2 give ((0*31+1)*31+1)*31+2 = 994. Any setter changes the hash, so an
     * instance should not be changed while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = student != null ? student.hashCode() : 0;
        result = 31 * result + visible;
        result = 31 * result + (check ? 1 : 0);
        result = 31 * result + holderPosition;
        return result;
    }
}
