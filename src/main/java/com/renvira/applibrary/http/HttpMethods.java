/*
 * Wraps the app's server calls behind one singleton that is created when the class is initialized.
 * The constructor builds an OkHttp client with cookie, common-parameter and logging interceptors,
 * and a Retrofit instance that turns ApiInterface into RxJava 2 types. Most public methods fill a
 * String map, often the caller's own, send it as a JSON request body through one ApiInterface
 * method and drop any response whose error code equals ErrCode.TOKEN_ERROR or TOKEN_EXPIRED,
 * posting TokenInvalid on EventBus instead. Many of them then unwrap the data field, and every
 * chain runs the call on the io scheduler and delivers callbacks on the Android main thread.
 * Cookie storage and the common-parameter Context are injected later through setters, while static
 * fields hold the last signature and timestamp.
 */
package com.renvira.applibrary.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.renvira.applibrary.bean.CourseStatusEnum;
import com.renvira.applibrary.bean.QuestionInfoBrief;
import com.renvira.applibrary.http.bean.AnswerQuestions;
import com.renvira.applibrary.http.bean.AssignmentBriefInfo;
import com.renvira.applibrary.http.bean.AssignmentInfo;
import com.renvira.applibrary.http.bean.Attendance;
import com.renvira.applibrary.http.bean.AttendanceBrief;
import com.renvira.applibrary.http.bean.AttendanceStatus;
import com.renvira.applibrary.http.bean.Banner;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.BusinessGroup;
import com.renvira.applibrary.http.bean.ByAnalysis;
import com.renvira.applibrary.http.bean.CABriefInfo;
import com.renvira.applibrary.http.bean.CADetailAll;
import com.renvira.applibrary.http.bean.CAInfo;
import com.renvira.applibrary.http.bean.CAInfoStudent;
import com.renvira.applibrary.http.bean.CAStudentInfoDetail;
import com.renvira.applibrary.http.bean.CATime;
import com.renvira.applibrary.http.bean.ChoiceQuestion;
import com.renvira.applibrary.http.bean.CollectionTopic;
import com.renvira.applibrary.http.bean.CopyEnableClass;
import com.renvira.applibrary.http.bean.CreateClassInfo;
import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.applibrary.http.bean.Homework;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.http.bean.HotNews;
import com.renvira.applibrary.http.bean.HotNewsResponse;
import com.renvira.applibrary.http.bean.LVideo;
import com.renvira.applibrary.http.bean.LVideoCollection;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.http.bean.LatestCoursesResponse;
import com.renvira.applibrary.http.bean.LatestCoursesTeacherResponse;
import com.renvira.applibrary.http.bean.LinkBean;
import com.renvira.applibrary.http.bean.LoginInfo;
import com.renvira.applibrary.http.bean.QABriefInfo;
import com.renvira.applibrary.http.bean.QuestionType;
import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.applibrary.http.bean.School;
import com.renvira.applibrary.http.bean.SchoolBean;
import com.renvira.applibrary.http.bean.SettingsBean;
import com.renvira.applibrary.http.bean.Student;
import com.renvira.applibrary.http.bean.StudentExaminationSituation;
import com.renvira.applibrary.http.bean.StudentNumBriefInfo;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.http.bean.TeacherCourseList;
import com.renvira.applibrary.http.bean.TimeRemaining;
import com.renvira.applibrary.http.bean.TraditionAssignment;
import com.renvira.applibrary.http.bean.UserInfo;
import com.renvira.applibrary.http.bean.VideoComment;
import com.renvira.applibrary.http.bean.VideoUploadAuth;
import com.renvira.applibrary.http.commonParams.CommonParamsInterceptor;
import com.renvira.applibrary.http.cookies.CookieStorage;
import com.renvira.applibrary.http.cookies.CookiesAddInterceptor;
import com.renvira.applibrary.http.cookies.CookiesReceivedInterceptor;
import com.renvira.applibrary.utils.CharacterParser;
import com.renvira.applibrary.utils.RSAUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared client reached through getInstance. Call setCookieStorage and setCommonParamsContext
 * before requests that rely on them, because the interceptors installed in the OkHttp client are
 * the same objects these setters configure.
 */
public class HttpMethods {



    /**
     * Read once during class initialization from the system property learn.base.url, with the
     * built-in default as fallback. Retrofit rejects a base URL whose path does not end in a
     * slash, so an override must keep the trailing slash. Its place above instance matters: static
     * initializers run top to bottom, so this value already exists when the constructor passes it
     * to baseUrl.
     */
    private static final String BASE_URL = System.getProperty("learn.base.url", "http://quizbank.example/v1/");
    /**
     * Last signature produced by generateSign. Its empty initializer runs before instance is
     * created, so the TEST_SIGN assignment made by the constructor is the value left afterwards.
     * If instance were declared above this line, this initializer would run later and reset the
     * value to an empty string.
     */
    private static String LAST_SIGN = "";
    /**
     * Timestamp that generateSign turned into LAST_SIGN; the same declaration-order rule as
     * LAST_SIGN keeps the constructor's TEST_TIMESTAMP value in place.
     */
    private static String LAST_TIMESTAMP = "";
    /**
     * Retrofit proxy for ApiInterface, created once in the constructor; every request method goes
     * through it.
     */
    private ApiInterface mApiInterface;

    /**
     * Returns the resolved base URL, including any system property override.
     */
    public static String getBaseUrl(){
        return BASE_URL;
    }
    /**
     * Assigned in the constructor before createService uses it; createService dereferences it, so
     * it must already be set.
     */
    private Retrofit mRetrofit;
    /**
     * Null until setCookieStorage is first called; kept so getCookieStorage can hand the same
     * object back.
     */
    private CookieStorage cookieStorage;
    /**
     * Error code that MappingThirdLogginResultToData rethrows as the exception message itself, so
     * third-party-login callers can compare getMessage() with this constant.
     */
    public static final String UNREGISTER_ACCOUNT_CODE = "8201";

    /**
     * These are instance field initializers, so they exist before the constructor body adds them
     * to the client. The setters below configure these very objects afterwards rather than
     * installing new ones.
     */
    private CookiesAddInterceptor cookiesAddInterceptor = new CookiesAddInterceptor();
    private CookiesReceivedInterceptor cookiesReceivedInterceptor = new CookiesReceivedInterceptor();
    private CommonParamsInterceptor commonParamsInterceptor = new CommonParamsInterceptor();

    /**
     * Role flag recorded by setCookieStorage and returned by isTeacher; no request method in this
     * class reads it.
     */
    private boolean teacher;

    /**
     * Hands one storage object to both cookie interceptors and keeps it for getCookieStorage.
     * Calling it again replaces the storage held by both installed interceptors and overwrites the
     * role flag.
     */
    public void setCookieStorage(CookieStorage cookieStorage, boolean isTeacher) {
        this.cookieStorage = cookieStorage;
        cookiesAddInterceptor.setCookieStorage(cookieStorage);
        cookiesReceivedInterceptor.setCookieStorage(cookieStorage);
        teacher = isTeacher;
    }

    public CookieStorage getCookieStorage() {
        return cookieStorage;
    }

    public boolean isTeacher() {
        return teacher;
    }


    /**
     * Passes the Context to the common-parameter interceptor that is already part of the client
     * built in the constructor.
     */
    public void setCommonParamsContext(Context context){
        commonParamsInterceptor.setContext(context);
    }

    /**
     * Returns the singleton. Class initialization builds it, so the first access to this class
     * also constructs the HTTP client and Retrofit.
     */
    public static HttpMethods getInstance() {
        return instance;
    }

    /**
     * Created during static initialization after BASE_URL, LAST_SIGN and LAST_TIMESTAMP have
     * received their initial values; see those fields for why this position matters.
     */
    private static final HttpMethods instance = new HttpMethods();

    /**
     * Runs once, during class initialization. It builds the OkHttp client, seeds the static
     * signature fields with the test constants, and creates the ApiInterface proxy.
     */
    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Ten-second connect and read timeouts. With retryOnConnectionFailure(false), OkHttp does
        // not silently retry a failed connection, so such failures reach the observer's onError.
        // Application interceptors run in the order they are added: cookie adding, cookie
        // receiving, common parameters, and logging last.
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(cookiesAddInterceptor)
                .addInterceptor(cookiesReceivedInterceptor)
                .addInterceptor(commonParamsInterceptor);
        // 日志显示级别，不记录请求体以免密码等写入日志
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;

        // 新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);
        // Added last, so it logs each request after the earlier interceptors have had their turn
        // with it.
        builder.addInterceptor(loggingInterceptor);

        // 初始使用测试签名和时间戳
        LAST_SIGN = TEST_SIGN;
        // Because of these two assignments, getLastSign and getLastTimestamp find non-empty values
        // and do not call generateSign on their own.
        LAST_TIMESTAMP = TEST_TIMESTAMP;

        // 构建Retrofit对象
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(new Gson())) // 多种解析方法：gson\jackson
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        // Must follow the assignment of mRetrofit. The Retrofit instance parses bodies with Gson
        // and uses the RxJava 2 adapter, so ApiInterface methods return the Rx types that the
        // request methods chain on.
        mApiInterface = this.createService(ApiInterface.class);
    }

    /**
     * 生成Service
     */
    private <T> T createService(Class<T> tClass) {
        // Generic, so any Retrofit interface could be built on the same client; only ApiInterface
        // is created here.
        return mRetrofit.create(tClass);
    }

    private static RequestBody mapToJson (Map<String, String> map) {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .disableHtmlEscaping()
                .create();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
    }

    /**
     * Same as mapToJson but takes Object values, so a List is written as a real JSON array. For
     * example, courseIds [3, 7] becomes "courseIds":[3,7], while String values stay quoted.
     */
    private static RequestBody mapToJson2 (Map<String, Object> map) {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .disableHtmlEscaping()
                .create();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
    }


    /**
     * Sets LAST_TIMESTAMP to the current time using the pattern yyyy-MM-dd HH:mm:ss.SSS, the same
     * shape as TEST_TIMESTAMP. It passes that text's bytes, in the platform default charset, to
     * RSAUtils.RSAEncode together with the key that restorePublicKey rebuilds from the embedded
     * string. It then stores the returned bytes, decoded as a default-charset String, in
     * LAST_SIGN. The timestamp is written first, so if either RSAUtils call throws, LAST_TIMESTAMP
     * holds the new time while LAST_SIGN keeps its previous value.
     */
    public static String generateSign() throws Exception {
        LAST_TIMESTAMP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        byte[] bytes;
        bytes = RSAUtils.RSAEncode(RSAUtils.restorePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXUzJcztMbb1e0RTSJwYjv5Tudehghd0Js2vXX4YmC2U6kOXBgT39Wv+POFnRHLEes8Udmf97qwxqxwewOsaJlb22WL/BAsr3UouIWeR1UpI+yiynW68oBFSYU2E9bB+meo7YQmyWGP0/tMs9sBf0ZcITQam/ZFCMk+PJiXDqZawIDAQAB"),
                LAST_TIMESTAMP.getBytes());

        LAST_SIGN = new String(bytes);
        return LAST_SIGN;
    }

    /**
     * Fixed pair used as the initial LAST_TIMESTAMP and LAST_SIGN. Because they are compile-time
     * constants, they are usable inside the constructor even while static initialization is still
     * in progress.
     */
    public static final String TEST_TIMESTAMP ="2017-05-12 10:34:51.734";
    public static final String TEST_SIGN ="eZqL0MmK1bF/Y2cC6A33nwLyZCxjEqR2MQfIA+MmuU8ETL4Me1UN23O6Y1/WsXaeBxHbZU6VmLNFCv3CcEmwztwRL7MCXEEBu/wcFMsiildw3BSsuF62AiYDOHhhGWW+zFr/tMMBvmpahUWyZ4xe/jnm8van0TR2TXUVHsbt++g=";



    /**
     * Calls generateSign only when the stored timestamp is empty. Calling this static method first
     * triggers class initialization, which seeds the field with TEST_TIMESTAMP, so it returns the
     * test value until generateSign is called explicitly.
     */
    public static String getLastTimestamp() throws Exception{
        if (LAST_TIMESTAMP.isEmpty())
            generateSign();
        return LAST_TIMESTAMP;
    }

    /**
     * Same lazy rule as getLastTimestamp, but each method checks only its own field. It returns
     * TEST_SIGN until generateSign runs, and calling getLastTimestamp does not refresh the sign.
     */
    public static String getLastSign() throws Exception{
        if (LAST_SIGN.isEmpty())
            generateSign();
        return LAST_SIGN;
    }

    /**
     * Returns a new, empty, mutable HashMap on each call and does not read the Context. The
     * request methods put their keys into the map they receive, so a fresh map per request keeps
     * keys from earlier requests out of the body.
     */
    public static Map<String, String> getNewSignParams(Context mContext) {
        return new HashMap<>();
    }

    /**
     * 获取广告
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public void getBannerList(Observer<List<Banner>> subscriber, int size, Map<String, String> params) {
        // A null map is replaced by an empty one. A non-null map from the caller is changed in
        // place, so the size key stays in it and is sent again if the same map is reused for
        // another request.
        if (params == null)
            params = new HashMap<>();
        // Numbers are sent as strings. For example, size 5 becomes "size":"5", like every other
        // numeric field built with String.valueOf in this class.
        params.put("size", String.valueOf(size));
        // This pipeline is shared by the request methods. A response with a token error or
        // expired-token code is dropped after TokenInvalid is posted, so the observer then gets
        // onComplete without onNext or onError. Otherwise the mapper unwraps data, or turns a
        // failed result into onError. subscribeOn(io) runs the call off the main thread, and
        // observeOn(mainThread) delivers every callback on the Android main thread.
        Observable<List<Banner>> observable =
                mApiInterface.getBannerList(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<Banner>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        // Subscribing starts the request. The observer receives onSubscribe first and can dispose
        // the subscription to cancel the call.
        observable.subscribe(subscriber);
    }


    //用户信息修改
    public void userModify(Observer<BaseResponse> observer, Map<String, String> params) {
        // Sends the caller's map unchanged as the body. There is no mapper, so the whole
        // BaseResponse reaches onNext whether or not the server reports success, and the observer
        // must check the result itself; only token errors are filtered out.
        if (params == null)
            params = new HashMap<>();

        Observable<BaseResponse> observable = mApiInterface
                .userModify(mapToJson(params))
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Fetches the current user with whatever keys the caller supplied; an empty map produces the
     * body {}.
     */
    public void getUserInfo(Observer<UserInfo> observer, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        Observable<UserInfo> observable = mApiInterface
                .getUserInfo(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Looks up a user by id under the key userId. A failed result or a missing data field becomes
     * onError through MappingHttpResultToData.
     */
    public void getUserCard(Observer<UserInfo> observer, int id, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("userId", String.valueOf(id));
        Observable<UserInfo> observable = mApiInterface
                .getUserCard(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    //登录
    public void login(Observer<LoginInfo> observer, String loginName, String password, String client, String timeStamp) {
        // Login name, password, client and timestamp go to ApiInterface.login as separate
        // arguments rather than through a JSON map, with null as the last argument. A failed login
        // arrives as onError carrying the server's error message.
        System.out.println("TS:" + timeStamp);
        Observable<LoginInfo> observable = mApiInterface
                .login(loginName, password, client, timeStamp, null)
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    public void getMenuLinks(Observer<List<LinkBean>> observer, String identity, Map<String, String> params) {
        // There is no null check here, so a null map throws NullPointerException on the calling
        // thread before any request starts.
        params.put("identity", identity);

        Observable<List<LinkBean>> observable = mApiInterface
                .getMenuLinks(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<List<LinkBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The old and new passwords travel under password and newPassword. A server-side rejection
     * arrives as an unsuccessful BaseResponse in onNext, not as onError, because this chain has no
     * mapper.
     */
    public void changePassword(Observer<BaseResponse> observer, String oldPwd, String newPwd, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("password", oldPwd);
        params.put("newPassword", newPwd);

        Observable<BaseResponse> observable = mApiInterface
                .changePassword(mapToJson(params))
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 获取热点及通知信息
     *
     * @param observer
     * @param size
     */
    public void getHotNews(Observer<List<HotNews>> observer, int size, Map<String, String> params) {
        // Requests a plain list and sends only size. getHotNewsFromPages is the paged variant: it
        // adds page and yields a HotNewsResponse.
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        Observable<List<HotNews>> observable =

                mApiInterface
                        .getHotNews(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<HotNews>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 分页获取热点及通知信息
     *
     * @param observer
     * @param page
     * @param size
     * @param params
     */
    public void getHotNewsFromPages(Observer<HotNewsResponse> observer, int page, int size, Map<String, String> params) {
        // For example, page 2 and size 10 are sent as "page":"2","size":"10".
        if (params == null)
            params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        Observable<HotNewsResponse> observable =

                mApiInterface
                        .getHotNewsFromPages(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<HotNewsResponse>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * 获取待办事件
     *
     * @param observer
     * @param size
     */
    public void getRecentEvent(Observer<List<Homework>> observer, int size, Map<String, String> params) {
        // Same size-only pattern as getHotNews; the data list is unwrapped, so onNext receives the
        // Homework list itself.
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));

        Observable<List<Homework>> observable =
                mApiInterface
                        .getRecentEvent(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<Homework>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 获取作业编辑页所需信息
     *
     * @param observer
     * @param workId
     */
    public void getEditView(Observer<AssignmentInfo> observer, int workId, Map<String, String> params) {
        // The caller must pass a non-null map, which gains the assignmentId key.
        params.put("assignmentId", String.valueOf(workId));

        Observable<AssignmentInfo> observable =
                mApiInterface
                        .editView(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<AssignmentInfo>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Keys are put into the caller's map. Reusing one map for page 1 and then page 2 simply
     * overwrites page, but other keys left from earlier calls are still sent.
     */
    public void getLatestCourses(Observer<LatestCoursesResponse> observer, int page, int size, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<LatestCoursesResponse> observable =
                mApiInterface
                        .getLatestCourses(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<LatestCoursesResponse>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Uses the same ApiInterface.getTeacherHomework endpoint as getTeacherHomework. stateType is
     * sent as keyword and eventType as assignType.
     */
    public void searchHomework(Observer<BaseListResponse<HomeworkTeacher>> observer, int page, int size, String stateType,
                               String eventType, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        // Either key is left out when its argument is null, so a search can run without a type
        // filter or without a keyword.
        if (null != eventType)
            params.put("assignType", eventType);
        if (null != stateType)
            params.put("keyword", stateType);
        Observable<BaseListResponse<HomeworkTeacher>> observable =
                mApiInterface
                        .getTeacherHomework(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<HomeworkTeacher>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 获取老师已布置的作业列表
     *
     * @param observer
     * @param page
     * @param size
     * @param courseId 全部为-1
     * @param type     作业类型
     */
    public void getTeacherHomework(Observer<BaseListResponse<HomeworkTeacher>> observer, int page, int size,
                                   int courseId, String type, Map<String, String> params) {
        // Unlike searchHomework, assignType is always put here.
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        params.put("assignType", type);
        // For example, courseId 15 sends "courseId":"15", while -1 sends no courseId key at all.
        if (-1 != courseId)
            params.put("courseId", String.valueOf(courseId));
        Observable<BaseListResponse<HomeworkTeacher>> observable =
                mApiInterface
                        .getTeacherHomework(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<HomeworkTeacher>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * 保存编辑、发布作业信息到服务器
     *
     * @param observer
     * @param fkCourseId      班级id
     * @param fkChapterId     章节id
     * @param name            作业名称
     * @param endDate         截止时间
     * @param assignNums      次数
     * @param assignTimes     每次时间
     * @param release         是否发布
     * @param briefInfo       brief
     * @param entriesInfo
     * @param assignType      作业类型
     * @param params
     */
    public void setWork(Observer<BaseResponse> observer, int fkCourseId, int fkChapterId, String name,
                        String endDate, int assignNums, int assignTimes, int release, List<QuestionInfoBrief> briefInfo,
                        String entriesInfo, int assignType, Map<String, String> params) {
        // level is fixed at "1", and entriesInfo is passed through exactly as given.
        if (params == null)
            params = new HashMap<>();
        params.put("fkCourseId", String.valueOf(fkCourseId));
        params.put("fkChapterId", String.valueOf(fkChapterId));
        params.put("name", name);
        params.put("endDate", endDate);
        params.put("assignNums", String.valueOf(assignNums));
        params.put("assignTimes", String.valueOf(assignTimes));
        params.put("release", String.valueOf(release));
        params.put("level", "1");
        params.put("entriesInfo", entriesInfo);
        params.put("assignType", String.valueOf(assignType));
        // questionInfo is first turned into a JSON string by a default Gson and then placed in the
        // String map. The body therefore carries it as an escaped string, such as
        // "questionInfo":"[{...}]", not as a nested array.
        params.put("questionInfo", new Gson().toJson(briefInfo));
        Observable<BaseResponse> observable =
                mApiInterface
                        .setWork(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 获取老师的课程列表
     *
     * @param observer
     */
    public void getOneTeacherCourses(Observer<LatestCoursesTeacherResponse> observer, int courseStatus, int page, int size, Map<String, String> params) {
        // A negative courseStatus means no filter. For example, -1 omits the key, while 0 sends
        // "courseStatus":"0".
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        if (courseStatus >= 0)
            params.put("courseStatus", String.valueOf(courseStatus));
        Observable<LatestCoursesTeacherResponse> observable =
                mApiInterface
                        .getOneTeacherCourses(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<LatestCoursesTeacherResponse>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Enum-based version of the status filter: CourseStatusEnum.ALL leaves courseStatus out, and
     * any other constant sends the value of its getCourseStatus().
     */
    public void getTeacherCourses(Observer<BaseListResponse<TeacherCourseList>> observer,
                                  int page, int size, CourseStatusEnum courseStatusEnum, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        if(courseStatusEnum != CourseStatusEnum.ALL){
            params.put("courseStatus", String.valueOf(courseStatusEnum.getCourseStatus()));
        }
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<BaseListResponse<TeacherCourseList>> observable =
                mApiInterface
                        .getTeacherCourses(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<TeacherCourseList>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Convenience overload that requests every status by delegating with CourseStatusEnum.ALL.
     */
    public void getTeacherCourses(Observer<BaseListResponse<TeacherCourseList>> observer,
                                  int page, int size, Map<String, String> params){
        getTeacherCourses(observer, page, size, CourseStatusEnum.ALL, params);
    }

    /**
     * The search text goes under keyword, beside page and size.
     */
    public void getSearchCourses(Observer<BaseListResponse<LatestCourses>> observer, int page, int size, String string, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        params.put("keyword", string);
        Observable<BaseListResponse<LatestCourses>> observable =
                mApiInterface
                        .getSearchCourses(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<LatestCourses>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Fetches one course by courseId; onNext receives the unwrapped LatestCourses.
     */
    public void getCoursesDetail(Observer<LatestCourses> observer, int id, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("courseId", String.valueOf(id));
        Observable<LatestCourses> observable =
                mApiInterface
                        .getCoursesDetail(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<LatestCourses>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * targetDate is sent only for a non-null, non-empty date, so both null and "" list schedules
     * without a date filter.
     */
    public void getScheduleList(Observer<BaseListResponse<Schedule>> observer, int page, int size, String date, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        if (null != date && !date.isEmpty())
            params.put("targetDate", date);
        Observable<BaseListResponse<Schedule>> observable =
                mApiInterface
                        .getScheduleList(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<Schedule>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * The id is used twice: in the path string api/schedule/detail/{id}, passed as the first
     * ApiInterface argument, and as scheduleId in the body. For example, id 42 gives
     * api/schedule/detail/42.
     */
    public void getScheduleDetail(Observer<Schedule> observer, int id, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("scheduleId", String.valueOf(id));
        Observable<Schedule> observable =
                mApiInterface
                        .getScheduleDetail("api/schedule/detail/" + String.valueOf(id), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<Schedule>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The course id appears both in the path api/attendance/pages/{id} and as courseId in the
     * body, next to page and size.
     */
    public void getAttendanceList(Observer<BaseListResponse<Attendance>> observer, int id, int page, int size, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        params.put("courseId", String.valueOf(id));
        Observable<BaseListResponse<Attendance>> observable =
                mApiInterface
                        .getAttendanceList("api/attendance/pages/" + String.valueOf(id), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<Attendance>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Passes params straight to mapToJson with no added keys and no null check. A null map yields
     * the body null, while classId travels only as the first argument.
     */
    public void getCARndString(Observer<String> observer, int classId, Map<String, String> params) {
        Observable<String> observable =
                mApiInterface
                        .getCARndString(String.valueOf(classId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * chapterId is put without a null check, so params must not be null.
     */
    public void getCARndQuestion(Observer<List<ChoiceQuestion>> observer, int chapterId, Map<String, String> params) {
        params.put("chapterId", String.valueOf(chapterId));
        Observable<List<ChoiceQuestion>> observable =
                mApiInterface
                        .getCARndQuestion(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<ChoiceQuestion>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends courseId, length, type and content. There is no mapper, so the BaseResponse<String>
     * reaches onNext whether or not creation succeeded, and callers read its result fields
     * themselves.
     */
    public void createCa(Observer<BaseResponse<String>> observer, int courseId, int length, int type, String s, Map<String, String> params) {
        params.put("courseId", String.valueOf(courseId));
        params.put("length", String.valueOf(length));
        params.put("type", String.valueOf(type));
        params.put("content", s);
        Observable<BaseResponse<String>> observable =
                mApiInterface
                        .createCA(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * attendanceId goes both into the path api/attendance/cancel/{id} and into the body. Like
     * stopCa and changeCAState, this chain applies no mapper.
     */
    public void cancelCa(Observer<BaseResponse<String>> observer, int attendanceId, Map<String, String> params) {
        params.put("attendanceId", String.valueOf(attendanceId));
        Observable<BaseResponse<String>> observable =
                mApiInterface.cancelCA("api/attendance/cancel/" + String.valueOf(attendanceId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    //结束签到
    public void stopCa(Observer<BaseResponse<String>> observer, int attendanceId, Map<String, String> params) {
        // Mirrors cancelCa, using the path api/attendance/close/{id}.
        params.put("attendanceId", String.valueOf(attendanceId));
        Observable<BaseResponse<String>> observable =
                mApiInterface.stopCA("api/attendance/close/" + String.valueOf(attendanceId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * status is sent under type, and studentId is sent as the decimal string of a long. For
     * example, attendanceId 9 gives the path api/attendance/change/9.
     */
    public void changeCAState(Observer<BaseResponse<String>> observer, int attendanceId, long studentId, int status, Map<String, String> params) {
        params.put("attendanceId", String.valueOf(attendanceId));
        params.put("studentId", String.valueOf(studentId));
        params.put("type", String.valueOf(status));
        Observable<BaseResponse<String>> observable =
                mApiInterface.changeCAState("api/attendance/change/" + String.valueOf(attendanceId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    //刷新签到信息
    public void refreshCaInfo(Observer<CAInfo<String>> observer, int attendanceId, Map<String, String> params) {
        // Uses the same api/attendance/attending/{id} path as refreshCaQuestionInfo. The two
        // differ only in the data type the ApiInterface method parses, which here is
        // CAInfo<String>.
        params.put("attendanceId", String.valueOf(attendanceId));
        Observable<CAInfo<String>> observable =
                mApiInterface.refreshCAInfo("api/attendance/attending/" + String.valueOf(attendanceId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<CAInfo<String>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Unlike the neighbouring methods, the first argument is the bare id string rather than a
     * built path.
     */
    public void refreshCaTime(Observer<CATime> observer, int attendanceId, Map<String, String> params) {
        params.put("attendanceId", String.valueOf(attendanceId));
        Observable<CATime> observable =
                mApiInterface.refreshCATime(String.valueOf(attendanceId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<CATime>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    //刷新签到抽题信息
    public void refreshCaQuestionInfo(Observer<CAInfo<List<ChoiceQuestion>>> observer, int attendanceId, Map<String, String> params) {
        // Same path as refreshCaInfo, but the data is read as a CAInfo holding a ChoiceQuestion
        // list.
        params.put("attendanceId", String.valueOf(attendanceId));
        Observable<CAInfo<List<ChoiceQuestion>>> observable =
                mApiInterface
                        .refreshCAQuestionInfo("api/attendance/attending/" + String.valueOf(attendanceId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<CAInfo<List<ChoiceQuestion>>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Uses the path api/attendance/brief/{courseId} and also puts courseId in the body.
     */
    public void getCaBriefInfo(Observer<CABriefInfo> observer, int courseId, Map<String, String> params) {
        params.put("courseId", String.valueOf(courseId));
        Observable<CABriefInfo> observable =
                mApiInterface.getCABriefInfo("api/attendance/brief/" + String.valueOf(courseId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<CABriefInfo>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Uses the path api/attendance/overview/{courseId}; getCAStudentInfoDetailList extends this
     * path with a person segment.
     */
    public void getCAInfoStudentList(Observer<List<CAInfoStudent>> observer, int courseId, Map<String, String> params) {
        params.put("courseId", String.valueOf(courseId));
        Observable<List<CAInfoStudent>> observable =
                mApiInterface.getCAInfoStudentList("api/attendance/overview/" + String.valueOf(courseId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<CAInfoStudent>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Builds api/attendance/overview/{courseId}/person/{studentId}. For example, courseId 12 and
     * studentId 345 give api/attendance/overview/12/person/345, and both ids also go into the
     * body.
     */
    public void getCAStudentInfoDetailList(Observer<List<CAStudentInfoDetail>> observer, int courseId, long studentId, Map<String, String> params) {
        params.put("courseId", String.valueOf(courseId));
        params.put("studentId", String.valueOf(studentId));
        Observable<List<CAStudentInfoDetail>> observable =
                mApiInterface.getCAStudentInfoDetailList("api/attendance/overview/" +
                        String.valueOf(courseId) + "/person/" + String.valueOf(studentId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<CAStudentInfoDetail>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Uses the path api/attendance/detail/{attendanceId}, with the same id in the body.
     */
    public void getCADetailAll(Observer<CADetailAll> observer, int attendanceId, Map<String, String> params) {
        params.put("attendanceId", String.valueOf(attendanceId));
        Observable<CADetailAll> observable =
                mApiInterface.getCADetailAll("api/attendance/detail/" + String.valueOf(attendanceId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<CADetailAll>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * info is sent under content and time under date; title keeps its own name. The raw
     * BaseResponse<String> is delivered.
     */
    public void createSchedule(Observer<BaseResponse<String>> observer, String title, String info, String time, boolean notice, Map<String, String> params) {
        params.put("title", title);
        params.put("content", info);
        params.put("date", time);
        Observable<BaseResponse<String>> observable =
                mApiInterface.createSchedule(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Uses the same keys as createSchedule plus the schedule id under id, and again has no mapper.
     */
    public void editSchedule(Observer<BaseResponse<String>> observer, int id, String title, String info, String time, Map<String, String> params) {
        params.put("id", String.valueOf(id));
        params.put("title", title);
        params.put("content", info);
        params.put("date", time);
        Observable<BaseResponse<String>> observable =
                mApiInterface.editSchedule(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Uses the path api/schedule/delete/{id}. The raw BaseResponse<String> reaches onNext, so
     * callers check its result themselves.
     */
    public void delSchedule(Observer<BaseResponse<String>> observer, int id, Map<String, String> params) {
        params.put("id", String.valueOf(id));
        Observable<BaseResponse<String>> observable =
                mApiInterface.delSchedule("api/schedule/delete/" + String.valueOf(id), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 老师端获取班级的所有章节
     *
     * @param observer
     * @param courseId
     * @param params
     */
    public void getTeacherClassChapter(Observer<List<TeacherChapter>> observer, int courseId, Map<String, String> params) {
        // Sends only courseId; onNext receives the unwrapped TeacherChapter list.
        if (params == null)
            params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));

        Observable<List<TeacherChapter>> observable =
                mApiInterface
                        .getTeacherClassChapter(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<TeacherChapter>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 老师端获取班级列表的所有作业
     *
     * @param observer
     * @param courseId
     * @param page
     * @param size
     * @param params
     */
    public void getTeacherClassHomework(Observer<BaseListResponse<HomeworkTeacher>> observer, int courseId,
                                        int page, int size, Map<String, String> params) {
        // Returns homework for one course. Unlike getTeacherHomework, courseId is always sent
        // here, together with page and size.
        if (params == null)
            params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<BaseListResponse<HomeworkTeacher>> observable =
                mApiInterface
                        .getTeacherClassHomework(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<HomeworkTeacher>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * 从作业列表进入复用的班级列表
     *
     * @param observer
     * @param assignById
     * @param params
     */
    public void getCopyEnableHomework(Observer<List<CopyEnableClass>> observer, int assignById,
                                      Map<String, String> params) {
        // Sends the assignment id under assignmentId; onNext receives the CopyEnableClass list
        // from the data field.
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignById));

        Observable<List<CopyEnableClass>> observable =
                mApiInterface
                        .getCopyEnableHomework(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<CopyEnableClass>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * 从作业列表进入复用上传班级信息
     *
     * @param observer
     */
    public void uploadCopyCourseIds(Observer<BaseResponse> observer, String copyId, List<Integer> classId, String name,
                                    String endTime, int assignNum, int times, Map<String, Object> params) {
        // Uses an Object map and mapToJson2, so courseIds stays a JSON array of numbers while the
        // other values are strings. For example, ids [3, 7] produce "courseIds":[3,7] beside
        // "newAssignNums":"2". copyId is already a String and is sent as given.
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", copyId);//copyId
        params.put("courseIds", classId);//classid
        params.put("newName", name);//复用的作业名称
        params.put("newEndDate", endTime);//复用的截止时间
        params.put("newAssignNums", String.valueOf(assignNum));//复用的批改份数
        params.put("newAssignTimes", String.valueOf(times));//复用的批改次数

        Observable<BaseResponse> observable =
                mApiInterface
                        .uploadCopyCourseIds(mapToJson2(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * 老师端点击补偿预览
     *
     * @param observer
     * @param assignmentId
     * @param params
     */
    public void getTeacherClassHomeworkPreview(Observer<String> observer, int assignmentId,
                                               Map<String, String> params) {
        // The preview comes back as a single String in the data field.
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));

        Observable<String> observable =
                mApiInterface
                        .getTeacherClassHomeworkPreview(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The chain has no mapper, so a refused release is an unsuccessful response in onNext, not
     * onError.
     */
    public void homeworkRelease(Observer<BaseResponse> observer, int assignmentId, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));

        Observable<BaseResponse> observable =
                mApiInterface
                        .homeworkRelease(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Same shape as homeworkRelease, sent to the delete endpoint.
     */
    public void homeworkDelete(Observer<BaseResponse> observer, int assignmentId, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));

        Observable<BaseResponse> observable =
                mApiInterface
                        .homeworkDelete(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Returns a page of students for a course. getTeacherClassStudentWait sends identical keys to
     * a different ApiInterface method.
     */
    public void getTeacherClassStudent(Observer<BaseListResponse<Student>> observer, int courseId,
                                       int page, int size, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<BaseListResponse<Student>> observable =
                mApiInterface
                        .getTeacherClassStudent(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<Student>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Uses the same courseId, size and page keys as getTeacherClassStudent, but calls
     * ApiInterface.getTeacherClassStudentWait.
     */
    public void getTeacherClassStudentWait(Observer<BaseListResponse<Student>> observer, int courseId,
                                           int page, int size, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<BaseListResponse<Student>> observable =
                mApiInterface
                        .getTeacherClassStudentWait(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<Student>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * 考试情况分析
     *
     * @param observer
     * @param assignmentId
     * @param params
     */
    public void getExaminationSituation(Observer<BaseListResponse<ExaminationSituation>> observer, int assignmentId,
                                        int page, int size, Map<String, String> params) {
        // Returns paged results for one assignment. getStudentScoreSituation reuses the same
        // ExaminationSituation page type.
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<BaseListResponse<ExaminationSituation>> observable =
                mApiInterface
                        .getExaminationSituation(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<ExaminationSituation>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * paperId is passed both as the first ApiInterface argument and in the body; the data is a
     * single String.
     */
    public void getCheckExamUrl(Observer<String> observer, int assignmentId, int paperId, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));//assignmentId 需要查看的试卷所属的作业id
        params.put("paperId", String.valueOf(paperId));//paperId 要查看的试卷的id

        Observable<String> observable =
                mApiInterface
                        .getCheckExamUrl(String.valueOf(paperId), mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Sends only assignmentId; the ByAnalysis data is unwrapped.
     */
    public void getAnalysisData(Observer<ByAnalysis> observer, int assignmentId, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));

        Observable<ByAnalysis> observable =
                mApiInterface
                        .getAnalysisData(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<ByAnalysis>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * type is sent as questionType beside questionId, and the data comes back as a String.
     */
    public void seeQuestion(Observer<String> observer, int questionId, String type, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("questionId", String.valueOf(questionId));
        params.put("questionType", type);

        Observable<String> observable =
                mApiInterface
                        .seeQuestion(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * paperId goes to ApiInterface as an int as well as into the body. There is no mapper, so the
     * BaseResponse<String> arrives as it is.
     */
    public void correcting(Observer<BaseResponse<String>> observer, int paperId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("paperId", String.valueOf(paperId));//要批改的试卷的id

        Observable<BaseResponse<String>> observable =
                mApiInterface
                        .correcting(paperId, mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * studentId is sent under userId and type under assignType, together with courseId, page and
     * size.
     */
    public void getStudentScoreSituation(Observer<BaseListResponse<ExaminationSituation>> observer, int
            studentId, int courseId, int type, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("userId", String.valueOf(studentId));
        params.put("courseId", String.valueOf(courseId));
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页
        params.put("assignType", String.valueOf(type));

        Observable<BaseListResponse<ExaminationSituation>> observable =
                mApiInterface
                        .getStudentScoreSituation(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<ExaminationSituation>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Returns a page of question-and-answer entries for one course, keyed by courseId.
     */
    public void getTeacherClassAnswerQuestions(Observer<BaseListResponse<AnswerQuestions>> observer,
                                               int courseId, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页

        Observable<BaseListResponse<AnswerQuestions>> observable =
                mApiInterface
                        .getTeacherClassAnswerQuestions(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<AnswerQuestions>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * There is no null check, so a null params throws NullPointerException at the first put.
     */
    public void getMyQAList(Observer<BaseListResponse<AnswerQuestions>> observer, int page, int size, Map<String, String> params) {
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<BaseListResponse<AnswerQuestions>> observable =
                mApiInterface
                        .getMyQAList(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<AnswerQuestions>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The type key here is assignmentType, not the assignType used by the homework list methods.
     */
    public void getAssignmentBriefInfo(Observer<AssignmentBriefInfo> observer, int courseId, int assignType, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("assignmentType", String.valueOf(assignType));

        Observable<AssignmentBriefInfo> observable =
                mApiInterface
                        .getAssignmentBriefInfo(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<AssignmentBriefInfo>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends only courseId; the StudentNumBriefInfo data is unwrapped.
     */
    public void getStudentNumBriefInfo(Observer<StudentNumBriefInfo> observer, int courseId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));

        Observable<StudentNumBriefInfo> observable =
                mApiInterface
                        .getStudentNumBriefInfo(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<StudentNumBriefInfo>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends only courseId; the QABriefInfo data is unwrapped.
     */
    public void getQABriefInfo(Observer<QABriefInfo> observer, int courseId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));

        Observable<QABriefInfo> observable =
                mApiInterface
                        .getQABriefInfo(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<QABriefInfo>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The question id is sent under the generic key id, as answerQuestions also does.
     */
    public void getAnswerQuestionsDetail(Observer<AnswerQuestions> observer, int QAId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("id", String.valueOf(QAId));

        Observable<AnswerQuestions> observable =
                mApiInterface
                        .getAnswerQuestionsDetail(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<AnswerQuestions>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);

    }

    /**
     * Only page and size are sent, with no course id.
     */
    public void getTeacherAllNotReplyQuestions(Observer<BaseListResponse<AnswerQuestions>> observer,
                                               int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页

        Observable<BaseListResponse<AnswerQuestions>> observable =
                mApiInterface
                        .getTeacherAllNotReplyQuestions(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<AnswerQuestions>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    public void getStudentAnswerQuestions(Observer<BaseListResponse<AnswerQuestions>> observer,
                                          int isReplyed, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        // The key is only ever put and never removed. A map reused from an earlier call therefore
        // still sends its old isReplyed when the next call passes a value outside 0 and 1.
        if (isReplyed == 0 || isReplyed == 1) {
            params.put("isReplyed", String.valueOf(isReplyed));
            //0 未解决问题列表   1已解决问题列表   其他值不传，表示全部问题列表
        }
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页

        Observable<BaseListResponse<AnswerQuestions>> observable =
                mApiInterface
                        .getStudentAnswerQuestions(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<AnswerQuestions>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Sends the reply text under answer and the question id under id; the raw BaseResponse reaches
     * onNext.
     */
    public void answerQuestions(Observer<BaseResponse> observer, int QAId, String answer, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("id", String.valueOf(QAId));
        params.put("answer", answer);

        Observable<BaseResponse> observable =
                mApiInterface
                        .answerQuestions(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Takes a chapter id, sent as chapterId, and unwraps a QuestionType list.
     */
    public void questionType(Observer<List<QuestionType>> observer, int id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("chapterId", String.valueOf(id));

        Observable<List<QuestionType>> observable =
                mApiInterface
                        .questionType(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<QuestionType>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Also keyed by chapterId, but the data is a BusinessGroup list.
     */
    public void entriesOfChapter(Observer<List<BusinessGroup>> observer, int id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("chapterId", String.valueOf(id));

        Observable<List<BusinessGroup>> observable =
                mApiInterface
                        .entriesOfChapter(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<List<BusinessGroup>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends only page and size; the result is a page of LVideo.
     */
    public void getTeacherVideoPages(Observer<BaseListResponse<LVideo>> observer, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页

        Observable<BaseListResponse<LVideo>> observable =
                mApiInterface
                        .getTeacherVideoPages(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<LVideo>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Sends the id under videoId and unwraps one LVideo.
     */
    public void getVideoDetail(Observer<LVideo> observer, int videoId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("videoId", String.valueOf(videoId));

        Observable<LVideo> observable =
                mApiInterface
                        .getVideoDetail(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<LVideo>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends videoId together with paging; onNext receives a page of VideoComment.
     */
    public void getLVideoComments(Observer<BaseListResponse<VideoComment>> observer, int videoId,
                                  int page, int size, Map<String, String> params) {

        if (params == null) params = new HashMap<>();
        params.put("videoId", String.valueOf(videoId));//视频id
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页

        Observable<BaseListResponse<VideoComment>> observable =
                mApiInterface
                        .getLVideoComments(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<VideoComment>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The comment text is sent under title, and onNext receives the VideoComment from the data
     * field.
     */
    public void submitComment(Observer<VideoComment> observer, int videoId, String comment, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("videoId", String.valueOf(videoId));
        params.put("title", comment);

        Observable<VideoComment> observable =
                mApiInterface
                        .submitComment(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<VideoComment>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * questionType is passed through unchanged as a filter, alongside page and size.
     */
    public void getQuestionCollectList(Observer<BaseListResponse<CollectionTopic>> observer, String questionType, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("questionType", questionType);
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页

        Observable<BaseListResponse<CollectionTopic>> observable =
                mApiInterface
                        .getQuestionCollectList(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<CollectionTopic>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends the collected paper id under collectId and unwraps a String.
     */
    public void getCollectionQuestionUrl(Observer<String> observer, int collectId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("collectId", String.valueOf(collectId));//收藏试卷的id

        Observable<String> observable =
                mApiInterface
                        .getCollectionQuestionUrl(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends only page and size; the result is a page of LVideoCollection.
     */
    public void getVideoCollectList(Observer<BaseListResponse<LVideoCollection>> observer, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));

        Observable<BaseListResponse<LVideoCollection>> observable =
                mApiInterface
                        .getVideoCollectList(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<LVideoCollection>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Cancels a collection by collectId; the raw BaseResponse is delivered.
     */
    public void questionCancelCollection(Observer<BaseResponse> observer, int collectId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("collectId", String.valueOf(collectId));

        Observable<BaseResponse> observable =
                mApiInterface
                        .questionCancelCollection(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Same body as questionCancelCollection, sent to the video endpoint.
     */
    public void videoCancelCollection(Observer<BaseResponse> observer, int collectId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("collectId", String.valueOf(collectId));

        Observable<BaseResponse> observable =
                mApiInterface
                        .videoCancelCollection(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * videoId goes to ApiInterface as an int argument and also into the body.
     */
    public void videoCollection(Observer<BaseResponse> observer, int videoId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("videoId", String.valueOf(videoId));

        Observable<BaseResponse> observable =
                mApiInterface
                        .videoCollection(videoId, mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * videoType is sent under filename and videoTitle under title; the VideoUploadAuth data is
     * unwrapped.
     */
    public void getVideoUploadAuth(Observer<VideoUploadAuth> observer, String videoType, String videoTitle, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("filename", videoType);
        params.put("title", videoTitle);

        Observable<VideoUploadAuth> observable =
                mApiInterface
                        .getVideoUploadAuth(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<VideoUploadAuth>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * videoId is already a String here and is sent as given.
     */
    public void addVideo(Observer<BaseResponse> observer, String videoId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("videoId", videoId);

        Observable<BaseResponse> observable =
                mApiInterface
                        .addVideo(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * There is no null check, and the paper id is sent under testpaperId.
     */
    public void answerOneMore(Observer<BaseResponse<String>> observer, int paperId, Map<String, String> params) {
        params.put("testpaperId", String.valueOf(paperId));

        Observable<BaseResponse<String>> observable =
                mApiInterface
                        .answerOneMore(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Applies the same rule as getOneTeacherCourses, where a negative courseStatus means all, but
     * the result is a BaseListResponse of TeacherCourseList.
     */
    public void getStudentCourses(Observer<BaseListResponse<TeacherCourseList>> observer, int courseStatus, int page, int size, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        if (courseStatus >= 0)
            params.put("courseStatus", String.valueOf(courseStatus));


        Observable<BaseListResponse<TeacherCourseList>> observable =
                mApiInterface
                        .getStudentCourses(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<TeacherCourseList>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends only page and size; the result is a page of LatestCourses.
     */
    public void getStudentWaitCourses(Observer<BaseListResponse<LatestCourses>> observer, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("size", String.valueOf(size));//页容量
        params.put("page", String.valueOf(page));//当前页

        Observable<BaseListResponse<LatestCourses>> observable =
                mApiInterface
                        .getStudentWaitCourses(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<BaseListResponse<LatestCourses>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Sends assignmentId and unwraps a StudentExaminationSituation.
     */
    public void getStudentExamSituation(Observer<StudentExaminationSituation> observer, int assignmentId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));

        Observable<StudentExaminationSituation> observable =
                mApiInterface
                        .getStudentExamSituation(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<StudentExaminationSituation>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * status is sent under type beside assignmentId, and the data is a String.
     */
    public void getReviewExamUrl(Observer<String> observer, int assignmentId, int status, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));
        params.put("type", String.valueOf(status));

        Observable<String> observable =
                mApiInterface
                        .getReviewExamUrl(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Sends assignmentId and unwraps a String.
     */
    public void getDoExamUrl(Observer<String> observer, int assignmentId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("assignmentId", String.valueOf(assignmentId));

        Observable<String> observable =
                mApiInterface
                        .getDoExamUrl(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The paperId argument is sent under the key assignmentId.
     */
    public void submitExam(Observer<BaseResponse> observer, int paperId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("assignmentId", String.valueOf(paperId));

        Observable<BaseResponse> observable =
                mApiInterface
                        .submitExam(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * photos holds the list serialized by Gson into one string. For example, two entries a and b
     * are sent as "photos":"[\"a\",\"b\"]", and testitemId carries the item id.
     */
    public void uploadProcessPicture(Observer<BaseResponse> observer, String itemId, List<String> list, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        Gson gson = new Gson();
        params.put("testitemId", itemId);
        params.put("photos", gson.toJson(list));

        Observable<BaseResponse> observable =
                mApiInterface
                        .uploadProcessPicture(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    
    /**
     * Reads back the picture list for a test item as an ArrayList of Strings.
     */
    public void getProcessPicture(Observer<ArrayList<String>> observer, String itemId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("testitemId", itemId);

        Observable<ArrayList<String>> observable =
                mApiInterface
                        .getProcessPicture(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<ArrayList<String>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * star is sent under stars, and the raw BaseResponse is delivered.
     */
    public void itemCorrectRating(Observer<BaseResponse> observer, String itemId, int star, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("testitemId", itemId);
        params.put("stars", String.valueOf(star));

        Observable<BaseResponse> observable =
                mApiInterface
                        .itemCorrectRating(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends the caller's keys only; the SettingsBean data is unwrapped.
     */
    public void getSettings(Observer<SettingsBean> observer, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        Observable<SettingsBean> observable = mApiInterface
                .getSettings(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<SettingsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * flag is sent under pushAll. There is no mapper, so the BaseResponse<String> arrives whole.
     */
    public void setSettings(Observer<BaseResponse<String>> observer, int flag, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("pushAll", String.valueOf(flag));

        Observable<BaseResponse<String>> observable =
                mApiInterface
                        .setSettings(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends phone and unwraps a String. setPhoneSecond takes no phone and sends only the keys the
     * caller put in its map.
     */
    public void setPhoneFirst(Observer<String> observer, String phone, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("phone", phone);

        Observable<String> observable =
                mApiInterface
                        .setPhoneFirst(mapToJson(params))
                        .filter(new FilterPredicateT<>())
                        .map(new MappingHttpResultToData<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Always builds its own map, so no caller keys are sent; the phone number goes under
     * loginName.
     */
    public void getYzm(Observer<String> observer, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("loginName", phone);

        Observable<String> observable = mApiInterface
                .getYzm(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The Boolean data is unwrapped, and a null data field becomes onError rather than an
     * emission.
     */
    public void setPhoneSecond(Observer<Boolean> observer, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        Observable<Boolean> observable = mApiInterface
                .setPhoneSecond(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends the phone and code keys and unwraps a String.
     */
    public void verifyYzm(Observer<String> observer, String phone, String yzm, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", yzm);

        Observable<String> observable = mApiInterface
                .verifyYzm(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends loginName, newPassword and code; the raw BaseResponse is delivered.
     */
    public void modifyPasswordByPhone(Observer<BaseResponse> observer, String loginName, String pwd, String yzm, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("newPassword", pwd);
        params.put("code", yzm);

        Observable<BaseResponse> observable = mApiInterface
                .modifyPasswordByPhone(mapToJson(params))
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * description is sent under detail and id under courseId.
     */
    public void askQuestion(Observer<BaseResponse> observer, String title, String description, int id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("title", title);
        params.put("detail", description);
        params.put("courseId", String.valueOf(id));

        Observable<BaseResponse> observable = mApiInterface
                .askQuestion(mapToJson(params))
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * The course id is both the first ApiInterface argument and courseId in the body.
     */
    public void personAttendance(Observer<List<CAStudentInfoDetail>> observer, int id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("courseId", String.valueOf(id));

        Observable<List<CAStudentInfoDetail>> observable = mApiInterface
                .personAttendance(String.valueOf(id), mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<List<CAStudentInfoDetail>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The attendance id travels only as the first ApiInterface argument, while the body carries
     * attendanceType and value.
     */
    public void signAttendance(Observer<BaseResponse> observer, int id, int flag, String result, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("attendanceType", String.valueOf(flag));
        params.put("value", result);

        Observable<BaseResponse> observable = mApiInterface
                .signAttendance(String.valueOf(id), mapToJson(params))
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * String.valueOf returns the String id unchanged, or "null" when id is null. The body is the
     * caller's map only.
     */
    public void signAttendanceNew(Observer<BaseResponse> observer, String id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();

        Observable<BaseResponse> observable = mApiInterface
                .signAttendanceNew(String.valueOf(id), mapToJson(params))
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends the caller's keys and unwraps an AttendanceBrief list.
     */
    public void getStudentAttendanceList(Observer<List<AttendanceBrief>> observer, Map<String, String> params) {
        if (params == null) params = new HashMap<>();

        Observable<List<AttendanceBrief>> observable = mApiInterface
                .getStudentAttendanceList(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<List<AttendanceBrief>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends page and size; the result is a page of TraditionAssignment.
     */
    public void getTraditionAssignmentList(Observer<BaseListResponse<TraditionAssignment>> observer, int page, int size, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));

        Observable<BaseListResponse<TraditionAssignment>> observable = mApiInterface
                .getTraditionAssignmentList(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<BaseListResponse<TraditionAssignment>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The keys differ from the parameter names: id goes under fkCourseId, chapterId under id,
     * workAddress under name and briefInfo under entriesInfo. questionInfoBriefs is embedded as a
     * JSON string, as in setWork, but level, release and assignType are not sent.
     */
    public void editViewCommit(Observer<BaseResponse> observer, int id,
                               int chapterId, String workAddress, int completeNum,
                               int timesPCompletion, String endDate, List<QuestionInfoBrief> questionInfoBriefs,
                               String briefInfo, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("fkCourseId", String.valueOf(id));
        params.put("id", String.valueOf(chapterId));
        params.put("name", workAddress);
        params.put("assignNums", String.valueOf(completeNum));
        params.put("assignTimes", String.valueOf(timesPCompletion));
        params.put("endDate", endDate);
        params.put("questionInfo", new Gson().toJson(questionInfoBriefs));
        params.put("entriesInfo", briefInfo);

        Observable<BaseResponse> observable = mApiInterface
                .editViewCommit(mapToJson(params))
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * Sends assignmentId and unwraps a TimeRemaining.
     */
    public void getHomeworkTimeRemaining(Observer<TimeRemaining> observer, int id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("assignmentId", String.valueOf(id));

        Observable<TimeRemaining> observable = mApiInterface
                .getHomeworkTimeRemaining(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<TimeRemaining>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * id appears both as the first ApiInterface argument and as attendanceId in the body.
     */
    public void getAttendanceStatus(Observer<AttendanceStatus> observer, int id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("attendanceId", String.valueOf(id));

        Observable<AttendanceStatus> observable = mApiInterface
                .getAttendanceStatus(String.valueOf(id), mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<AttendanceStatus>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * str is sent under type, and the String data is unwrapped.
     */
    public void getRequestDelay(Observer<String> observer, String str, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("type", str);

        Observable<String> observable = mApiInterface
                .getRequestDelay(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Adapts the Rx chain to a SingleObserver. The filtered result is a Maybe, turned into an
     * Observable so the same mapper and schedulers apply, and then two Consumers forward data to
     * onSuccess and failures to onError. onSubscribe is never called on the observer, so it never
     * receives a Disposable. A token-error response completes empty, and neither callback is
     * invoked.
     */
    public void listSchools(final SingleObserver<ArrayList<School>> observer) {
        HashMap<String, String> params = new HashMap<>();
        Observable<ArrayList<School>> observable = mApiInterface
                .listSchools(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<ArrayList<School>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Both Consumers run on the main thread because of the observeOn above.
        observable.subscribe(new Consumer<ArrayList<School>>() {
            @Override
            public void accept(ArrayList<School> schools) throws Exception {
                observer.onSuccess(schools);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * id + "" turns a null Integer into the string "null" rather than throwing, so schoolId is
     * then sent as "null".
     */
    public void listDepartments(final SingleObserver<ArrayList<School>> observer, Integer id, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("schoolId", id + "");

        Observable<ArrayList<School>> observable = mApiInterface
                .listDepartments(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<ArrayList<School>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<ArrayList<School>>() {
            @Override
            public void accept(ArrayList<School> schools) throws Exception {
                observer.onSuccess(schools);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * phone goes under telephone, and the result passes through the same SingleObserver adaptation
     * as listSchools.
     */
    public void requireRegisterCode(final SingleObserver<String> observer, String phone, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("telephone", phone);

        Observable<String> observable = mApiInterface
                .requireRegisterCode(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                observer.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * Sends telephone and code; the Boolean data reaches onSuccess.
     */
    public void verityRegisterCode(final SingleObserver<Boolean> observer, String phone, String code, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("telephone", phone);
        params.put("code", code);

        Observable<Boolean> observable = mApiInterface
                .verifyRegisterCode(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                observer.onSuccess(aBoolean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * loginName is sent as usercode and identity as grantCode, while client is the separate first
     * ApiInterface argument. schoolId and departmentId are built by string concatenation, so null
     * ids are sent as "null".
     */
    public void register(final SingleObserver<Boolean> observer, String client, String phone, String code, String password, String name, String loginName
            , Integer schoolId, Integer departmentId, String identity, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.put("telephone", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("name", name);
        params.put("usercode", loginName);
        params.put("schoolId", schoolId + "");
        params.put("departmentId", departmentId + "");
        params.put("grantCode", identity);
        Observable<Boolean> observable = mApiInterface
                .register(client, mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                observer.onSuccess(b);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * Always builds its own map. school is sent under grantCode, and the Integer data reaches
     * onSuccess.
     */
    public void createClasses(SingleObserver<Integer> observer, String className, String school, String startDate, String endDate) {
        Map<String, String> params = new HashMap<>();
        params.put("name", className);
        params.put("grantCode", school);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        Observable<Integer> observable = mApiInterface
                .createClasses(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Integer>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer s) throws Exception {
                observer.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * classId.toString() throws NullPointerException on the calling thread if classId is null,
     * before any request starts.
     */
    public void getClassCard(SingleObserver<CreateClassInfo> observer, Integer classId) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", classId.toString());
        Observable<CreateClassInfo> observable = mApiInterface
                .getCourseCard(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<CreateClassInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<CreateClassInfo>() {
            @Override
            public void accept(CreateClassInfo info) throws Exception {
                observer.onSuccess(info);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * This is the only chain with a delay: after mapping, a successful result is held for 600 ms
     * on the computation scheduler before observeOn hands it to the main thread. delay(long,
     * TimeUnit) does not delay errors, so failures still arrive at once.
     */
    public void getClassCardByGrantCode(SingleObserver<CreateClassInfo> observer, String grantCode) {
        Map<String, String> params = new HashMap<>();
        params.put("grantCode", grantCode);
        Observable<CreateClassInfo> observable = mApiInterface
                .getCourseCardByGrantCode(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<CreateClassInfo>())
                .delay(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<CreateClassInfo>() {
            @Override
            public void accept(CreateClassInfo info) throws Exception {
                observer.onSuccess(info);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * allowJoin, refuseJoin and removeStudent all call operateStudents and differ only in the
     * action string passed as its first argument. studentIds is sent exactly as the caller
     * formatted it.
     */
    public void allowJoin(SingleObserver<Boolean> observer, Integer classId, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", classId.toString());
        params.put("studentIds", id);
        Observable<Boolean> observable = mApiInterface
                .operateStudents("allowJoin", mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                observer.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * Same body as allowJoin, with the action refuseJoin.
     */
    public void refuseJoin(SingleObserver<Boolean> observer, Integer classId, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", classId.toString());
        params.put("studentIds", id);
        Observable<Boolean> observable = mApiInterface
                .operateStudents("refuseJoin", mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                observer.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * Same body as allowJoin, with the action removeStudent; studentId fills studentIds.
     */
    public void removeStudent(SingleObserver<Boolean> observer, Integer classId, String studentId) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", classId.toString());
        params.put("studentIds", studentId);
        Observable<Boolean> observable = mApiInterface
                .operateStudents("removeStudent", mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                observer.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * Sends the caller's map unchanged. There is no null check, and a null map becomes the body
     * null.
     */
    public void courseModify(SingleObserver<Boolean> observer, Map<String, String> params) {
        Observable<Boolean> observable = mApiInterface
                .courseModify(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                observer.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * courseId is a String here, and the new value comes back as the String data.
     */
    public void resetGrantCode(SingleObserver<String> observer, String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        Observable<String> observable = mApiInterface
                .resetGrantCode(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                observer.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }


    /**
     * Sends only grantCode; the Boolean data reaches onSuccess.
     */
    public void applyJoinCourseByGrantCode(SingleObserver<Boolean> observer, String grantCode) {
        Map<String, String> params = new HashMap<>();
        params.put("grantCode", grantCode);
        Observable<Boolean> observable = mApiInterface
                .applyJoinByGrantCode(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                observer.onSuccess(b);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }

    /**
     * Before onSuccess, each SchoolBean gets a pinyin value computed by CharacterParser from its
     * name, on the main thread. An empty list passes straight through.
     */
    public void supportedSchoolList(SingleObserver<List<SchoolBean>> observer) {
        HashMap<String, String> params = new HashMap<>();
        Observable<List<SchoolBean>> observable = mApiInterface
                .supportedSchoolList(mapToJson(params))
                .filter(new FilterPredicateT<>()).toObservable()
                .map(new MappingHttpResultToData<List<SchoolBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Consumer<List<SchoolBean>>() {
            @Override
            public void accept(List<SchoolBean> schoolBeen) throws Exception {
                // If getSelling throws, RxJava's lambda observer routes the exception to the error
                // Consumer, so the observer gets onError instead of onSuccess.
                for (SchoolBean schoolBean : schoolBeen)
                    schoolBean.setPinyin(CharacterParser.getInstance().getSelling(schoolBean.getName()));
                observer.onSuccess(schoolBeen);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onError(throwable);
            }
        });
    }


    /**
     * Unlike the SingleObserver methods, the MaybeObserver is subscribed directly, so it receives
     * onSubscribe, and onComplete when a token error filters the response out.
     * MappingThirdLogginResultToData makes an unregistered account fail with
     * UNREGISTER_ACCOUNT_CODE as the exception message.
     */
    public void thirdlogin(MaybeObserver<LoginInfo> observer, String openId, String loginSource) {
        Maybe<LoginInfo> observable = mApiInterface
                .wechatLogin(openId, loginSource)
                .filter(new FilterPredicateT<>())
                .map(new MappingThirdLogginResultToData<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * There is no mapper, so onSuccess receives the BaseResponse even when it reports failure, and
     * callers test its result themselves.
     */
    public void verifyThirdLoginInfo(MaybeObserver<BaseResponse> observer, String openId, String loginSource) {
        Maybe<BaseResponse> observable = mApiInterface
                .confirmThirdLoginInfo(openId, loginSource)
                .filter(new FilterPredicate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * The body keys differ from the parameter names: openId goes as wx_openid, loginSource as
     * client, usercode as collegeNo, and password under name. This chain uses the ordinary mapper,
     * so error 8201 arrives with the server's message rather than the code.
     */
    public void bindThirdLoginInfoThenLogin(MaybeObserver<LoginInfo> observer, String openId, String loginSource, String threeParty,
                                            String usercode, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("wx_openid", openId);
        params.put("client", loginSource);
        params.put("threeParty", threeParty);
        params.put("collegeNo", usercode);
        params.put("name", password);
        Maybe<LoginInfo> observable = mApiInterface
                .bindWechatThenLogin(mapToJson(params))
                .filter(new FilterPredicateT<>())
                .map(new MappingHttpResultToData<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }


    /**
     * Sends assignmentId; the raw BaseResponse is delivered.
     */
    public void checkUploadTraditionAssignment(Observer<BaseResponse> observer, String assignmentId, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        new Gson();
        params.put("assignmentId", assignmentId);

        Observable<BaseResponse> observable =
                mApiInterface
                        .checkUploadTraditionAssignment(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

    /**
     * urls are embedded as one JSON string under imgUrl, as in uploadProcessPicture.
     */
    public void uploadTraditionAssignment(Observer<BaseResponse> observer, String assignmentId, List<String> urls, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        Gson gson = new Gson();
        params.put("assignmentId", assignmentId);
        params.put("imgUrl", gson.toJson(urls));

        Observable<BaseResponse> observable =
                mApiInterface
                        .uploadTraditionAssignment(mapToJson(params))
                        .filter(new FilterPredicate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }



    /**
     * http请求消息包体处理类，规范返回的处理与解析
     */
    private class MappingHttpResultToData<T> implements Function<BaseResponse<T>, T> {
        /**
         * Unwraps data for the request chains. A null response throws, an unsuccessful one logs
         * its code and throws with the server's message, and a null data field throws
         * NullPointerException. Each throw ends the chain with onError.
         */
        @Override
        public T apply(BaseResponse<T> response) throws Exception {

            if (response == null) {
                throw new Exception("response is null");
            }
            // The error code is only logged; the exception carries getErrMsg(), so observers see
            // the server's message text.
            if (!response.resultSuccess()) {
                Log.d("TAG", "baseResponse.getErrCode():" + response.getErrCode());
                throw new Exception(response.getErrMsg());
            }

            // RxJava 2's map rejects a null return anyway; checking here first gives a specific
            // message instead.
            if (response.getData() == null) {
                throw new NullPointerException("BaseResponse.getComments() is null");
            }

            return response.getData();
        }
    }


    /**
     * Same checks as MappingHttpResultToData, except for how one failure code is reported.
     */
    private class MappingThirdLogginResultToData<T> implements Function<BaseResponse<T>, T> {
        @Override
        public T apply(BaseResponse<T> response) throws Exception {

            if (response == null) {
                throw new Exception("response is null");
            }
            // For code 8201, the exception message is the code instead of the server text, so
            // callers can tell an unregistered account apart. getErrCode() is dereferenced here,
            // so a failed response without a code raises NullPointerException instead.
            if (!response.resultSuccess()) {
                // 未注册账号时抛出错误码，供调用方识别
                if (response.getErrCode().equals(UNREGISTER_ACCOUNT_CODE))
                    throw new Exception(response.getErrCode());
                Log.d("TAG", "baseResponse.getErrCode():" + response.getErrCode());
                throw new Exception(response.getErrMsg());
            }

            if (response.getData() == null) {
                throw new NullPointerException("BaseResponse.getComments() is null");
            }

            return response.getData();
        }
    }

    /**
     * Filter for raw BaseResponse chains. Calling equals on the constants lets a null error code
     * pass as true, and a null response also passes on to the next stage. A token error posts
     * TokenInvalid.INSTANCE to the default EventBus and returns false, which removes the response,
     * so the Rx observer is not told about it.
     */
    private class FilterPredicate implements Predicate<BaseResponse> {
        @Override
        public boolean test(BaseResponse response) throws Exception {
            if (response != null
                    && (ErrCode.TOKEN_ERROR.equals(response.getErrCode())
                    || ErrCode.TOKEN_EXPIRED.equals(response.getErrCode()))) {
                // Posted on the io thread, because the filter runs before observeOn; which thread
                // subscribers are called on depends on their EventBus thread mode.
                EventBus.getDefault().post(TokenInvalid.INSTANCE);
                return false;
            }
            return true;
        }
    }

    /**
     * Generic twin of FilterPredicate for typed chains, with the same token check and the same
     * effect.
     */
    private class FilterPredicateT<T> implements Predicate<BaseResponse<T>> {
        @Override
        public boolean test(BaseResponse<T> response) throws Exception {
            if (response != null
                    && (ErrCode.TOKEN_ERROR.equals(response.getErrCode())
                    || ErrCode.TOKEN_EXPIRED.equals(response.getErrCode()))) {
                EventBus.getDefault().post(TokenInvalid.INSTANCE);
                return false;
            }
            return true;
        }
    }


}
