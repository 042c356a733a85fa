/*
 * Maps course status codes -1, 1, 2 and 3 to constants; when resolving a code, any unrecognized
 * value becomes ALL.
 */
package com.renvira.applibrary.bean;

/**
 * 记录课程状态的枚举
 */
public enum CourseStatusEnum {
    ALL(-1),  UNPUB (1),PUBING(2) ,FINNISHED(3) ;
    private Integer courseStatus;

    CourseStatusEnum(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public Integer getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public static CourseStatusEnum getCourseStatusFromValue(Integer courseStatus){
        // Switching on an Integer unboxes it, so a null argument throws NullPointerException. The
        // cases use fixed literals rather than the stored codes, so setCourseStatus does not
        // change this lookup; 7 or -1 both return ALL.
        switch (courseStatus){
            case 1:
                return UNPUB;
            case 2:
                return PUBING;
            case 3:
                return FINNISHED;
            default:
                return ALL;
        }
    }

}
