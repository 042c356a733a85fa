package com.renvira.applibrary.http.commonParams;

import android.content.Context;

import com.renvira.applibrary.utils.SharePreferencesUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the saved sign, timestamp and token (SharePreferencesUtil.getLocalSignParams) to every
 * request: as the headers "sign" and "timestamp" and the token header the server reads
 * ("XZ_ACCESS_TOKEN", as WebViewActivity sends it). A form body also gets each of the three
 * fields that it lacks (login passes no token). Empty saved values are left out. Without a
 * context the request passes unchanged.
 */
public class CommonParamsInterceptor implements Interceptor {

    public static final String TOKEN_HEADER = "XZ_ACCESS_TOKEN";

    private Context context;

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (context == null)
            return chain.proceed(request);

        Map<String, String> params = SharePreferencesUtil.getLocalSignParams(context);
        String sign = params.get("sign");
        String timestamp = params.get("timestamp");
        String token = params.get("token");

        Request.Builder builder = request.newBuilder();
        if (!isEmpty(sign))
            builder.header("sign", sign);
        if (!isEmpty(timestamp))
            builder.header("timestamp", timestamp);
        if (!isEmpty(token))
            builder.header(TOKEN_HEADER, token);

        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder form = new FormBody.Builder();
            boolean hasSign = false, hasTimestamp = false, hasToken = false;
            for (int i = 0; i < body.size(); i++) {
                String name = body.name(i);
                hasSign |= "sign".equals(name);
                hasTimestamp |= "timestamp".equals(name);
                hasToken |= "token".equals(name);
                form.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            if (!hasSign && !isEmpty(sign))
                form.add("sign", sign);
            if (!hasTimestamp && !isEmpty(timestamp))
                form.add("timestamp", timestamp);
            if (!hasToken && !isEmpty(token))
                form.add("token", token);
            builder.method(request.method(), form.build());
        }
        return chain.proceed(builder.build());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
