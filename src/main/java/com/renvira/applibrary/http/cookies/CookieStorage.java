/*
 * Contract for saving and reading back a set of cookie strings.
 */
package com.renvira.applibrary.http.cookies;

import java.util.HashSet;

public interface CookieStorage {
    void saveCookies(HashSet<String> cookies);

    HashSet<String> readCookies();
}
