/*
 * Declares matching get and set accessors through which Realm reads and writes each stored field
 * of a user profile record. Every field is a String except unionNo, which is a primitive int, and
 * telephoneActive.
 */
package io.realm;

@SuppressWarnings("all")
public interface UserInfoRealmProxyInterface {
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
    public String realmGet$personalSignature();
    public void realmSet$personalSignature(String value);
    public String realmGet$school();
    public void realmSet$school(String value);
    public String realmGet$telephone();
    public void realmSet$telephone(String value);
    /**
     * telephoneActive is a boxed Boolean, so it can be null as well as true or false. Unboxing a
     * null value throws a NullPointerException.
     */
    public Boolean realmGet$telephoneActive();
    public void realmSet$telephoneActive(Boolean value);
    public int realmGet$unionNo();
    public void realmSet$unionNo(int value);
}
