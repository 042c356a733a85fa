/*
 * Maps assignment kinds to the integer codes 2, 3 and 5, and resolves a code back to its kind.
 */
package com.renvira.applibrary.bean;

/**
 * 练习类型枚举
 */
public enum AssignTypeEnum {
    COMMON(2),TEST(3),CLASS(5);

    private Integer assignType;

    AssignTypeEnum(Integer assignType){
        this.assignType = assignType;
    }

    public Integer getAssignType() {
        return assignType;
    }

    /**
     * Enum constants are single shared instances, so this changes the code for that kind
     * everywhere, and getEnum then matches the new code.
     */
    public void setAssignType(Integer assignType) {
        this.assignType = assignType;
    }

    /**
     * 该函数做类似于:valueOf的操作
     */
    public static AssignTypeEnum getEnum(int assignType){
        for (AssignTypeEnum ate : AssignTypeEnum.values()){
            if (ate.getAssignType()==assignType){
                return ate;
            }
        }
        // Codes with no match fall back to COMMON; getEnum(4) returns COMMON.
        return AssignTypeEnum.COMMON;
    }
}
