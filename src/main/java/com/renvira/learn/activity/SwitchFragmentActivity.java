/*
 * Hosts many unrelated pages in one activity. Each static launcher builds an explicit Intent for
 * this class, puts a page key under KEY_FRAGMENT and that page's arguments into one Bundle, and
 * starts it. onCreate reads the key back, and switchFragment turns it into a new fragment, usually
 * passing it the whole extras Bundle as arguments. It then swaps that fragment into the
 * switchContainer view. The int constants tie launchers to switch cases, and the static
 * pendingListener carries a listener from createSelectChapterDialog to the moment the chapter
 * dialog page is built.
 */
package com.renvira.learn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvira.applibrary.bean.QuestionInfo;
import com.renvira.applibrary.fragment.BlankFragment;
import com.renvira.applibrary.fragment.ChangePasswordFragment;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.fragment.AnswerQuestionFragment;
import com.renvira.learn.fragment.AssignTopicFragment;
import com.renvira.learn.fragment.AssignTopicOtherInfoFragment;
import com.renvira.learn.fragment.CADetailStudentFragment;
import com.renvira.learn.fragment.CADetailTabFragment;
import com.renvira.learn.fragment.CAQRCodeFragment;
import com.renvira.learn.fragment.CAQdmFragment;
import com.renvira.learn.fragment.CAQuestionFragment;
import com.renvira.learn.fragment.CAViewAllFragment;
import com.renvira.learn.fragment.ChangeTelephoneFragment;
import com.renvira.learn.fragment.ChapterDialogFragment;
import com.renvira.learn.fragment.CheckAttendanceFragment;
import com.renvira.learn.fragment.CheckAttendanceNewFragment;
import com.renvira.learn.fragment.ClassInfoFragment;
import com.renvira.learn.fragment.ClassModifyFragment;
import com.renvira.learn.fragment.ClassStudentFragment;
import com.renvira.learn.fragment.CollectHomeworkFragment;
import com.renvira.learn.fragment.CollectionVideoFragment;
import com.renvira.learn.fragment.CopyEnableClassFragment;
import com.renvira.learn.fragment.CorrectQuestionFragment;
import com.renvira.learn.fragment.ExamTeacherFragment;
import com.renvira.learn.fragment.HETabFragment;
import com.renvira.learn.fragment.HeAnalysisQuestionListFragment;
import com.renvira.learn.fragment.HeHandInFragment;
import com.renvira.learn.fragment.HomeworkTeacherFragment;
import com.renvira.learn.fragment.InfoCenterFragment;
import com.renvira.learn.fragment.PhotoFragment;
import com.renvira.learn.fragment.QAListFragment;
import com.renvira.learn.fragment.ScheduleDetailFragment;
import com.renvira.learn.fragment.ScheduleListFragment;
import com.renvira.learn.fragment.ScheduleNewFragment;
import com.renvira.learn.fragment.SchoolFragment;
import com.renvira.learn.fragment.SettingFragment;
import com.renvira.learn.fragment.StatisticalAnalysisFragment;
import com.renvira.learn.fragment.StudentListFragment;
import com.renvira.learn.fragment.UserInfoFragment;
import com.renvira.learn.fragment.VideoCommentsFragment;

import java.util.ArrayList;

/**
 * 用于多Fragment的切换
 */

public class SwitchFragmentActivity extends AppCompatActivity {

    /**
     * Page keys stored under KEY_FRAGMENT. They must stay distinct from one another because each
     * is a case label in switchFragment, and two equal constants there would not compile; their
     * order and the gaps between them carry no meaning.
     */
    private static final int STUDENT_HOMEWORK_LIST = 8;
    private static final int LATEST_COURSES = 10;
    private static final int HOT_NEWS_LIST = 12;
    private static final int VIDEO_COMMENTS = 14;
    private static final int CLASS_STUDENT = 30;
    private static final int USER_INFO = 32;
    private static final int ANSWER_QUESTION = 34; // 答疑
    private static final int NOT_REPLY_QUESTION = 92;

    /**
     * Extras key for the page number. onCreate reads it with a default of -1, which matches no
     * constant, so a Bundle without it reaches the default branch of switchFragment.
     */
    private static final String KEY_FRAGMENT = "switch_fragment";

    private static final int STATISTICAL_ANALYSIS = 88; // 统计分析
    private static final int STUDENT_EXAM_STATISTICAL = 89; // 授课班级学生考试统计
    private static final int STUDY_SITUATION = 90; // 答题情况分析


    private static final int HE_HAND_IN = 112;
    private static final int SCHEDULE_LIST = 111;
    private static final int COPY_HOMEWORK = 110;
    private static final int CHANGE_PASSWORD = 108;
    private static final int CHANGE_SCORE = 107;
    private static final int PHOTO_PREVIEW = 105;
    private static final int COLLECTION_VIDEO = 103;
    private static final int COLLECTION_TOPIC  = 102;


    private static final int SETTING = 99;
    private static final int ASSIGN_TOPIC_OTHER_INFO = 96;
    private static final int ASSIGN_TOPIC = 95;
    private static final int ASSIGN_HOMEWORK = 94;

    /**
     * CA_QRCODE, CA_QDM and CA_QUESTION are not set directly by a dedicated launcher;
     * createCA4TypeDetail picks one of them from its type argument.
     */
    private static final int CHECK_ATTENDANCE = 113;
    private static final int NEW_CHECK_ATTENDANCE = 114;
    private static final int CA_QDM = 115;
    private static final int CA_VIEW_ALL = 116;
    private static final int CA_DETAIL = 117;
    private static final int HOMEWORK_LIST = 118;
    private static final int CA_DETAIL_STUDENT = 119;
    private static final int SCHEDULE_NEW = 120;
    private static final int STUDENT_LIST = 121;
    private static final int SCHEDULE_DETAIL = 122;
    private static final int CA_QRCODE = 123;
    private static final int SELECT_CHAPTER_DIALOG = 124;

    /**
     * createExamList puts HOMEWORK_LIST with he_type 3, not EXAM_LIST, so that launcher opens
     * HomeworkTeacherFragment; the EXAM_LIST case opens ExamTeacherFragment only when some caller
     * puts this key.
     */
    private static final int EXAM_LIST = 125;
    private static final int INFO_CENTER = 126;
    private static final int QA_DETAIL = 127;
    private static final int CA_QUESTION = 128;
    private static final int BIND_PHONE = 129;
    private static final int QUESTION_DETAIL = 130;
    private static final int HE_TAB = 131;

    /**
     * Both course launchers fill the same two extras, "key_class_id" and "key_fragment_title", and
     * differ only in the page key, which selects ClassInfoFragment or ClassModifyFragment.
     */
    private static final int COURSE_INFO = 132; // 课程信息
    private static final int COURSE_MODIFY = 133; // 课程管理
    private static final int CHOSSE_SCHOOL = 134; //选择学校

    /**
     * Holds the listener handed to createSelectChapterDialog, since it is not put into the Bundle.
     * It is static, so it outlives the call and is shared by every instance of this activity. A
     * second call before the first activity is created overwrites the first listener.
     * switchFragment clears it once it is attached.
     */
    private static Object pendingListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before switchFragment, because the replace call there needs
        // R.id.switchContainer to exist in activity_switch_fragment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_fragment);
        Intent intent = getIntent();
        // When there is no Intent or it has no extras, switchFragment is not called, and the
        // screen shows only the inflated layout.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key gives -1. For example, createCA4TypeDetail called with type 3 puts
                // no key, so -1 reaches switchFragment and BlankFragment is shown.
                int fragmentIndex = bundle.getInt(KEY_FRAGMENT, -1);
                // The extras Bundle that held the key is passed on whole, so most fragments
                // receive the KEY_FRAGMENT entry among their arguments. On activity recreation
                // this line runs again and replaces any restored fragment with a new one built
                // from the same extras.
                switchFragment(fragmentIndex, bundle);
            }
        }
    }

    /**
     * 学生作业列表
     *
     * @param context
     */
    public static void studentHomework(Context context) {
        // Most launchers follow this pattern: an explicit Intent, a fresh Bundle with the page key
        // plus arguments, then startActivity. This one adds no FLAG_ACTIVITY_NEW_TASK, so the
        // caller's context should be an Activity; starting from a non-activity context needs that
        // flag.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, STUDENT_HOMEWORK_LIST);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 最新课程
     *
     * @param context
     */
    public static void latestCourses(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, LATEST_COURSES);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 时政热点
     *
     * @param context
     */
    public static void hotNewsList(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, HOT_NEWS_LIST);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the chapter picker page, ChapterDialogFragment. The listener is parked in
     * pendingListener instead of the Bundle, so this call and the activity's onCreate must happen
     * in that order with no other call of this method in between.
     */
    public static void createSelectChapterDialog(Context context, int courseId, OnItemClickListener onItemClickListener){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, SELECT_CHAPTER_DIALOG);
        // course_id is the only page argument the dialog receives through its Bundle.
        bundle.putInt("course_id", courseId);
        pendingListener = onItemClickListener;
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Puts no is_edit flag, and Bundle.getBoolean on a missing key returns false, which tells this
     * page apart from the edit launcher below.
     */
    public static void createScheduleNew(Context context){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, SCHEDULE_NEW);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reuses the SCHEDULE_NEW page key, so ScheduleNewFragment serves both creating and editing.
     * The is_edit flag, the record id and its fields are what mark the edit case.
     */
    public static void createScheduleEdit(Context context, int id, String title, String time, String content){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, SCHEDULE_NEW);
        bundle.putBoolean("is_edit", true);
        bundle.putInt("id", id);
        bundle.putString("title", title);
        // The time argument is stored under the key "date", not "time", so the reading side must
        // use "date".
        bundle.putString("date", time);
        bundle.putString("content", content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 四种类型点名查看详情
     * @param context
     * @param type 课堂点名类型
     */
    public static void createCA4TypeDetail(Context context, int type, int courseId, int timeSec, int attendanceId){
        // Picks one of three attendance detail pages from type and gives each the same three ids.
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // Worked mapping: type 1 gives CA_QRCODE (123) and CAQRCodeFragment, type 2 gives CA_QDM
        // (115) and CAQdmFragment, and type 4 gives CA_QUESTION (128) and CAQuestionFragment. Any
        // other value puts no page key at all.
        switch (type){
            case 1:
                bundle.putInt(KEY_FRAGMENT, CA_QRCODE);
                break;
            case 2:
                bundle.putInt(KEY_FRAGMENT, CA_QDM);
                break;
            case 4:
                bundle.putInt(KEY_FRAGMENT, CA_QUESTION);
                break;
        }
        // These ids are put whatever the type, so even the BlankFragment fallback carries them in
        // the extras, though that branch does not pass them on.
        bundle.putInt("course_id", courseId);
        bundle.putInt("time_sec", timeSec);
        bundle.putInt("attendance_id",attendanceId);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 开始新课堂点名
     * @param context
     * @param courseId 课程Id
     * @param courseName 课程名称
     */
    public static void createCheckAttendance(Context context, int courseId, String courseName) {
        // Opens CheckAttendanceFragment with the course id and name. The NEW_TASK flag lets this
        // be called from a non-activity context.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CHECK_ATTENDANCE);
        bundle.putInt("course_id", courseId);
        bundle.putString("course_name", courseName);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 学生人数
     * @param context
     * @param courseId 课程Id
     * @param courseName 课程名称
     */
    public static void createStudentList(Context context, int courseId, String courseName){
        // Opens StudentListFragment with course_id and course_name. It adds the NEW_TASK flag like
        // createCheckAttendance.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, STUDENT_LIST);
        bundle.putInt("course_id", courseId);
        bundle.putString("course_name", courseName);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 作业列表
     * @param context
     * @param courseId 课程Id
     * @param courseName 课程名称
     */
    public static void createHomeworkList(Context context, int courseId, String courseName){
        // Opens HomeworkTeacherFragment in homework mode. he_type is fixed here, while
        // createExamList sets the other value on the same page key.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, HOMEWORK_LIST);
        bundle.putInt("course_id", courseId);
        bundle.putString("course_name", courseName);
        bundle.putInt("he_type",2); // 2=作业 3=考试
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens HETabFragment and, unlike createHomeworkList and createExamList, passes the caller's
     * he_type through unchanged.
     */
    public static void createHETabList(Context context, int courseId, String courseName, int type){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, HE_TAB);
        bundle.putInt("course_id", courseId);
        bundle.putString("course_name", courseName);
        bundle.putInt("he_type",type);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 考试列表
     * @param context
     * @param courseId 课程Id
     * @param courseName 课程名称
     */
    public static void createExamList(Context context, int courseId, String courseName){
        // Shares the HOMEWORK_LIST page key with createHomeworkList; only he_type differs, so
        // HomeworkTeacherFragment serves both lists.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, HOMEWORK_LIST);
        bundle.putInt("course_id", courseId);
        bundle.putString("course_name", courseName);
        bundle.putInt("he_type", 3); // 2=作业 3=考试
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the QUESTION_DETAIL page key, which switchFragment maps to
     * HeAnalysisQuestionListFragment. question_type is a String and assignment_id an int.
     */
    public static void createHeAnalysisQuestionList(Context context, int assignmentId, String questionType){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, QUESTION_DETAIL);
        bundle.putString("question_type", questionType);
        bundle.putInt("assignment_id", assignmentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 重新开始
     * @param courseId 课程Id
     */
    public static void createNewCheckAttendance(Context context, int courseId){
        // Opens CheckAttendanceNewFragment. Unlike createCheckAttendance, it passes only course_id
        // and no course_name.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, NEW_CHECK_ATTENDANCE);
        bundle.putInt("course_id", courseId);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens CAViewAllFragment with just course_id. There is no NEW_TASK flag, so an Activity
     * context is expected.
     */
    public static void createCAViewAll(Context context, int courseId){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CA_VIEW_ALL);
        bundle.putInt("course_id", courseId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens CADetailTabFragment. The argument order is attendanceId then courseId, the reverse of
     * createCA4TypeDetail's courseId then attendanceId.
     */
    public static void createCADetailTab(Context context, int attendanceId, int courseId){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CA_DETAIL);
        bundle.putInt("attendance_id", attendanceId);
        bundle.putInt("course_id",courseId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens CADetailStudentFragment with the course and one student's id, photo, name and number.
     */
    public static void createCADetailStudent(Context context, int courseId, long studentId, String studentPhoto, String studentName, String studentNo){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CA_DETAIL_STUDENT);
        bundle.putInt("course_id", courseId);
        // student_id is stored as a long here, while classStudent stores the same key as an int,
        // so each reading side must use the matching getter.
        bundle.putLong("student_id", studentId);
        bundle.putString("student_photo", studentPhoto);
        bundle.putString("student_name", studentName);
        bundle.putString("student_no", studentNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 视频评论列表
     *
     * @param context
     * @param videoId 视频Id
     */
    public static void videoComments(Context context, int videoId) {
        // Opens VideoCommentsFragment, passing video_id as its only argument.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, VIDEO_COMMENTS);
        bundle.putInt("video_id", videoId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 课程学生
     *
     * @param context
     * @param id        班级Id
     * @param studentId 学生Id
     * @param courseId  课程Id
     */
    public static void classStudent(Context context, int id, int studentId, int courseId) {
        // Opens ClassStudentFragment. "id" carries the class id, and student_id and course_id are
        // ints here.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CLASS_STUDENT);
        bundle.putInt("id", id);
        // student_id is stored as an int here, while createCADetailStudent puts the same key as a
        // long.
        bundle.putInt("student_id", studentId);
        bundle.putInt("course_id", courseId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 绑定手机号页面
     * @param context
     * @param newPhone 是不是新绑定手机
     * @param phoneNumber 绑定手机号
     */
    public static void createBindPhone(Context context, boolean newPhone, String phoneNumber){
        // Opens ChangeTelephoneFragment. new_phone selects first binding or change, and
        // phone_number is the number to show.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, BIND_PHONE);
        bundle.putBoolean("new_phone", newPhone);
        // "phone_number" is the same key that createChangePasswordFragment uses for its number.
        bundle.putString("phone_number", phoneNumber);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 用户资料完善
     *
     * @param context
     */
    public static void createUserInfo(Context context) {
        // The USER_INFO case builds UserInfoFragment without calling setArguments, so nothing in
        // this Bundle reaches the fragment.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, USER_INFO);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 答疑 列表
     *
     * @param context
     * @param courseId   课程Id
     * @param courseName 课程名称
     */
    public static void createQAList(Context context, int courseId, String courseName) {
        // Opens QAListFragment for one course. NEW_TASK allows a non-activity context.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, ANSWER_QUESTION);
        bundle.putInt("course_id", courseId);
        bundle.putString("course_name", courseName);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 我的问题列表
     * @param context
     * @param mustAnswered 是否是待解答
     */
    public static void createQAList(Context context, boolean mustAnswered){
        // Same page as the course overload, but it puts no course_id. It uses a fixed title in
        // course_name and adds the must_answered flag, which lets QAListFragment show the user's
        // own questions.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, ANSWER_QUESTION);
        bundle.putString("course_name","我的答疑");
        bundle.putBoolean("must_answered", mustAnswered);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens AnswerQuestionFragment for one question. The single argument, "id", identifies that
     * question.
     */
    public static void createQADetail(Context context, int id){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, QA_DETAIL);
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 统计分析
    public static void createStatisticalAnalysis(Context context, int assignmentId, String assignmentName, int assignmentState, int courseId, int chapterId) {
        // Opens StatisticalAnalysisFragment. The order of the puts does not matter because every
        // key is distinct, and the page key is put last with no effect on the others.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("assignment_id", assignmentId);
        bundle.putInt("course_id", courseId);
        bundle.putInt("chapter_id", chapterId);
        bundle.putInt("assignment_state", assignmentState);
        bundle.putString("assignment_name", assignmentName);
        bundle.putInt(KEY_FRAGMENT, STATISTICAL_ANALYSIS);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 授课班级学生考试统计
    public static void createStudentExamSituation( Context context, int courseId){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, STUDENT_EXAM_STATISTICAL);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 答题情况分析
    public static void createStudySituationAnalysis(Context context, int courseId){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, STUDY_SITUATION);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 待老师解答
    public static void createNotReplyQuestion( Context context ){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, NOT_REPLY_QUESTION);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 设置界面
    public static void createSettingFragment( Context context ){
        // The SETTING case creates SettingFragment without arguments, so only the page key travels
        // in this Bundle.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, SETTING);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void createAssignHomework(Context context){
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, ASSIGN_HOMEWORK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createAssignTopicOtherInfo(Context context,
                                           int assignmentId,
                                           int courseId,
                                           int chapterId,
                                           ArrayList<QuestionInfo> questionInfos,
                                           String chapterName,
                                           String assignName, String endTime, int time, int count, int assignType) {
        // Unlike most launchers, it starts from the Bundle built by
        // AssignTopicOtherInfoFragment.createBundle, then adds the page key and the assignment
        // fields to that same object.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = AssignTopicOtherInfoFragment.createBundle(courseId, chapterId, questionInfos, chapterName);
        bundle.putInt(KEY_FRAGMENT, ASSIGN_TOPIC_OTHER_INFO);

        // These puts extend the factory's Bundle. If a key here equals one the factory set, the
        // later put replaces it, so keep these key names distinct from the factory's.
        bundle.putInt("assignment_id", assignmentId);
        bundle.putString("name", assignName);
        bundle.putString("end_date", endTime);
        bundle.putInt("time", time);
        bundle.putInt("count", count);
        bundle.putInt("assignType", assignType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createAssignTopic(Context context,
                                         int courseId,
                                         int chapterId,
                                         int assignType) {
        // Opens AssignTopicFragment with a Bundle from its own factory that includes assignType.
        // The overload below omits assignType.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = AssignTopicFragment.createBundle(courseId, chapterId, assignType);
        bundle.putInt(KEY_FRAGMENT, ASSIGN_TOPIC);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void createAssignTopic(Context context,
                                         int courseId,
                                         int chapterId){
        // Same page as the three-argument overload, using the two-argument createBundle, so the
        // fragment gets no assignType from this path.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = AssignTopicFragment.createBundle(courseId, chapterId);
        bundle.putInt(KEY_FRAGMENT, ASSIGN_TOPIC);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createEditAssignment(Context context,
                                         int assignmentId,
                                         int courseId,
                                         int chapterId) {
        // Opens the same AssignTopicFragment page as createAssignTopic, adding the existing
        // assignment id under the fragment's own KEY_ASSIGN_ID constant so the key name is shared
        // with the reader.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = AssignTopicFragment.createBundle(courseId, chapterId);
        bundle.putInt(KEY_FRAGMENT, ASSIGN_TOPIC);
        bundle.putInt(AssignTopicFragment.KEY_ASSIGN_ID, assignmentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createAssignHomework(Context context,
                                            Bundle bundle) {
        // Writes the page key into the caller's Bundle object itself, so the caller sees that
        // entry afterwards. A null bundle throws NullPointerException on the put.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        bundle.putInt(KEY_FRAGMENT, ASSIGN_HOMEWORK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createCollectionTopicFragment( Context context ){
        // COLLECTION_TOPIC maps to CollectHomeworkFragment, which is created without setArguments.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, COLLECTION_TOPIC);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createHeHandInFragment( Context context, int assignmentId ){
        // Opens HeHandInFragment, with assignment_id as the only argument.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, HE_HAND_IN);
        bundle.putInt("assignment_id", assignmentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createCollectionVideoFragment( Context context ){
        // The COLLECTION_VIDEO case builds CollectionVideoFragment without arguments.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, COLLECTION_VIDEO);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createPhotoPreViewFragment(Context context, ArrayList<String> list){
        // Opens PhotoFragment on a list of photo strings.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, PHOTO_PREVIEW);
        // The list goes in as a String ArrayList under "photos". A null list is stored as null,
        // and what PhotoFragment does with that is up to it.
        bundle.putStringArrayList("photos", list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createChangeScoreFragment(Context context, String model){
        // CHANGE_SCORE maps to CorrectQuestionFragment. The model string is stored under the key
        // "itemId".
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CHANGE_SCORE);
        bundle.putString("itemId", model);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createChangePasswordFragment(Context context, boolean needPhone, String phoneNumber){
        // Opens ChangePasswordFragment from applibrary with the NEW_TASK flag, so it may be
        // started from a non-activity context.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CHANGE_PASSWORD);
        // need_phone and phone_number travel together; createBindPhone uses the same
        // "phone_number" key for ChangeTelephoneFragment.
        bundle.putBoolean("need_phone", needPhone);
        bundle.putString("phone_number", phoneNumber);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void createCopyHomeworkFragment(Context context, int assignmentId, String assignmentName){
        // Opens CopyEnableClassFragment with the id and name of the assignment to copy.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, COPY_HOMEWORK);
        bundle.putInt("assignment_id", assignmentId);
        bundle.putString("assignment_name", assignmentName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void scheduleListFragment( Context context ){
        // Opens ScheduleListFragment, whose arguments hold only the page key.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, SCHEDULE_LIST);
        intent.putExtras(bundle);
        // MyReceiver starts it from a receiver's context, which is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void createScheduleDetail(Context context, int scheduleId){
        // Opens ScheduleDetailFragment; schedule_id names the entry.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, SCHEDULE_DETAIL);
        bundle.putInt("schedule_id", scheduleId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void createInfoCenter(Context context){
        // Opens InfoCenterFragment. It gets a Bundle holding only the page key.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, INFO_CENTER);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /*
        课程信息
        @param context
        @param classId 班级Id
        @param fragmentTitle 页面标题
    */
    public static void createCourseInfo(Context context, Integer classId, String fragmentTitle) {
        // classId is an Integer: putInt unboxes it, so a null classId throws NullPointerException
        // before the activity starts.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, COURSE_INFO);
        // The same key names, "key_class_id" and "key_fragment_title", are used by
        // createCourseModify, so both fragments read one key set.
        bundle.putInt("key_class_id", classId);
        bundle.putString("key_fragment_title", fragmentTitle);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*
        课程管理
        @param context
    */
    public static void createCourseModify(Context context, Integer classId, String fragmentTitle) {
        // Same extras as createCourseInfo, including the unboxing of classId, but routed to
        // ClassModifyFragment.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, COURSE_MODIFY);
        bundle.putInt("key_class_id", classId);
        bundle.putString("key_fragment_title", fragmentTitle);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*
        选择学校
        @param context
    */
    public static void createChooseSchool(Context context) {
        // The CHOSSE_SCHOOL case builds its fragment through SchoolFragment.newInstance(bundle)
        // instead of setArguments.
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT, CHOSSE_SCHOOL);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Maps a page key to a new fragment instance, attaches the launch Bundle where the case calls
     * for it, and places the result in switchContainer. A case that leaves fragment null places
     * nothing.
     */
    private void switchFragment(int indexFragment, Bundle bundle) {
        // Starts as null so that cases which assign nothing can be detected by the check after the
        // switch.
        Fragment fragment = null;
        switch (indexFragment) {
            case LATEST_COURSES:
                break;
            case HOT_NEWS_LIST:
                break;
            case VIDEO_COMMENTS:
                // Most cases follow this pair: create the fragment, then setArguments with the
                // whole launch Bundle, page key included. setArguments must come before the
                // fragment is added.
                fragment = new VideoCommentsFragment();
                fragment.setArguments(bundle);
                break;
            case ANSWER_QUESTION:
                fragment = new QAListFragment();
                fragment.setArguments(bundle);
                break;
            case CLASS_STUDENT:
                fragment = new ClassStudentFragment();
                fragment.setArguments(bundle);
                break;
            case USER_INFO:
                // No setArguments here, so UserInfoFragment works without launch arguments.
                fragment = new UserInfoFragment();
                break;
            case STUDENT_HOMEWORK_LIST:
                break;
            case STATISTICAL_ANALYSIS:
                fragment = new StatisticalAnalysisFragment();
                fragment.setArguments(bundle);
                break;
            case CHECK_ATTENDANCE:
                fragment = new CheckAttendanceFragment();
                fragment.setArguments(bundle);
                break;
            case STUDENT_EXAM_STATISTICAL:
                // 没有对应页面，fragment 仍为 null
                if (fragment != null) fragment.setArguments(bundle);
                break;
            case STUDY_SITUATION:
                // 没有对应页面，fragment 仍为 null
                if (fragment != null) fragment.setArguments(bundle);
                break;
            case ASSIGN_HOMEWORK:
                // 没有对应页面，fragment 仍为 null
                if (fragment != null) fragment.setArguments(bundle);
                break;
            case SETTING:
                // SettingFragment is also created without arguments, as are the two collection
                // pages below.
                fragment = new SettingFragment();
                break;
            case ASSIGN_TOPIC_OTHER_INFO:
                fragment = new AssignTopicOtherInfoFragment();
                fragment.setArguments(bundle);
                break;
            case ASSIGN_TOPIC:
                fragment = new AssignTopicFragment();
                fragment.setArguments(bundle);
                break;
            case NOT_REPLY_QUESTION:
                // 没有对应页面，fragment 仍为 null
                if (fragment != null) fragment.setArguments(bundle);
                break;
            case COLLECTION_VIDEO:
                fragment = new CollectionVideoFragment();
                break;
            case COLLECTION_TOPIC:
                fragment = new CollectHomeworkFragment();
                break;
            case CHANGE_SCORE:
                fragment = new CorrectQuestionFragment();
                fragment.setArguments(bundle);
                break;
            case CHANGE_PASSWORD:
                fragment = new ChangePasswordFragment();
                fragment.setArguments(bundle);
                break;
            case COPY_HOMEWORK:
                fragment = new CopyEnableClassFragment();
                fragment.setArguments(bundle);
                break;
            case PHOTO_PREVIEW:
                fragment = new PhotoFragment();
                fragment.setArguments(bundle);
                break;
            case SCHEDULE_LIST:
                fragment = new ScheduleListFragment();
                fragment.setArguments(bundle);
                break;
            case HE_HAND_IN:
                fragment = new HeHandInFragment();
                fragment.setArguments(bundle);
                break;
            case NEW_CHECK_ATTENDANCE:
                fragment = new CheckAttendanceNewFragment();
                fragment.setArguments(bundle);
                break;
            case CA_QDM:
                fragment = new CAQdmFragment();
                fragment.setArguments(bundle);
                break;
            case CA_VIEW_ALL:
                fragment = new CAViewAllFragment();
                fragment.setArguments(bundle);
                break;
            case CA_DETAIL:
                fragment = new CADetailTabFragment();
                fragment.setArguments(bundle);
                break;
            case HOMEWORK_LIST:
                fragment = new HomeworkTeacherFragment();
                fragment.setArguments(bundle);
                break;
            case CA_DETAIL_STUDENT:
                fragment = new CADetailStudentFragment();
                fragment.setArguments(bundle);
                break;
            case SCHEDULE_NEW:
                fragment = new ScheduleNewFragment();
                fragment.setArguments(bundle);
                break;
            case STUDENT_LIST:
                fragment = new StudentListFragment();
                fragment.setArguments(bundle);
                break;
            case SCHEDULE_DETAIL:
                fragment = new ScheduleDetailFragment();
                fragment.setArguments(bundle);
                break;
            case CA_QRCODE:
                fragment = new CAQRCodeFragment();
                fragment.setArguments(bundle);
                break;
            case SELECT_CHAPTER_DIALOG:
                fragment = new ChapterDialogFragment();
                // The cast below requires that createSelectChapterDialog put an
                // OnItemClickListener in pendingListener. If the field is null, for example after
                // recreation, the dialog gets no listener.
                if (pendingListener != null){
                    ((ChapterDialogFragment)fragment).setOnItemClickListener((OnItemClickListener)pendingListener);
                    // Cleared at once, so a later chapter dialog launch cannot pick up this
                    // listener and the static field stops referring to it.
                    pendingListener = null;
                }
                // Arguments are set after the listener; both are on the fragment before the
                // transaction adds it.
                fragment.setArguments(bundle);
                break;
            case EXAM_LIST:
                fragment = new ExamTeacherFragment();
                fragment.setArguments(bundle);
                break;
            case INFO_CENTER:
                fragment = new InfoCenterFragment();
                fragment.setArguments(bundle);
                break;
            case QA_DETAIL:
                fragment = new AnswerQuestionFragment();
                fragment.setArguments(bundle);
                break;
            case CA_QUESTION:
                fragment = new CAQuestionFragment();
                fragment.setArguments(bundle);
                break;
            case BIND_PHONE:
                fragment = new ChangeTelephoneFragment();
                fragment.setArguments(bundle);
                break;
            case QUESTION_DETAIL:
                fragment = new HeAnalysisQuestionListFragment();
                fragment.setArguments(bundle);
                break;
            // HE_TAB is reached only from createHETabList, whose he_type decides what the tabs
            // show.
            case HE_TAB:
                fragment = new HETabFragment();
                fragment.setArguments(bundle);
                break;
            case COURSE_INFO:
                fragment = new ClassInfoFragment();
                fragment.setArguments(bundle);
                break;
            case COURSE_MODIFY:
                fragment = new ClassModifyFragment();
                fragment.setArguments(bundle);
                break;
            case CHOSSE_SCHOOL:
                // The factory receives the Bundle, so this case has no separate setArguments call.
                fragment = SchoolFragment.newInstance(bundle);
                break;
            default:
                // Reached by -1 from a missing key and by any number without a case; BlankFragment
                // gets no arguments.
                fragment = new BlankFragment();
                break;
        }
        // Cases that leave fragment null skip the transaction, so the container stays as the
        // layout left it.
        if (fragment != null) {
            // replace removes whatever fragment is in switchContainer and adds this one. commit
            // schedules the transaction instead of running it immediately, and its position in
            // onCreate puts it before any saved state.
            getSupportFragmentManager().beginTransaction().replace(R.id.switchContainer, fragment).commit();
        }
    }
}
