/*
 * Application subclass that sets up process-wide services and also serves as the HTTP layer's
 * cookie store. attachBaseContext installs MultiDex and the language setup before anything else
 * runs. onCreate publishes the singleton, wires HttpMethods to this object for cookie persistence,
 * then sets up Realm and the Boxing image picker. Cookies round-trip through the default
 * SharedPreferences under one key. Bugly crash reporting is not started here: LauncherActivity
 * calls initCrashReport only after privacy consent.
 */
package com.renvira.learn;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.renvira.applibrary.boxing.BoxingGlideLoader;
import com.renvira.applibrary.boxing.BoxingUcrop;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.cookies.CookieStorage;
import com.renvira.applibrary.provider.MultiLanguageUtil;
import com.renvira.applibrary.utils.Initialization;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.utils.SystemUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppTeacher extends Application implements CookieStorage {
    /**
     * Set in onCreate; getInstance returns null until the Application's onCreate has run.
     */
    private static AppTeacher sApplication;
    public static AppTeacher getInstance() {
        return sApplication;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes from secondary dex files load
        // during the rest of startup.
        MultiDex.install(this);
        MultiLanguageUtil.getInstance().setConfiguration(base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code run by the calls below can already reach getInstance().
        sApplication = this;
        // Passes this object as the CookieStorage, so HttpMethods stores and loads cookies through
        // saveCookies and readCookies below.
        HttpMethods.getInstance().setCookieStorage(this,true); //设置持久化保存cookies
        HttpMethods.getInstance().setCommonParamsContext(this);
        Initialization.initAll();
        Realm.init(this);
        // Opens the default Realm file learn.realm; when the schema no longer matches, the file is
        // deleted and recreated instead of migrated, so stored data is lost.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("learn.realm").deleteRealmIfMigrationNeeded().build());
        initBilibiliBoxing();

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hands the application context to MultiLanguageUtil again whenever the system
        // configuration changes.
        MultiLanguageUtil.getInstance().setConfiguration(getApplicationContext());
    }

    /**
     * Registers Glide-based image loading and uCrop-based cropping with the Boxing singletons, so
     * Boxing screens opened later use them.
     */
    private void initBilibiliBoxing(){
        BoxingGlideLoader glideImpl = new BoxingGlideLoader();
        BoxingMediaLoader.getInstance().init(glideImpl);

        BoxingCrop.getInstance().init(new BoxingUcrop());
    }

    @Override
    public void saveCookies(HashSet<String> cookies) {
        // Replaces the whole stored set under xzw_cookies; apply() writes to disk asynchronously.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putStringSet("xzw_cookies", cookies).apply();
    }

    @Override
    public HashSet<String> readCookies() {
        // Returns an empty set when nothing has been saved yet.
        return  (HashSet<String>)PreferenceManager.getDefaultSharedPreferences(this).getStringSet("xzw_cookies", new HashSet<String>());
    }

    /**
     * 初始化bugly
     */
    public void initCrashReport() {
        final Context context = getBaseContext();
        String packageName = context.getPackageName();
        String processName = SystemUtil.getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy buglyStrategy = new CrashReport.UserStrategy(context);
        // Uploads only from the main process. For example, a process named
        // com.renvira.learn:remote gives false, while com.renvira.learn or an unknown (null) name
        // gives true.
        buglyStrategy.setUploadProcess(processName == null || processName.equals(packageName));
        // If any call in this block throws NameNotFoundException, the puts after it are skipped
        // and only the stack trace is printed.
        try {
            String userName = SharePreferencesUtil.getLocalUserName(context);

            // The user id is set only for a non-empty stored name.
            if (userName != null && userName.length() > 0) {
                CrashReport.setUserId(userName);
            }
            CrashReport.putUserData(context, "Process", SystemUtil.getProcessName(android.os.Process.myPid()));
            // These values are a snapshot taken at initialization; the crash callback below
            // collects them again at crash time.
            CrashReport.putUserData(context, "systemTimeInfo", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            CrashReport.putUserData(context, "appVersion", SystemUtil.getAppVersion(context, getAppPackageName()));
            CrashReport.putUserData(context, "osVersion", SystemUtil.getOsVersion());
            CrashReport.putUserData(context, "phoneType", SystemUtil.getPhoneType());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        buglyStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                try {
                    map.put("systemTimeInfo", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    map.put("Process", SystemUtil.getProcessName(android.os.Process.myPid()));
                    map.put("appVersion", SystemUtil.getAppVersion(context, getAppPackageName()));
                    map.put("osVersion", SystemUtil.getOsVersion());
                    map.put("phoneType", SystemUtil.getPhoneType());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return map;
            }

        });//初始化bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, buglyStrategy);
    }

    /**
     * Hard-coded package name used for the version lookup, independent of
     * context.getPackageName().
     */
    public String getAppPackageName(){
        return "com.renvira.learn";
    }
}
