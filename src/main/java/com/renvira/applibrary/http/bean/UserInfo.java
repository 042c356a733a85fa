/*
 * Realm model of the signed-in user's profile: avatar, department, email, gender, name, number,
 * signature, school, telephone, a phone-active flag and a union number. Public accessors delegate
 * to realmGet$/realmSet$. An unmanaged instance answers them from its own fields, while a
 * Realm-generated proxy subclass overrides them, so the fields should only be read through those
 * methods.
 */
package com.renvira.applibrary.http.bean;

import io.realm.RealmObject;
import io.realm.UserInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of the signed-in user's profile, with the same accessor pattern as AnswerQuestions:
 * public getters and setters go through realmGet$/realmSet$. telephoneActive is a boxed Boolean
 * and may be null.
 */
public class UserInfo extends RealmObject implements UserInfoRealmProxyInterface {

    /**
     * Every string field may be null, since nothing here initialises or checks them; an empty
     * profile value and a missing one stay distinct.
     */
    private String avatar;
    private String department;
    private String email;
    private String gender;
    private String name;
    private String number;
    private String personalSignature;
    private String school;
    private String telephone;
    private Boolean telephoneActive;
    /**
     * Primitive int, so an unset union number reads as 0 rather than null.
     */
    private int unionNo;

    /**
     * Realm calls this no-argument constructor for its proxies too; in that case the object
     * context is injected first, so the proxy's later accessor calls have their context.
     */
    public UserInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getNumber() {
        return realmGet$number();
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    public String getPersonalSignature() {
        return realmGet$personalSignature();
    }

    public void setPersonalSignature(String personalSignature) {
        realmSet$personalSignature(personalSignature);
    }

    public String getSchool() {
        return realmGet$school();
    }

    public void setSchool(String school) {
        realmSet$school(school);
    }

    public String getTelephone() {
        return realmGet$telephone();
    }

    public void setTelephone(String telephone) {
        realmSet$telephone(telephone);
    }

    /**
     * Returns the boxed value as stored, which has three states (true, false, or null when never
     * set); auto-unboxing a null result into a boolean throws NullPointerException.
     */
    public Boolean getTelephoneActive() {
        return realmGet$telephoneActive();
    }

    public void setTelephoneActive(Boolean telephoneActive) {
        realmSet$telephoneActive(telephoneActive);
    }

    public int getUnionNo() {
        return realmGet$unionNo();
    }

    /**
     * Stores through realmSet$unionNo, so on a managed proxy the write goes to Realm instead of
     * the field, and Realm only accepts writes to managed objects inside a transaction.
     */
    public void setUnionNo(int unionNo) {
        realmSet$unionNo(unionNo);
    }

    /**
     * The realmGet$/realmSet$ pairs from UserInfoRealmProxyInterface start here. On an unmanaged
     * object each reads or writes its field directly, while a generated proxy replaces them, so
     * logic added inside these methods would not run for managed objects.
     */
    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(String department) {
        this.department = department;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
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
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public String realmGet$personalSignature() {
        return personalSignature;
    }

    @Override
    public void realmSet$personalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    @Override
    public String realmGet$school() {
        return school;
    }

    @Override
    public void realmSet$school(String school) {
        this.school = school;
    }

    @Override
    public String realmGet$telephone() {
        return telephone;
    }

    @Override
    public void realmSet$telephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public Boolean realmGet$telephoneActive() {
        return telephoneActive;
    }

    @Override
    public void realmSet$telephoneActive(Boolean telephoneActive) {
        this.telephoneActive = telephoneActive;
    }

    @Override
    public int realmGet$unionNo() {
        return unionNo;
    }

    @Override
    public void realmSet$unionNo(int unionNo) {
        this.unionNo = unionNo;
    }
}
