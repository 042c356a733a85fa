/*
 * Declares a read accessor and a write accessor for each stored field of an answer-and-question
 * record, so Realm can reach every field through a realmGet$ or realmSet$ call instead of direct
 * field access. Each getter is paired with a setter that takes the same type it returns.
 */
package io.realm;

@SuppressWarnings("all")
public interface AnswerQuestionsRealmProxyInterface {
    public String realmGet$answer();
    public void realmSet$answer(String value);
    public int realmGet$courseId();
    public void realmSet$courseId(int value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * isReplyed is stored as a primitive int, not a boolean, so callers set and compare it as a
     * number.
     */
    public int realmGet$isReplyed();
    public void realmSet$isReplyed(int value);
    public String realmGet$modifyTime();
    public void realmSet$modifyTime(String value);
    public String realmGet$replyTime();
    public void realmSet$replyTime(String value);
    public int realmGet$studentId();
    public void realmSet$studentId(int value);
    public String realmGet$studentName();
    public void realmSet$studentName(String value);
    public String realmGet$studentPhoto();
    public void realmSet$studentPhoto(String value);
    public int realmGet$teacherId();
    public void realmSet$teacherId(int value);
    public String realmGet$teacherName();
    public void realmSet$teacherName(String value);
    public String realmGet$teacherPhoto();
    public void realmSet$teacherPhoto(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
