/*
 * Single-value enum giving one shared INSTANCE that can be passed around.
 */
package com.renvira.applibrary.http;

/**
 * http请求token失效
 */

public enum  TokenInvalid {

    INSTANCE;
}
