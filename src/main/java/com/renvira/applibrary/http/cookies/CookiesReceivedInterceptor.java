/*
 * OkHttp interceptor that logs each request's URL and form fields, runs the request, and passes
 * the response's Set-Cookie values to its CookieStorage, which must be set first.
 */
package com.renvira.applibrary.http.cookies;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：接受cookies
 */
public class CookiesReceivedInterceptor implements Interceptor {
    private CookieStorage cookieStorage;

    public void setCookieStorage(CookieStorage cookieStorage) {
        this.cookieStorage = cookieStorage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.i("request url : " + request.url());

        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            // Values stay URL-encoded; a repeated field name keeps only its last value.
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < formBody.size(); i++) {
                params.put(formBody.encodedName(i), formBody.encodedValue(i));
            }
            Logger.i("Request params \n" + params.toString());
        }

        Response response = chain.proceed(request);
        // Only responses with at least one Set-Cookie header write to storage; each whole header
        // string becomes one set entry, e.g. two headers give two entries.
        if (!response.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String header : response.headers("Set-Cookie")) {
                cookies.add(header);
            }
            cookieStorage.saveCookies(cookies);
        }
        Logger.i("Cookie 响应 Response :\n" + response.headers("Set-Cookie").toString());
        return response;
    }
}
