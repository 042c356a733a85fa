/*
 * Drives the teacher's attendance screens end to end and checks each step twice: against the
 * screen text that run returns and against the JSON records the inherited server holds. Each test
 * opens a class's records through records, then taps through the list, the check screens, the
 * detail and the overview. The private helpers read the server's state back. latest takes the last
 * attendance record, state and student find one student's entry in a record's states array, and
 * labels reads the pie chart's slice labels. Where two taps of the same button follow each other,
 * the test sleeps 2100 ms, as HomeworkTest's afterThrottle does for the two-second click throttle.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Attendance records, a new attendance, the course's overview and one student's record. */
public class AttendanceTest extends AppTest {

    /** From the home menu's Attendance link, the records of the class picked (1 class A, 2 class B). */
    private String records(int classIndex) throws Exception {
        // The quoted link text is looked for before the taps, so the taps do not run against a
        // home screen that has not shown it yet.
        loginAsTeacher();
        shows("\"Attendance\"");
        return run("tap Attendance", "tap textView#" + classIndex);
    }

    @Test
    public void recordsOpenOneGoesToItsScreenClosedOneToItsDetailWhereAStateChanges() throws Exception {
        // Class A's list holds the running check ("签到中") next to records of all three kinds,
        // grouped under a month header.
        String list = records(1);
        assertShows(list, "CheckAttendanceFragment", "签到中", "签到码签到", "做题签到", "二维码签到", "2026年09月", "2026-09-08 10:00");

        // the open record (the running code check) goes to the code screen, with the server's state
        String open = run("tap check_attendance_ll#1");
        assertShows(open, "CAQdmFragment", "签到码", "7315", "签到人数：1/4", "结束签到");
        run("back");

        // a closed one (the QR check of 2026-09-08) goes to its detail by state
        String detail = run("tap check_attendance_ll#4");
        assertShows(detail, "CADetailTabFragment", "Wang Fang", "Chen Jie");

        // Wang Fang (first of the attended) is put on leave through her row's menu
        String menu = run("tap imageButton#1");
        assertShows(menu, "menu item \"请假\"");
        // The menu hides the item for the state the student already has, so an attended student
        // gets no "attend" item.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.ca_attend_menu).isVisible());
        run("tap 请假");
        // The change is written to the server: in record 1, student 101 now has attendanceType 4,
        // the type behind the "请假" item.
        assertEquals(4, student(1, 101).get("attendanceType").getAsInt());
        // The current tab is re-read without another tap. She must be gone from the attended tab
        // while Chen Jie stays.
        String after = host.screen();
        assertShows(after, "Chen Jie");
        assertFalse(after.contains("Wang Fang"));
        assertShows(run("tap 请假"), "Wang Fang");

        // the counts of the course follow
        assertShows(run("back", "tap 考勤总览"), "Wang Fang S2021001", "出勤：1  缺勤：0  迟到：1  请假：1");
    }

    @Test
    public void newAttendanceByQrCodeByCodeAndByQuestionStoppedOrCancelled() throws Exception {
        // Class B has three students, so every count reads "/3".
        records(2);
        // QR code, two minutes long
        run("tap 发起考勤", "tap time_ll");
        // The third entry of the time list is two minutes. The server stores it in seconds, as 2 ×
        // 60 = 120.
        assertShows(run("tap textView#3"), "2分钟");
        assertShows(run("tap ca_qrcode_ll"), "CAQRCodeFragment", "倒计时：2分0秒", "开始签到");
        String started = run("tap start_btn");
        assertShows(started, "签到人数：0/3", "结束签到");
        JsonObject qr = latest();
        // Type 1 is the QR check here and type 4 the question check further on. The QR content is
        // generated with the "ca-" prefix.
        assertEquals(1, qr.get("type").getAsInt());
        assertEquals(120, qr.get("length").getAsInt());
        assertTrue(qr.get("content").getAsString().startsWith("ca-"));

        // a student signs in: the next refresh shows it
        state(qr, 104).addProperty("attendanceType", 1);
        shows("签到人数：1/3");
        // During a running check start_btn ends it, and "确定" confirms. The record stays in the
        // list without the running mark, and the server flags it closed = 1.
        String list = run("tap start_btn", "tap 确定");
        assertShows(list, "CheckAttendanceFragment", "二维码签到");
        assertFalse(list.contains("签到中"));
        assertEquals(1, qr.get("closed").getAsInt());

        // code: a random code, started, then cancelled: it leaves no record
        run("tap 发起考勤", "tap ca_qdm_ll", "tap rnd_btn");
        String code = ((android.widget.TextView) host.find("content_et", true)).getText().toString();
        assertTrue(code.matches("\\d{4}"));
        assertShows(run("tap start_btn"), "签到人数：0/3", "取消签到");
        JsonObject byCode = latest();
        assertEquals(code, byCode.get("content").getAsString());
        // During a running code check rnd_btn becomes the cancel button ("取消签到"). The sleep lets
        // this second tap through the throttle.
        Thread.sleep(2100);
        list = run("tap rnd_btn", "tap 确定");
        assertShows(list, "CheckAttendanceFragment");
        // Cancelling deletes the record, so class B's list still counts three rows, the same as
        // after the QR check.
        assertNull(server.find("attendance", "id", byCode.get("id").getAsInt()));
        assertEquals(3, count(list, "check_attendance_ll"));

        // question: the chapter's choice questions, started, then stopped
        String question = run("tap 发起考勤", "tap ca_question_ll");
        assertShows(question, "CAQuestionFragment", "Chapter 1 Limits");
        assertShows(run("tap start_btn"), "签到人数：0/3", "结束签到");
        JsonObject byQuestion = latest();
        assertEquals(4, byQuestion.get("type").getAsInt());
        // The content is the values 21 and 22 of the chapter's choice questions, joined by '#'.
        assertEquals("21#22", byQuestion.get("content").getAsString());
        Thread.sleep(2100);
        list = run("tap start_btn", "tap 确定");
        assertShows(list, "做题签到", "二维码签到");
        assertEquals(1, byQuestion.get("closed").getAsInt());
    }

    @Test
    public void anEmptyCodeAndASecondRunningCheckAreRefused() throws Exception {
        // Class A starts with a running code check, which the second attempt meets.
        records(1);
        run("tap 发起考勤", "tap ca_qdm_ll", "tap start_btn");
        // An empty code is refused on the device before any request is sent.
        assertEquals("请输入签到码", ShadowToast.getTextOfLatestToast());
        // The count is taken after the first refusal. A second check in the same course must not
        // add a record either.
        int before = server.list("attendance").size();
        Thread.sleep(2100);
        String screen = run("type content_et 5555", "tap start_btn");
        assertEquals("该课程还有正在进行的签到", ShadowToast.getTextOfLatestToast());
        assertShows(screen, "开始签到");
        assertEquals(before, server.list("attendance").size());
    }

    @Test
    public void overviewChartAndOneStudentsRecord() throws Exception {
        records(1);
        String overview = run("tap 考勤总览");
        assertShows(overview, "CAViewAllFragment", "Zhou Min S2021004", "出勤：1  缺勤：2  迟到：0  请假：0");
        // Sorted on both sides because only the course totals are checked here: 7 attended, 2
        // absent, 2 late, 1 leave. The order is checked on the student screen.
        assertEquals(List.of("出勤7次", "缺勤2次", "迟到2次", "请假1次").stream().sorted().toList(), labels().stream().sorted().toList());

        // The fourth student row is Zhou Min's, the same row whose overview line the test checked
        // above.
        String student = run("tap layout_ca_info_student_item#4");
        assertShows(student, "CADetailStudentFragment", "Zhou Min", "S2021004", "2026-10-13", "2026-09-22", "2026-09-08");
        // The first absence text appears above the first attendance text in her list.
        assertTrue(student.indexOf("缺勤") < student.indexOf("出勤"));
        assertEquals(List.of("出勤1次", "缺勤2次", "迟到0次", "请假0次").stream().sorted().toList(), labels().stream().sorted().toList());
        // slices in type order, so that each takes its type's colour
        assertEquals(List.of("出勤1次", "迟到0次", "缺勤2次", "请假0次"), labels());
    }

    private static int count(String screen, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so n matches give n + 1 pieces even
        // at the end: "a#b#" split on "#" gives three pieces, so two matches. part is used as a
        // regular expression.
        return screen.split(part, -1).length - 1;
    }

    /** The labels of the pie chart on the screen. */
    private List<String> labels() {
        List<String> out = new ArrayList<>();
        // Reads the chart's one data set in slice order, without sorting.
        for (PieEntry e : ((PieChart) host.find("pie_chart", true)).getData().getDataSet().getValues()) out.add(e.getLabel());
        return out;
    }

    private JsonObject latest() {
        JsonObject last = null;
        // The record appended last is taken as the newest. If the list is empty, the result is
        // null.
        for (JsonElement e : server.list("attendance")) last = e.getAsJsonObject();
        return last;
    }

    private JsonObject student(int attendanceId, int studentId) {
        return state(server.find("attendance", "id", attendanceId), studentId);
    }

    private static JsonObject state(JsonObject record, int studentId) {
        // Returns the first entry whose studentId matches, or null if the record has no such
        // student.
        for (JsonElement e : record.getAsJsonArray("states")) {
            if (e.getAsJsonObject().get("studentId").getAsInt() == studentId) return e.getAsJsonObject();
        }
        return null;
    }
}
