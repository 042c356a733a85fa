/*
 * Declares the Retrofit service for the app's backend. Each method stands for one HTTP POST whose
 * relative path resolves against the Retrofit instance's base URL, and returns an RxJava
 * Observable or Single that sends the request once it is subscribed. login, wechatLogin and
 * confirmThirdLoginInfo send form-encoded fields, and every other method posts a caller-built
 * okhttp3 RequestBody under a fixed JSON Content-Type header. Each reply is parsed into a
 * BaseResponse wrapper whose type argument chooses the payload type, while a raw BaseResponse
 * leaves the payload untyped. Some paths fill a {placeholder} from an @Path argument, and methods
 * with a bare @POST take their whole target from an @Url argument.
 */
package com.renvira.applibrary.http;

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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at runtime. Each subscription clones the
 * underlying call, so subscribing twice to one returned Observable or Single sends the request
 * twice.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<LoginInfo>> login(@Field("username") String username, @Field("password") String password, @Field("sign") String sign, @Field("timestamp") String timestamp, @Field("token") String token);


    /**
     * A Single delivers exactly one BaseResponse or one error. It uses the same form encoding as
     * login, but sends only the openid and client fields.
     */
    @FormUrlEncoded
    @POST("api/wx/login")
    Single<BaseResponse<LoginInfo>> wechatLogin(@Field("wx_openid")String openid, @Field("client")String client);

    @Headers("Content-Type:application/json")
    @POST("api/wx/threeParty")
    Single<BaseResponse<List<SchoolBean>>> supportedSchoolList(@Body RequestBody body);


    /**
     * With a raw BaseResponse the payload has no declared type, so callers can rely only on the
     * wrapper itself. As in the other form calls, a null threeParty or collegeNo is omitted from
     * the body.
     */
    @FormUrlEncoded
    @POST("api/wx/confirm")
    Single<BaseResponse> confirmThirdLoginInfo(@Field("threeParty")String threeParty,@Field("collegeNo")String collegeNo );


    /**
     * Yields the same BaseResponse<LoginInfo> shape as login and wechatLogin, but takes a JSON
     * body instead of form fields.
     */
    @Headers("Content-Type:application/json")
    @POST("api/wx/bind")
    Single<BaseResponse<LoginInfo>> bindWechatThenLogin(@Body RequestBody body);



    /**
     * This is the read half of the settings pair. setSettings posts the edited values to a
     * separate path and gets back only a String payload, not a fresh SettingsBean.
     */
    @Headers("Content-Type:application/json")
    @POST("user/setting")
    Observable<BaseResponse<SettingsBean>> getSettings(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("user/setting/edit")
    Observable<BaseResponse<String>> setSettings(@Body RequestBody body);

    /**
     * getUserCard and getUserInfo hit different paths but both parse their payload into UserInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("user/card")
    Observable<BaseResponse<UserInfo>> getUserCard(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Body RequestBody body);
    
    /**
     * Uses a raw BaseResponse, so the server's data field is not mapped to any type.
     */
    @Headers("Content-Type:application/json")
    @POST("user/modify")
    Observable<BaseResponse> userModify(@Body RequestBody body);


    /**
     * Each registration request is independent, and this interface enforces no order among
     * requireRegisterCode, verifyRegisterCode and register.
     */
    @Headers("Content-Type:application/json")
    @POST("user/register/verifyCode")
    Single<BaseResponse<Boolean>> verifyRegisterCode(@Body RequestBody body);




    @Headers("Content-Type:application/json")
    @POST("user/register/sendMsg")
    Single<BaseResponse<String>> requireRegisterCode(@Body RequestBody body);




    /**
     * {type} is replaced by the percent-encoded type argument. A value holding '/' becomes %2F
     * inside one segment instead of adding path segments, and "." or ".." is rejected when the
     * request is built.
     */
    @Headers("Content-Type:application/json")
    @POST("user/register/{type}")
    Single<BaseResponse<Boolean>> register(@Path("type") String type, @Body RequestBody body);

    /**
     * Declared with the concrete java.util.ArrayList, so the converter is asked for that exact
     * collection type. listDepartments reuses the same School element type.
     */
    @Headers("Content-Type:application/json")
    @POST("api/school/list")
    Single<BaseResponse<java.util.ArrayList<School>>> listSchools(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/department/list")
    Single<BaseResponse<java.util.ArrayList<School>>> listDepartments(@Body RequestBody body);







    //    get homework
    @Headers("Content-Type:application/json")
    @POST("api/assignment/dowork")
    Observable<BaseResponse<String>> getDoExamUrl(@Body RequestBody body);

    /**
     * submitExam returns a raw BaseResponse, while the neighbouring dowork and review calls carry
     * a String payload.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/submit")
    Observable<BaseResponse> submitExam(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/assignment/review")
    Observable<BaseResponse<String>> getReviewExamUrl(@Body RequestBody body);

    /**
     * Posts to the getReviewExamUrl path with paperId appended as one more encoded segment, and
     * likewise reads a String payload.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/review/{paperId}")
    Observable<BaseResponse<String>> getCheckExamUrl(@Path("paperId") String paperId, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/course/person/pages")
    Observable<BaseResponse<LatestCoursesResponse>> getLatestCourses(@Body RequestBody body);

    /**
     * Paged lists come nested: a BaseListResponse sits inside the BaseResponse, and the element
     * type is the innermost argument.
     */
    @Headers("Content-Type:application/json")
    @POST("api/course/teaching/student")
    Observable<BaseResponse<BaseListResponse<TeacherCourseList>>> getStudentCourses(@Body RequestBody body);

    //获取老师课程
    @Headers("Content-Type:application/json")
    @POST("api/course/teaching/teacher")
    Observable<BaseResponse<BaseListResponse<TeacherCourseList>>> getTeacherCourses(@Body RequestBody body);

    /**
     * Posts to the same path as getTeacherCourses but reads the payload as
     * LatestCoursesTeacherResponse instead of a BaseListResponse of TeacherCourseList. Only the
     * declared return type decides which shape the converter expects, so each caller must pick the
     * method whose shape matches what the server returns for its body.
     */
    @Headers("Content-Type:application/json")
    @POST("api/course/teaching/teacher")
    Observable<BaseResponse<LatestCoursesTeacherResponse>> getOneTeacherCourses(@Body RequestBody body);

    /**
     * Search results use LatestCourses as the element type, unlike the TeacherCourseList elements
     * of the two teaching lists above.
     */
    @Headers("Content-Type:application/json")
    @POST("api/course/teaching/search")
    Observable<BaseResponse<BaseListResponse<LatestCourses>>> getSearchCourses(@Body RequestBody body);

    /**
     * 分页获取文章
     */
    @Headers("Content-Type:application/json")
    @POST("api/article/pages")
    Observable<BaseResponse<HotNewsResponse>> getHotNewsFromPages(@Body RequestBody body);


    /**
     * getCourseCard and getCourseCardByGrantCode both return CreateClassInfo. They differ only in
     * the path and in what the caller puts in the body.
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/card")
    Single<BaseResponse<CreateClassInfo>> getCourseCard(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/classes/card/grantCode")
    Single<BaseResponse<CreateClassInfo>> getCourseCardByGrantCode(@Body RequestBody body);

    /**
     * 创建课程
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/create")
    Single<BaseResponse<Integer>> createClasses(@Body RequestBody body);


    /**
     * The payload is a Boolean, unlike createClasses, whose payload is an Integer.
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/modify/info")
    Single<BaseResponse<Boolean>> courseModify(@Body RequestBody body);


    /**
     * 获取课程信息
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/wait")
    Observable<BaseResponse<BaseListResponse<LatestCourses>>> getStudentWaitCourses(@Body RequestBody body);

    /**
     * 课程详情
     */
    @Headers("Content-Type:application/json")
    @POST("api/course/detail")
    Observable<BaseResponse<LatestCourses>> getCoursesDetail(@Body RequestBody body);

    /**
     * Returns a plain List of BusinessGroup with no paging wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("api/question/entriesOfChapter")
    Observable<BaseResponse<List<BusinessGroup>>> entriesOfChapter(@Body RequestBody body);
    /**
     * 上传传统作业前检查
     */
    @Headers("Content-Type:application/json")
    @POST("api/traditionAssignment/check")
    Observable<BaseResponse> checkUploadTraditionAssignment(@Body RequestBody body);




    /**
     * 提交传统作业
     */
    @Headers("Content-Type:application/json")
    @POST("api/traditionAssignment/submit")
    Observable<BaseResponse> uploadTraditionAssignment(@Body RequestBody body);
    /**
     * 上传答题过程图片
     */
    @Headers("Content-Type:application/json")
    @POST("api/testpaper/process/photo/set")
    Observable<BaseResponse> uploadProcessPicture( @Body RequestBody body);

    /**
     * 获取答题过程图片
     */
    @Headers("Content-Type:application/json")
    @POST("api/testpaper/process/photo")
    Observable<BaseResponse<ArrayList<String>>> getProcessPicture(@Body RequestBody body);

    /**
     * Same paged wrapper as the course lists, with TraditionAssignment elements.
     */
    @Headers("Content-Type:application/json")
    @POST("api/traditionAssignment/pages")
    Observable<BaseResponse<BaseListResponse<TraditionAssignment>>> getTraditionAssignmentList(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/video/pages")
    Observable<BaseResponse<BaseListResponse<LVideo>>> getTeacherVideoPages(@Body RequestBody body);

    /**
     * addVideo returns only the raw wrapper. getVideoUploadAuth, which follows, is the call in
     * this group that yields a typed VideoUploadAuth payload.
     */
    @Headers("Content-Type:application/json")
    @POST("api/video/add")
    Observable<BaseResponse> addVideo(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/video/upload/front")
    Observable<BaseResponse<VideoUploadAuth>> getVideoUploadAuth(@Body RequestBody body);

    /**
     * Reads a String payload from the server.
     */
    @Headers("Content-Type:application/json")
    @POST("api/delay")
    Observable<BaseResponse<String>> getRequestDelay(@Body RequestBody body);


    @Headers("Content-Type:application/json")
    @POST("api/video/collect/list")
    Observable<BaseResponse<BaseListResponse<LVideoCollection>>> getVideoCollectList(@Body RequestBody body);

    /**
     * The int videoId is turned into its decimal text for the path segment, so 42 gives
     * api/video/collect/42.
     */
    @Headers("Content-Type:application/json")
    @POST("api/video/collect/{videoId}")
    Observable<BaseResponse> videoCollection(@Path("videoId") int videoId, @Body RequestBody body);

    /**
     * Unlike videoCollection, the target goes in the JSON body rather than in the path.
     */
    @Headers("Content-Type:application/json")
    @POST("api/video/collect/cancel")
    Observable<BaseResponse> videoCancelCollection(@Body RequestBody body);

    /**
     * 视频详情
     */
    @Headers("Content-Type:application/json")
    @POST("api/video/detail")
    Observable<BaseResponse<LVideo>> getVideoDetail(@Body RequestBody body);

    /**
     * 视频评论列表
     */
    @Headers("Content-Type:application/json")
    @POST("api/video/comment/pages")
    Observable<BaseResponse<BaseListResponse<VideoComment>>> getLVideoComments(@Body RequestBody body);

    /**
     * 视频提交评论
     */
    @Headers("Content-Type:application/json")
    @POST("api/video/comment/submit")
    Observable<BaseResponse<VideoComment>> submitComment(@Body RequestBody body);


    /**
     * This and the three following teacher lists share the paged BaseListResponse shape. The
     * question lists use AnswerQuestions elements and the homework lists use HomeworkTeacher
     * elements.
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/querys")
    Observable<BaseResponse<BaseListResponse<AnswerQuestions>>> getTeacherClassAnswerQuestions(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/query/notReply")
    Observable<BaseResponse<BaseListResponse<AnswerQuestions>>> getTeacherAllNotReplyQuestions(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/classes/assignments")
    Observable<BaseResponse<BaseListResponse<HomeworkTeacher>>> getTeacherClassHomework(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/assignment/pages")
    Observable<BaseResponse<BaseListResponse<HomeworkTeacher>>> getTeacherHomework(@Body RequestBody body);

    /**
     * getTeacherClassStudent and getTeacherClassStudentWait both yield Student pages from sibling
     * paths, the second ending in /wait.
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/students")
    Observable<BaseResponse<BaseListResponse<Student>>> getTeacherClassStudent(@Body RequestBody body);
    @Headers("Content-Type:application/json")
    @POST("api/classes/students/wait")
    Observable<BaseResponse<BaseListResponse<Student>>> getTeacherClassStudentWait(@Body RequestBody body);


    /**
     * The preview result is a String payload.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/preview")
    Observable<BaseResponse<String>> getTeacherClassHomeworkPreview(@Body RequestBody body);

    /**
     * The path says detail, but the payload type is StudentExaminationSituation.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/detail")
    Observable<BaseResponse<StudentExaminationSituation>> getStudentExamSituation(@Body RequestBody body);

    /**
     * Recent events come back as a plain List of Homework, not as a page.
     */
    @Headers("Content-Type:application/json")
    @POST("api/event/recent")
    Observable<BaseResponse<List<Homework>>> getRecentEvent(@Body RequestBody body);

    /**
     * getExaminationSituation and getStudentScoreSituation share the same paged
     * ExaminationSituation shape from different paths.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/situation")
    Observable<BaseResponse<BaseListResponse<ExaminationSituation>>> getExaminationSituation(@Body RequestBody body);
    /**
     * Raw BaseResponse, with no payload type.
     */
    @Headers("Content-Type:application/json")
    @POST("api/testpaper/item/correct")
    Observable<BaseResponse> itemCorrectRating(@Body RequestBody body);

    /**
     * Each subscription sends one request and emits one TimeRemaining. Reading the time again
     * means subscribing again.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/dowork/timer")
    Observable<BaseResponse<TimeRemaining>> getHomeworkTimeRemaining(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/testpaper/course/person")
    Observable<BaseResponse<BaseListResponse<ExaminationSituation>>> getStudentScoreSituation(@Body RequestBody body);
    /**
     * The analysis payload is read as a single ByAnalysis object.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/analysis")
    Observable<BaseResponse<ByAnalysis>> getAnalysisData(@Body RequestBody body);

    //    get MenuBar
    @Headers("Content-Type:application/json")
    @POST("api/menu/list")
    Observable<BaseResponse<List<LinkBean>>> getMenuLinks(@Body RequestBody body);

    /**
     * Returns a plain List of HotNews. getHotNewsFromPages reads a HotNewsResponse from a
     * different path instead.
     */
    @Headers("Content-Type:application/json")
    @POST("api/article/list")
    Observable<BaseResponse<List<HotNews>>> getHotNews(@Body RequestBody body);

    /**
     * Banners come back as an unpaged List.
     */
    @Headers("Content-Type:application/json")
    @POST("api/slide/list")
    Observable<BaseResponse<List<Banner>>> getBannerList(@Body RequestBody body);

    /**
     * 获取问题类型接口
     */
    @Headers("Content-Type:application/json")
    @POST("api/question/count")
    Observable<BaseResponse<List<QuestionType>>> questionType(@Body RequestBody body);

    /**
     * 创建课程答疑
     */
    @Headers("Content-Type:application/json")
    @POST("api/query/ask")
    Observable<BaseResponse> askQuestion(@Body RequestBody body);

    /**
     * 回答提问
     */
    @Headers("Content-Type:application/json")
    @POST("api/query/answer")
    Observable<BaseResponse> answerQuestions(@Body RequestBody body);
    /**
     * 问答详情
     */
    @Headers("Content-Type:application/json")
    @POST("api/query/detail")
    Observable<BaseResponse<AnswerQuestions>> getAnswerQuestionsDetail(@Body RequestBody body);

    /**
     * getMyQAList and getStudentAnswerQuestions both return AnswerQuestions pages from the
     * query/pages path and its /student child.
     */
    @Headers("Content-Type:application/json")
    @POST("api/query/pages")
    Observable<BaseResponse<BaseListResponse<AnswerQuestions>>> getMyQAList(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/query/pages/student")
    Observable<BaseResponse<BaseListResponse<AnswerQuestions>>> getStudentAnswerQuestions(@Body RequestBody body);

    //考试相关*****************************************************************************************************/

    @Headers("Content-Type:application/json")
    @POST("api/assignment/view/quesiton")
    Observable<BaseResponse<String>> seeQuestion(@Body RequestBody body);

    /**
     * 作业设置
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/setwork")
    Observable<BaseResponse> setWork(@Body RequestBody body);

    /**
     * 提交作业编辑
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/edit")
    Observable<BaseResponse> editViewCommit(@Body RequestBody body);

    /**
     * 作业详情
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/editView")
    Observable<BaseResponse<AssignmentInfo>> editView(@Body RequestBody body);

    /**
     * 老师批改试卷
     * @param paperId 被批改试卷的Id
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/correct/{paperId}")
    Observable<BaseResponse<String>> correcting(@Path("paperId") int paperId, @Body RequestBody body);


    /**
     * Like the other assignment view calls, the payload is a String.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/oneMore")
    Observable<BaseResponse<String>> answerOneMore(@Body RequestBody body);


    /**
     * homeworkDelete and homeworkRelease both return a raw BaseResponse, so the caller gets only
     * the wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/delete")
    Observable<BaseResponse> homeworkDelete(@Body RequestBody body);


    @Headers("Content-Type:application/json")
    @POST("api/assignment/release")
    Observable<BaseResponse> homeworkRelease(@Body RequestBody body);

    /**
     * Collected questions come as CollectionTopic pages. getCollectionQuestionUrl reads a String
     * payload and questionCancelCollection returns only the raw wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("api/question/collect/list")
    Observable<BaseResponse<BaseListResponse<CollectionTopic>>> getQuestionCollectList(@Body RequestBody body);


    @Headers("Content-Type:application/json")
    @POST("api/question/collect/view")
    Observable<BaseResponse<String>> getCollectionQuestionUrl(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/question/collect/cancel")
    Observable<BaseResponse> questionCancelCollection(@Body RequestBody body);

    /**
     * Password change carries no typed payload.
     */
    @Headers("Content-Type:application/json")
    @POST("user/modify/password")
    Observable<BaseResponse> changePassword(@Body RequestBody body);

    /**
     * getCopyEnableHomework returns an unpaged List of CopyEnableClass. uploadCopyCourseIds, which
     * follows, returns a raw wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("api/assignment/copyView")
    Observable<BaseResponse<List<CopyEnableClass>>> getCopyEnableHomework(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/assignment/copy")
    Observable<BaseResponse> uploadCopyCourseIds(@Body RequestBody body);


    /**
     * The path includes withoutLogin, unlike the other api/auth/phone calls below, and the payload
     * is a String.
     */
    @Headers("Content-Type:application/json")
    @POST("api/auth/phone/confirm/withoutLogin")
    Observable<BaseResponse<String>> getYzm(@Body RequestBody body);

    /**
     * setPhoneFirst reads a String payload and setPhoneSecond reads a Boolean from a different
     * path. This interface ties the two calls together in no way.
     */
    @Headers("Content-Type:application/json")
    @POST("api/auth/phone/setPre")
    Observable<BaseResponse<String>> setPhoneFirst(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/auth/phone/confirm")
    Observable<BaseResponse<Boolean>> setPhoneSecond(@Body RequestBody body);


    /**
     * verifyYzm returns a String payload, while the similarly named verifyRegisterCode returns a
     * Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("api/auth/phone/verifyCode")
    Observable<BaseResponse<String>> verifyYzm(@Body RequestBody body);

    /**
     * Raw BaseResponse, with no payload type.
     */
    @Headers("Content-Type:application/json")
    @POST("user/recoverByPhone/password")
    Observable<BaseResponse> modifyPasswordByPhone(@Body RequestBody body);
    /**
     * 日程分页列表
     */
    @Headers("Content-Type:application/json")
    @POST("api/schedule/pages")
    Observable<BaseResponse<com.renvira.applibrary.http.bean.BaseListResponse<Schedule>>> getScheduleList(@Body RequestBody body);

    /**
     * 教师端新增日程
     */
    @Headers("Content-Type:application/json")
    @POST("api/schedule/create")
    Observable<BaseResponse<String>> createSchedule(@Body RequestBody body);

    /**
     * Schedule edits, like creates, return a String payload.
     */
    @Headers("Content-Type:application/json")
    @POST("api/schedule/edit")
    Observable<BaseResponse<String>> editSchedule(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<String>> delSchedule(@Url String url,@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<Schedule>> getScheduleDetail(@Url String url,@Body RequestBody body);

    /**-------------------签到部分------------------------*/


    /**
     * (教师签到列表)
     */
    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<com.renvira.applibrary.http.bean.BaseListResponse<Attendance>>> getAttendanceList(@Url String url,@Body RequestBody body);

    /**
     * 设置单次考勤计划（教师）
     */
    @Headers("Content-Type:application/json")
    @POST("api/attendance/create")
    Observable<BaseResponse<String>> createCA(@Body RequestBody body);

    /**
     * cancelCA, stopCA and changeCAState all take their full target from url and read a String
     * payload. Only the url the caller passes tells them apart.
     */
    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<String>> cancelCA(@Url String url,@Body RequestBody body);
    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<String>> stopCA(@Url String url, @Body RequestBody body);
    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<String>> changeCAState(@Url String url,@Body RequestBody body);
    /**
     * attendanceId is a String and is percent-encoded into one path segment.
     */
    @Headers("Content-Type:application/json")
    @POST("api/attendance/status/{attendanceId}")
    Observable<BaseResponse<AttendanceStatus>> getAttendanceStatus(@Path("attendanceId")String attendanceId, @Body RequestBody body);
    /**
     * Returns an unpaged List of AttendanceBrief.
     */
    @Headers("Content-Type:application/json")
    @POST("api/attendance/attending/list")
    Observable<BaseResponse<List<AttendanceBrief>>> getStudentAttendanceList(@Body RequestBody body);

    /**
     * Each subscription fetches one CATime for the given attendanceId.
     */
    @Headers("Content-Type:application/json")
    @POST("api/attendance/attending/time/{attendanceId}")
    Observable<BaseResponse<CATime>> refreshCATime(@Path("attendanceId")String attendanceId, @Body RequestBody body);

    /**
     * signAttendance keys the path by attendanceId under api/attendance/sign, while
     * signAttendanceNew keys it by a uuid under the extra v1 segment. Both return a raw wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("api/attendance/sign/{attendanceId}")
    Observable<BaseResponse> signAttendance(@Path("attendanceId")String attendanceId,@Body RequestBody body);
    @Headers("Content-Type:application/json")
    @POST("api/attendance/sign/v1/{uuid}")
    Observable<BaseResponse> signAttendanceNew(@Path("uuid")String uuid, @Body RequestBody body);
    /**
     * （教师 管理学生出勤 ）
     */
    @Headers("Content-Type:application/json")
    @POST("api/attendance/person/{courseId}")
    Observable<BaseResponse<List<CAStudentInfoDetail>>> personAttendance(@Path("courseId") String courseId,@Body RequestBody body);

    /**
     * 学生考勤详情列表
     */
    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<List<CAStudentInfoDetail>>> getCAStudentInfoDetailList(@Url String url, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<List<CAInfoStudent>>> getCAInfoStudentList(@Url String url,@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<CADetailAll>> getCADetailAll(@Url String url,@Body RequestBody body);


    /**
     * Path comes entirely from url. The data is read as CAInfo<String>; refreshCAQuestionInfo
     * reads the same wrapper with a list of ChoiceQuestion.
     */
    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<CAInfo<String>>> refreshCAInfo(@Url String url, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<CAInfo<List<ChoiceQuestion>>>> refreshCAQuestionInfo(@Url String url, @Body RequestBody body);

    /*******************
     * 获取教师章节
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/chapters")
    Observable<BaseResponse<List<TeacherChapter>>> getTeacherClassChapter(@Body RequestBody body);

    /**
     * getCARndString takes the final segment as a parameter and reads a String. getCARndQuestion
     * fixes that segment to 4 and reads a List of ChoiceQuestion, so the right method depends on
     * the payload expected for that value.
     */
    @Headers("Content-Type:application/json")
    @POST("api/attendance/content/{type}")
    Observable<BaseResponse<String>> getCARndString(@Path("type") String type, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/attendance/content/4")
    Observable<BaseResponse<List<ChoiceQuestion>>> getCARndQuestion(@Body RequestBody body);


    @Headers("Content-Type:application/json")
    @POST
    Observable<BaseResponse<CABriefInfo>> getCABriefInfo(@Url String url,@Body RequestBody requestBody);

    /**
     * {type} picks the final segment under api/classes and is encoded like the other path
     * parameters. The caller's choice of type selects the server operation, and the payload is a
     * Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/{type}")
    Single<BaseResponse<Boolean>> operateStudents(@Path("type")String type, @Body RequestBody jsonBody);

    /**
     * Joining by grant code returns a Boolean, while resetGrantCode returns a String payload.
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/applyJoin/grantCode")
    Single<BaseResponse<Boolean>> applyJoinByGrantCode(@Body RequestBody jsonBody);

    @Headers("Content-Type:application/json")
    @POST("api/classes/reset/grantCode")
    Single<BaseResponse<String>> resetGrantCode(@Body RequestBody jsonBody);


    /**
     * This and the next two brief calls each read one summary object (StudentNumBriefInfo,
     * QABriefInfo, AssignmentBriefInfo) from a /brief path under api/classes.
     */
    @Headers("Content-Type:application/json")
    @POST("api/classes/students/brief")
    Observable<BaseResponse<StudentNumBriefInfo>> getStudentNumBriefInfo(@Body RequestBody body);
    @Headers("Content-Type:application/json")
    @POST("api/classes/querys/brief")
    Observable<BaseResponse<QABriefInfo>> getQABriefInfo(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api/classes/assignments/brief")
    Observable<BaseResponse<AssignmentBriefInfo>> getAssignmentBriefInfo(@Body RequestBody body);

}
