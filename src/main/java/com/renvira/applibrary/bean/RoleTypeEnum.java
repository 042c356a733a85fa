/*
 * Maps a role name to STUDENT or TEACHER by exact, case-sensitive match against fixed Chinese or
 * English names; anything else, including null, gives UNKNOWN.
 */
package com.renvira.applibrary.bean;

public enum RoleTypeEnum {
    STUDENT,TEACHER,UNKNOWN;

    public static RoleTypeEnum getRoleType(String roleName){
        if ("学生".equals(roleName) || "student".equals(roleName)){
            return STUDENT;
        }else if ("教师".equals(roleName) || "teacher".equals(roleName) || "老师".equals(roleName)){
            return TEACHER;
        }
        return UNKNOWN;
    }
}
