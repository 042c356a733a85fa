/*
 * Keeps the logged-in user's details, request signing values and a few one-time flags in a single
 * private SharedPreferences file, with one static setter and getter per key. Every method opens
 * the same file by name, so values written by any setter are visible to every getter and to
 * callers of getDefaultSharedPreferences. Writes go through apply(), which updates the in-memory
 * copy at once and saves to disk in the background. loginOut resets the user and signing keys to
 * their "no user" defaults through the same setters, leaving the launch and privacy flags as they
 * are.
 */
package com.renvira.applibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SharePreferencesUtil {

    /**
     * Name of the one preferences file that every method here reads and writes.
     */
    private static final String SP_NAME = "learn";
    /* 保存当前的用户id 默认值是-1 表示没有当前用户*/
    public static void saveLocalUserId(Context context, int userId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("userId", userId);
        editor.apply();
    }

    /*获取当前的用户id*/
    public static int getLocalUserId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("userId", -1);
    }

    /*保存用户头像*/
    public static void saveLocalUserPhoto(Context context, String userPhoto) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userPhoto", userPhoto);
        editor.apply();
    }

    /*保存用户密码*/
    public static void saveLocalUserPwd(Context context, String userPwd) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userPwd", userPwd);
        editor.apply();
    }

    /*保存用户名称*/
    public static void saveLocalUserName(Context context, String userName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userName", userName);

        editor.apply();
    }

    /*获取本地保存的密码*/
    public static String getLocalUserPwd(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("userPwd", "");
    }

    /*获取本地保存的用户名称*/
    public static String getLocalUserName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("userName", "");
    }

    /*获取本地保存的用户头像*/
    public static String getLocalUserPhoto(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("userPhoto", "");
    }

    /**
     * Writes the "isFirst6" flag that isFirst reads; callers pass false once the first-run step is
     * done.
     */
    public static void saveFirstState(Context context, boolean isState) {
        SharedPreferences isFirst = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = isFirst.edit();
        editor.putBoolean("isFirst6", isState);
        editor.apply();
    }

    /**
     * Defaults to true, so it reports a first run until saveFirstState stores false.
     */
    public static boolean isFirst(Context context) {

        SharedPreferences isFirst = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return isFirst.getBoolean("isFirst6", true);
    }


    /**
     * Separate "Launcher2" flag, independent of "isFirst6"; it also defaults to true until
     * saveFirstLauncherState stores false.
     */
    public static boolean isFirstLauncher(Context context) {

        SharedPreferences isFirst = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return isFirst.getBoolean("Launcher2", true);
    }

    public static void saveFirstLauncherState(Context context, boolean b) {
        SharedPreferences isFirst = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = isFirst.edit();
        editor.putBoolean("Launcher2", b);
        editor.apply();
    }

    /**
     * Resets every user and signing key through the setters, each committing with its own apply();
     * the first-run, launcher and privacy flags are not touched, so they survive a logout.
     */
    public static void loginOut(Context context) {
        //清空本地保存的密码
        saveLocalUserPwd(context, "");
        //清空本地保存的用户名
        saveLocalUserName(context, "");
        //清空本地保存的头像
        saveLocalUserPhoto(context, "");
        //id为-1表示空人
        saveLocalUserId(context, -1);
        //清空本地保存的签名参数和token
        saveLocalSignParams(context, "", "", "");
        //清空本地保存的角色类型
        saveLocalRoleType(context, "");

    }

    /**
     * Returns this class's own "learn" file, not some other preferences file, so direct readers
     * see the same keys as the getters here.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences;
    }
    /*保存本地的token*/
    public static void saveLocalToken(Context context, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        editor.apply();
    }
    /*获取本地的token*/
    public static String getLocalToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("token","");
    }

    /*获取本地保存的签名参数*/
    public static Map<String, String> getLocalSignParams(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);

        Map<String, String> params = new HashMap<>();
        params.put("sign", sp.getString("sign", ""));
        params.put("timestamp", sp.getString("timestamp", ""));
        params.put("token", sp.getString("token", ""));
        return params;
    }

    /*保存本地的签名参数*/
    public static void saveLocalSignParams(Context context, String sign, String time, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sign", sign);
        editor.putString("timestamp", time);
        editor.putString("token", token);
        editor.apply();
    }

    /*保存本地的角色类型*/
    public static void saveLocalRoleType(Context context, String roleType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("roleType", roleType);
        editor.apply();
    }
    /*获取本地的角色类型*/
    public static String getLocalRoleType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("roleType", "");
    }

    /**
     * Defaults to false until saveIsCheckedPrivacy stores a value; both methods take the key from
     * the same enum constant, so they read and write the same entry.
     */
    public static Boolean isCheckedPrivacy(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PreferenceType.IS_CHECKED_PRIVACY.getContent(), false);
    }

    public static void saveIsCheckedPrivacy(Context context,Boolean isCheckedPrivacy){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PreferenceType.IS_CHECKED_PRIVACY.getContent(), isCheckedPrivacy);
        editor.apply();
    }

    /**
     * The single constant carries a mutable key string; because enum constants are shared
     * singletons, calling setContent changes the key for every later privacy read and write.
     */
    private enum PreferenceType {
        IS_CHECKED_PRIVACY;
        private String content;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
