/*
 * Keeps one question a student asked, and its answer, as a Realm-stored object with course,
 * student and teacher ids, names, photos and times. Each public getter and setter goes through the
 * matching realmGet$/realmSet$ method rather than the field. When Realm supplies a proxy subclass
 * that overrides those methods, reads and writes reach the stored object; on a plain instance they
 * just touch the fields. The constructor has a proxy inject its Realm context before use, and
 * getNameAndTime joins two values for display.
 */
package com.renvira.applibrary.http.bean;

import io.realm.AnswerQuestionsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AnswerQuestions extends RealmObject implements AnswerQuestionsRealmProxyInterface {

    /**
     * id : 1
     * title : 你给我听好
     * detail : 你给我听好
     * answer : 来了怎么样
     * studentId : 2
     * studentPhoto :
     * isReplyed : 1
     * courseId : 10740
     * replyTime : 2018-04-10 17:26:15
     * teacherId : 3
     * modifyTime : 2018-04-10 17:26:38
     * teacherPhoto : cd0dba7f-10cf-4509-9bfa-1ded9a6cfc03.png
     */

    private int id;
    private String title;
    private String detail;
    private String answer;
    private int studentId;
    /**
     * studentName and teacherName do not appear in the sample response above; they stay null
     * unless the response or a setter fills them.
     */
    private String studentName;
    private String studentPhoto;
    /**
     * Held as an int, as in the sample value 1; no other values are checked here.
     */
    private int isReplyed;
    private int courseId;
    /**
     * replyTime and modifyTime stay as strings in the sample's "yyyy-MM-dd HH:mm:ss" form; nothing
     * here parses them.
     */
    private String replyTime;
    private int teacherId;
    private String teacherName;
    private String modifyTime;
    /**
     * The sample holds only a file name with an extension, not a full address.
     */
    private String teacherPhoto;

    public AnswerQuestions() {
        // Only proxy instances created by Realm take this branch; a plain new AnswerQuestions()
        // skips it and works as an unmanaged object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Example: studentName "A" and modifyTime "2018-04-10 17:26:38" give "A 2018-04-10 17:26:38".
     * A null part appears as the text "null" because string concatenation converts it.
     */
    public String getNameAndTime() {
        return realmGet$studentName() + " " + realmGet$modifyTime();
    }

    /**
     * Reads go through realmGet$id so that a proxy can serve the stored value; on a managed
     * object, reading the field directly would see only the Java default.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDetail() {
        return realmGet$detail();
    }

    public void setDetail(String detail) {
        realmSet$detail(detail);
    }

    public String getAnswer() {
        return realmGet$answer();
    }

    public void setAnswer(String answer) {
        realmSet$answer(answer);
    }

    public int getStudentId() {
        return realmGet$studentId();
    }

    public void setStudentId(int studentId) {
        realmSet$studentId(studentId);
    }

    public int getIsReplyed() {
        return realmGet$isReplyed();
    }

    public void setIsReplyed(int isReplyed) {
        realmSet$isReplyed(isReplyed);
    }

    public String getModifyTime() {
        return realmGet$modifyTime();
    }

    public void setModifyTime(String modifyTime) {
        realmSet$modifyTime(modifyTime);
    }

    public int getTeacherId() {
        return realmGet$teacherId();
    }

    public void setTeacherId(int teacherId) {
        realmSet$teacherId(teacherId);
    }

    public String getReplyTime() {
        return realmGet$replyTime();
    }

    public void setReplyTime(String replyTime) {
        realmSet$replyTime(replyTime);
    }

    public String getStudentName() {
        return realmGet$studentName();
    }

    public void setStudentName(String studentName) {
        realmSet$studentName(studentName);
    }

    public String getStudentPhoto() {
        return realmGet$studentPhoto();
    }

    public void setStudentPhoto(String studentPhoto) {
        realmSet$studentPhoto(studentPhoto);
    }

    public String getTeacherName() {
        return realmGet$teacherName();
    }

    public void setTeacherName(String teacherName) {
        realmSet$teacherName(teacherName);
    }

    public String getTeacherPhoto() {
        return realmGet$teacherPhoto();
    }

    public void setTeacherPhoto(String teacherPhoto) {
        realmSet$teacherPhoto(teacherPhoto);
    }

    public int getCourseId() {
        return realmGet$courseId();
    }

    public void setCourseId(int courseId) {
        realmSet$courseId(courseId);
    }

    /**
     * These overrides fulfil the proxy interface with plain field access. A Realm proxy subclass
     * replaces them, so code in this class should keep calling them instead of the fields.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    @Override
    public String realmGet$answer() {
        return answer;
    }

    @Override
    public void realmSet$answer(String answer) {
        this.answer = answer;
    }

    @Override
    public int realmGet$studentId() {
        return studentId;
    }

    @Override
    public void realmSet$studentId(int studentId) {
        this.studentId = studentId;
    }

    @Override
    public int realmGet$isReplyed() {
        return isReplyed;
    }

    @Override
    public void realmSet$isReplyed(int isReplyed) {
        this.isReplyed = isReplyed;
    }

    @Override
    public int realmGet$courseId() {
        return courseId;
    }

    @Override
    public void realmSet$courseId(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public String realmGet$replyTime() {
        return replyTime;
    }

    @Override
    public void realmSet$replyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    @Override
    public int realmGet$teacherId() {
        return teacherId;
    }

    @Override
    public void realmSet$teacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public String realmGet$studentName() {
        return studentName;
    }

    @Override
    public void realmSet$studentName(String studentName) {
        this.studentName = studentName;
    }

    @Override
    public String realmGet$studentPhoto() {
        return studentPhoto;
    }

    @Override
    public void realmSet$studentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    @Override
    public String realmGet$teacherName() {
        return teacherName;
    }

    @Override
    public void realmSet$teacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    public String realmGet$modifyTime() {
        return modifyTime;
    }

    @Override
    public void realmSet$modifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public String realmGet$teacherPhoto() {
        return teacherPhoto;
    }

    @Override
    public void realmSet$teacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }
}
