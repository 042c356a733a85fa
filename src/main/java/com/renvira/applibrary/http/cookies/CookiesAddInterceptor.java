/*
 * OkHttp interceptor that logs the cookie set read from its CookieStorage, then passes the request
 * on down the chain.
 */
package com.renvira.applibrary.http.cookies;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：读取并打印已保存的cookies
 */
public class CookiesAddInterceptor implements Interceptor {
    private CookieStorage cookieStorage;

    public void setCookieStorage(CookieStorage cookieStorage) {
        this.cookieStorage = cookieStorage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Fails with a NullPointerException if setCookieStorage has not been called first or
        // readCookies returns null.
        HashSet<String> cookies = cookieStorage.readCookies();
        Logger.i("Cookie 添加 :\n" + cookies.toString());
        return chain.proceed(builder.build());
    }
}
