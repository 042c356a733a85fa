/*
 * Realm model of one student, holding an id, name, photo, student number and user id. Every public
 * getter and setter delegates to the matching realmGet$ or realmSet$ method. An unmanaged instance
 * answers those from its own fields, while a Realm-generated proxy subclass overrides them, so
 * callers must go through the accessors rather than the fields.
 */
package com.renvira.applibrary.http.bean;

import io.realm.RealmObject;
import io.realm.StudentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a student of a class. Same accessor pattern as AnswerQuestions. equals and
 * hashCode cover all five fields, read through the accessors.
 */
public class Student extends RealmObject implements StudentRealmProxyInterface {

    private int id;
    private String name;
    private String photo;
    private String studentNo;
    private int userId;

    /**
     * Realm needs this public no-argument constructor; when the instance is a generated proxy, its
     * object context is injected here before any accessor runs.
     */
    public Student() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public String getStudentNo() {
        return realmGet$studentNo();
    }

    public void setStudentNo(String studentNo) {
        realmSet$studentNo(studentNo);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than getClass lets an unmanaged Student equal a proxy subclass
        // instance holding the same values.
        if (!(o instanceof Student)) return false;

        Student that = (Student) o;

        // The two int fields are compared first because they are cheapest; the string checks after
        // them count two nulls as equal, so a student with no photo matches another with no photo.
        if (realmGet$id() != that.realmGet$id()) return false;
        if (realmGet$userId() != that.realmGet$userId()) return false;
        if (realmGet$name() != null ? !realmGet$name().equals(that.realmGet$name()) : that.realmGet$name() != null)
            return false;
        if (realmGet$photo() != null ? !realmGet$photo().equals(that.realmGet$photo()) : that.realmGet$photo() != null)
            return false;
        return realmGet$studentNo() != null ? realmGet$studentNo().equals(that.realmGet$studentNo()) : that.realmGet$studentNo() == null;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the same fields equals compares, with null strings adding 0; for
        // example id 2, userId 5 and three null strings give 2, 62, 1922, 59582, then 59582*31+5 =
        // 1847047.
        int result = realmGet$id();
        result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
        result = 31 * result + (realmGet$photo() != null ? realmGet$photo().hashCode() : 0);
        result = 31 * result + (realmGet$studentNo() != null ? realmGet$studentNo().hashCode() : 0);
        result = 31 * result + realmGet$userId();
        return result;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public String realmGet$studentNo() {
        return studentNo;
    }

    @Override
    public void realmSet$studentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
