/*
 * Declares paired accessors that Realm uses to read and write each stored field of a course
 * record. Every getter returns exactly the type its setter takes.
 */
package io.realm;

@SuppressWarnings("all")
public interface LatestCoursesRealmProxyInterface {
    /**
     * courseStatus is a boxed Integer, so it may be null, and callers must check it before
     * unboxing.
     */
    public Integer realmGet$courseStatus();
    public void realmSet$courseStatus(Integer value);
    public int realmGet$curriculumId();
    public void realmSet$curriculumId(int value);
    public String realmGet$curriculumName();
    public void realmSet$curriculumName(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$picPath();
    public void realmSet$picPath(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    /**
     * teacherId is a String here, so it is handled as text, not as a number.
     */
    public String realmGet$teacherId();
    public void realmSet$teacherId(String value);
    public String realmGet$teacherName();
    public void realmSet$teacherName(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
