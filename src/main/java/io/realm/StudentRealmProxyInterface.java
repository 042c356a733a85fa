/*
 * Declares paired realmGet$ and realmSet$ accessors for the five stored fields of a student
 * record. id and userId are primitive ints, and the rest are Strings.
 */
package io.realm;

@SuppressWarnings("all")
public interface StudentRealmProxyInterface {
    
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$studentNo();
    public void realmSet$studentNo(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
}
