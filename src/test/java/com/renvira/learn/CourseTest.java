/*
 * Drives the teacher's course screens through the inherited host and fake server: the in-progress
 * and finished course lists, search, a class's dashboard and its tiles, creating and editing a
 * class, the class's students, and one student's card. Most tests start in openCourse, which logs
 * in and returns the dashboard text once its student counts show. Each test checks the screen text
 * and also reads the server's course, assignment and paper records to confirm what the taps
 * stored. Taps of the same button within two seconds are separated by a 2100 ms sleep so the
 * second one is not dropped.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** Courses and classes. */
public class CourseTest extends AppTest {

    @Test
    public void myCoursesInProgressAndFinished() throws Exception {
        loginAsTeacher();
        run("tap 课程");
        // The in-progress tab lists class B, then class A under the same month header, both marked
        // in progress.
        String inProgress = shows("Calculus I, class B");
        assertShows(inProgress, "\"开课中\"", "\"2026年09月\"", "\"Calculus I, class A\"", "\"进行中\"");
        run("tap 已结课");
        String done = shows("Probability Theory");
        // The finished tab groups its courses by month, and each row carries its own finished
        // label.
        assertShows(done, "\"2026年02月\"", "\"Linear Algebra\"", "\"2026年01月\"", "course_state_tv AppCompatTextView \"已结课\"");
        assertFalse(done.contains("Calculus I, class A") || done.contains("General Chemistry"));
    }

    @Test
    public void searchFindsCoursesAndShowsTheEmptyState() throws Exception {
        loginAsTeacher();
        run("tap 课程", "tap course_header_search_tv");
        // Before any query the search screen lists the courses of both tabs.
        assertShows(shows("SearchActivity", "Probability Theory", "Calculus I, class B"), "Linear Algebra");
        // The query is upper case and still finds "Linear Algebra", so the match ignores case.
        run("type search_et ALGEBRA", "enter search_et");
        String found = shows("Linear Algebra");
        assertFalse(found.contains("Calculus I, class A"));
        run("type search_et topology", "enter search_et");
        // A query that matches nothing shows the empty placeholder, and the screen has no rows
        // left over from the earlier result.
        assertShows(shows("\"暂无数据\""), "SearchActivity");
        assertFalse(host.screen().contains("Linear Algebra"));
    }

    @Test
    public void dashboardShowsSummariesAndEachTileOpensItsScreen() throws Exception {
        String board = openCourse("Calculus I, class A");
        // These are the seeded class A summaries: attendance rate, homework, in-class work, exams,
        // students (4 joined, 2 waiting) and Q&A.
        assertShows(board, "toolbar_title AppCompatTextView \"Calculus I, class A\"", "平均签到率：75.0%", "签到中",
                "homework_tv AppCompatTextView \"未发布：2  进行中：2  已截止：3\"", "exam_tv AppCompatTextView \"未发布：1  进行中：1  已截止：1\"",
                "class_tv AppCompatTextView \"未发布：1  进行中：1  已截止：1\"", "已加入：4  待审核：2", "未回复：1  已回复：1");
        // Each pair is a tile's view id and the fragment that the tile opens.
        String[][] tiles = {{"check_attendance_ll", "CAQdmFragment"}, {"homework_ll", "HETabFragment"}, {"class_ll", "HETabFragment"},
                {"exam_ll", "HETabFragment"}, {"student_ll", "StudentListFragment"}, {"qa_ll", "QAListFragment"},
                {"course_layout", "ClassInfoFragment"}, {"up_ll", "ClassModifyFragment"}};
        for (String[] tile : tiles) {
            assertShows(run("tap " + tile[0]), tile[1]);
            // Going back after each tile puts the next tap on the dashboard again.
            assertShows(run("back"), "TheClassActivity");
        }
    }

    @Test
    public void aFinishedCourseOpensOnlyItsEditScreen() throws Exception {
        loginAsTeacher();
        run("tap 课程");
        run("tap 已结课");
        shows("Linear Algebra");
        run("tap Linear Algebra");
        shows("TheClassActivity", "已加入：3  待审核：0");
        for (String tile : new String[]{"check_attendance_ll", "homework_ll", "student_ll", "course_layout"}) {
            // The reset keeps an earlier tile's toast from passing the check for this tile.
            ShadowToast.reset();
            assertShows(run("tap " + tile), "TheClassActivity");
            // Every tile on the list is refused with the same toast while the dashboard stays in
            // place. Only the edit tile, checked next, still opens.
            toast("当前班级已结课，如有需要，请修改班级信息！");
        }
        assertShows(run("tap up_ll"), "ClassModifyFragment");
    }

    @Test
    public void createAClassThenItsInfo() throws Exception {
        loginAsTeacher();
        shows("Class work");
        // The home menu's "New class" key is only reached after a swipe left.
        run("swipe recyclerView left", "tap New class");
        assertShows(shows("CreateClassDialogFragment"), "创建班级");
        // time_tv submits the form. With the school field empty it is refused before any other
        // check.
        run("tap time_tv");
        toast("学校信息不能为空");
        run("type create_class_school_et Calculus II, class C", "type create_class_authCode_et CALA01",
                "tap create_class_open_day_ll", "tap 确定", "tap create_class_end_day_ll", "tap 确定");
        // The date pickers are confirmed unchanged, so both dates are today's.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertShows(host.screen(), "create_class_open_day_tv AppCompatTextView \"" + today + "\"", "create_class_end_day_tv AppCompatTextView \"" + today + "\"");
        Thread.sleep(2100);
        run("tap time_tv");
        // "CALA01" is class A's grant code, so the server refuses it as taken.
        toast("该授权码已被其他班级使用");
        run("type create_class_authCode_et CALC03");
        Thread.sleep(2100);
        run("tap time_tv");
        // A free code creates the class and opens its info screen with the teacher's name and
        // school.
        String info = shows("ClassInfoFragment", "班级：Calculus II, class C");
        assertShows(info, "创建成功", "老师：Li Ming", "学校：North River University", today + " 至 " + today, "授权码：CALC03");
        JsonObject course = server.find("courses", "grantCode", "CALC03");
        // The new course is stored for teacher 1 with courseStatus 2.
        assertEquals(1, course.get("teacherId").getAsInt());
        assertEquals(2, course.get("courseStatus").getAsInt());
        // The new class is found in search, which lists courses from both tabs.
        run("back", "tap 课程", "tap course_header_search_tv");
        shows("SearchActivity", "Calculus II, class C");
    }

    @Test
    public void classInfoShowsItsQrCodeAndSharesTheCard() throws Exception {
        openCourse("Calculus I, class B");
        assertShows(run("tap course_layout"), "ClassInfoFragment", "班级：Calculus I, class B", "授权码：CALB02", "2026-09-01 至 2027-01-15");
        ImageView qr = (ImageView) host.find("class_info_qrcode_iv", true);
        // The QR code is rendered into the image view as a bitmap.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // OnekeyShare.SHOWN keeps each shown share. Its size before the tap is the index of the
        // entry that the tap adds.
        int shown = OnekeyShare.SHOWN.size();
        run("tap toolbar_right");
        assertEquals(shown + 1, OnekeyShare.SHOWN.size());
        HashMap<String, Object> share = OnekeyShare.SHOWN.get(shown).getParams();
        assertEquals("Li Ming老师邀请您加入Calculus I, class B班级", share.get("title"));
        // The card is shared as a screenshot image, with the teacher's name and the class in the
        // title.
        assertTrue(String.valueOf(share.get("imagePath")).endsWith("screenshot.png"));
    }

    @Test
    public void editAClassNameDatesAndGrantCode() throws Exception {
        openCourse("Calculus I, class A");
        assertShows(run("tap up_ll"), "class_modify_name_tv AppCompatTextView \"Calculus I, class A\"", "class_modify_code_tv AppCompatTextView \"CALA01\"");
        run("tap class_modify_name_click_rl", "type textInputEditText Calculus I, group A", "tap action_save");
        shows("class_modify_name_tv AppCompatTextView \"Calculus I, group A\"");
        run("tap class_modify_endday_click_rl");
        // The end-date picker opens at the stored year, and confirming keeps the date, as the
        // stored endDate below shows.
        assertShows(host.screen(), "结课日期", "2027");
        run("tap 确定");
        // Confirming the grant-code dialog replaces CALA01 with a new code. It is read from the
        // server because it cannot be known beforehand.
        run("tap class_modify_code_click_rl", "tap 确定");
        JsonObject course = server.find("courses", "id", 1);
        String code = course.get("grantCode").getAsString();
        assertNotEquals("CALA01", code);
        shows("class_modify_code_tv AppCompatTextView \"" + code + "\"");
        assertEquals("Calculus I, group A", course.get("title").getAsString());
        // The date is stored with a midnight time part.
        assertEquals("2027-01-15 00:00:00", course.get("endDate").getAsString());
        run("back", "tap course_layout");
        assertShows(shows("班级：Calculus I, group A"), "授权码：" + code, "2026-09-01 至 2027-01-15");
    }

    @Test
    public void studentsOfAClassJoinedAndWaitingApproveRefuseRemove() throws Exception {
        openCourse("Calculus I, class A");
        run("tap student_ll");
        String joined = shows("StudentListFragment", "Zhou Min");
        assertShows(joined, "\"已加入\"", "\"待审核\"", "Wang Fang", "Chen Jie", "Liu Yang");
        assertFalse(joined.contains("Sun Lei"));
        // Batch mode with nothing checked is refused with a toast.
        run("tap 批量", "tap 移除");
        toast("请先选择学生");
        // The second joined row is Chen Jie's, so confirming removes her.
        run("tap adapter_course_student_check_cb#2", "tap 移除", "tap 确定");
        shows("\"批量\"");
        assertFalse(host.screen().contains("Chen Jie"));
        run("tap 待审核");
        assertShows(shows("Wu Qing"), "Sun Lei");
        // The first waiting row is approved. The next batch again takes the first row, which is
        // now the other waiting student, and refuses it. That empties the tab.
        run("tap 批量", "tap adapter_course_student_check_cb#1", "tap 通过", "tap 确定");
        toast("已通过");
        run("tap 批量", "tap adapter_course_student_check_cb#1", "tap 拒绝", "tap 确定");
        toast("已拒绝");
        shows("暂无内容");
        run("tap 已加入");
        joined = shows("Sun Lei");
        assertShows(joined, "Wang Fang", "Liu Yang", "Zhou Min");
        assertFalse(joined.contains("Wu Qing") || joined.contains("Chen Jie"));
        JsonObject course = server.find("courses", "id", 1);
        // Four ids remain joined: Chen Jie's is gone and Sun Lei's added. Nobody is left waiting.
        assertEquals("[101,103,104,105]", course.get("students").toString());
        assertEquals("[]", course.get("waiting").toString());
        // The dashboard counts follow when the test goes back: 4 joined, 0 waiting.
        assertShows(run("back"), "已加入：4  待审核：0");
    }

    @Test
    public void oneStudentsCardScoresAndAPaper() throws Exception {
        openCourse("Calculus I, class A");
        run("tap student_ll");
        shows("StudentListFragment", "Wang Fang");
        run("tap Wang Fang");
        // The card opens on its first tab, whose rows are grouped by month and each show the
        // score, the number of attempts and the last submission.
        String card = shows("ClassStudentFragment", "Limits exercise 1");
        assertShows(card, "name_tv AppCompatTextView \"Wang Fang\"", "number_tv AppCompatTextView \"S2021001\"", "\"课后\"", "\"课堂\"", "\"考试\"",
                "\"2026年12月\"", "Derivatives exercise 2", "Chapter 2 Derivatives", "15.0分  答题1次", "最后提交：2026-12-12",
                "20.0分  答题2次", "22.0分  答题1次");
        assertShows(run("tap 课堂"), "In-class limits check", "10.0分  答题1次");
        run("tap 课后");
        assertShows(run("tap Derivatives exercise 2"), "WebViewActivity", "查看试卷");
        // Robolectric does not render the page, so the paper is found from the URL the WebView
        // last loaded. The regex keeps the digits after "page/paper/".
        String url = shadowOf((WebView) host.activity().findViewById(R.id.webView)).getLastLoadedUrl();
        JsonObject paper = server.find("papers", "id", url.replaceAll(".*page/paper/(\\d+).*", "$1"));
        // The URL is the failure message, so a miss shows which page was loaded.
        assertNotNull(url, paper);
        assertEquals(101, paper.get("studentId").getAsInt());
        // The paper belongs to Wang Fang (101), and its assignment is the row that was tapped.
        assertEquals("Derivatives exercise 2", server.find("assignments", "id", paper.get("assignmentId").getAsInt()).get("name").getAsString());
    }

    /** Logs in, opens the course tab and the course's dashboard. */
    private String openCourse(String title) throws Exception {
        loginAsTeacher();
        run("tap 课程");
        shows(title);
        run("tap " + title);
        // Waiting for the joined count makes sure the dashboard's summaries have loaded before the
        // caller reads them.
        return shows("TheClassActivity", "已加入：");
    }
}
