package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Assign a homework, edit an assignment, and the rules on the way. */
public class AssignTest extends AppTest {
    private long lastFab;

    /** From the home tab's link: class, chapter, three kinds of question, the other info. */
    @Test
    public void assignFromTheHomeTabShowsInTheCourse() throws Exception {
        login();
        run("tap Set homework");
        assertShows(host.screen(), "ClassAndChapterDialogFragment", "Calculus I, class B");
        run("tap Calculus I, class A", "tap Chapter 1 Limits");
        assertShows(host.screen(), "AssignTopicFragment", "满分：0");

        // Single choice, one question for 80 points, from the white list (whose page opens).
        fab();
        run("tap 单选题", "tap layout_title_number", "tap 1", "tap layout_item_all_score");
        scrollTo(80);
        run("tap 80", "tap layout_from_the_white_list", "tap yes_tv", "wait 1000");
        String page = host.screen();
        assertShows(page, "WebViewActivity", "白名单");
        assertShows(page, "单选题", "[白名单] lim(x->infinity) (1+1/x)^x equals", "lim(x->0) sin(x)/x equals", "白名单中1题");
        run("back", "tap action_commit");
        // An entry problem of one business group; the other kinds as they come.
        fab();
        run("tap 业务题", "tap layout_title_number", "tap Tables of values near a point", "tap action_commit",
                "tap layout_item_all_score", "tap 10", "tap action_commit");
        fab();
        run("tap 判断题", "tap layout_title_number", "tap 1", "tap layout_item_all_score", "tap 10", "tap action_commit");
        assertShows(host.screen(), "满分：100", "单选题：每题80.0分，共1题，80分",
                "业务题：每题10.0分，共1题，10分", "判断题：每题10.0分，共1题，10分");

        run("tap action_next", "type job_title_ed Limits check-up", "tap layout_deadline", "tap 确定",
                "tap layout_answer_time", "tap 确定", "tap layout_answer_number", "tap 2", "tap layout_release", "tap yes_tv", "wait 1000");
        assertShows(host.screen(), "AssignTopicOtherInfoFragment", "不限制", "answer_number_tv AppCompatTextView \"2\"", "release_tv AppCompatTextView \"是\"");
        run("tap action_commit", "wait 1000");
        assertEquals("作业布置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shows("MainActivity").contains("ClassAndChapterDialogFragment"));

        JsonObject a = server.find("assignments", "name", "Limits check-up");
        assertEquals(13, a.get("status").getAsInt());
        assertEquals(2, a.get("assignNums").getAsInt());
        assertEquals("@I_11,I_12,#G_8,#0,1,", a.get("entriesInfo").getAsString());
        assertEquals("[{\"id\":2,\"score\":80},{\"id\":4,\"score\":10},{\"id\":8,\"score\":10}]", a.get("questions").toString());

        run("tap 课程", "tap course_title_tv", "tap homework_ll", "tap 进行中");
        shows("Limits check-up", "Chapter 1 Limits", "Chain rule exercise");
    }

    /** Edit an unreleased homework: its kinds and info come back; the change is kept and shows. */
    @Test
    public void editAnAssignmentKeepsTheChange() throws Exception {
        login();
        run("tap 课程", "tap course_title_tv", "tap homework_ll", "tap imageButton", "tap 编辑");
        assertShows(host.screen(), "AssignTopicFragment", "满分：17", "判断题：每题2.0分，共1题，2分",
                "案例分析题：每题15.0分，共1题，15分");
        run("tap 案例分析题：每题15.0分，共1题，15分");
        assertShows(host.screen(), "EditTopicDialogFragment", "案例分析题");
        run("tap layout_item_all_score");
        scrollTo(98);
        run("tap 98", "tap action_commit");
        assertShows(host.screen(), "满分：100", "案例分析题：每题98.0分，共1题，98分");

        run("tap action_next");
        assertShows(host.screen(), "AssignTopicOtherInfoFragment", "Integrals exercise 2", "2027-01-12 23:59:00");
        run("type job_title_ed Integrals, the tank problem", "tap action_commit", "wait 1000");
        assertEquals("作业修改成功", ShadowToast.getTextOfLatestToast());
        assertShows(shows("HETabFragment"), "Integrals, the tank problem");

        JsonObject a = server.get("assignments", 7);
        assertEquals("Integrals, the tank problem", a.get("name").getAsString());
        assertEquals(12, a.get("status").getAsInt());
        assertEquals("[{\"id\":19,\"score\":2},{\"id\":21,\"score\":98}]", a.get("questions").toString());
    }

    /** What assigning refuses: a total other than 100, a kind without its count, a missing title or
     *  deadline, and (the server) more white-listed questions than the list holds. */
    @Test
    public void assigningRefusesWhatIsMissing() throws Exception {
        login();
        run("tap 课程", "tap course_title_tv", "tap homework_ll", "tap create_mi", "tap Chapter 1 Limits", "tap action_next");
        assertEquals("总分必须为100分", ShadowToast.getTextOfLatestToast());
        assertShows(host.screen(), "AssignTopicFragment");

        fab();
        run("tap 单选题", "tap layout_item_all_score", "tap 5");
        assertEquals("请先编辑题目数量", ShadowToast.getTextOfLatestToast());
        run("tap action_commit");
        assertEquals("请设置题目数量", ShadowToast.getTextOfLatestToast());
        assertShows(host.screen(), "NumberDialogFragment", "题目数量");
        run("tap 2");
        Thread.sleep(2100);
        run("tap layout_item_all_score");
        scrollTo(100);
        run("tap 100", "tap layout_from_the_white_list", "tap yes_tv", "wait 1000", "back", "tap action_commit", "tap action_next");

        run("tap action_commit", "wait 1000");
        assertEquals("请输入作业标题", ShadowToast.getTextOfLatestToast());
        run("type job_title_ed Limits quiz", "tap action_commit", "wait 1000");
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
        int before = server.list("assignments").size();
        run("tap layout_deadline", "tap 确定", "tap action_commit", "wait 1000");
        assertEquals("白名单中的单选题只有1道", ShadowToast.getTextOfLatestToast());
        assertShows(host.screen(), "AssignTopicOtherInfoFragment");
        assertEquals(before, server.list("assignments").size());
    }

    /** The class picker over two pages: its note heads the list once, a refresh starts again, a chapter page stays. */
    @Test
    public void classPickerPagesAndRefreshes() throws Exception {
        for (int i = 1; i <= 10; i++) {
            JsonObject c = server.get("courses", 1).deepCopy();
            c.remove("id");
            c.addProperty("title", "Elective " + i);
            c.addProperty("curriculumId", 900 + i);
            c.addProperty("startDate", "2020-01-01 00:00:00");
            server.insert("courses", c);
        }
        login();
        run("tap Set homework");
        shows("每个班级的试卷各不相同", "Calculus I, class B");
        XRecyclerView classes = (XRecyclerView) host.find("class_recyclerView", true);
        // The refresh header, the note, classes A and B and electives 1 to 9.
        assertEquals(13, classes.getAdapter().getItemCount());
        classes.loadMore();
        assertEquals(14, itemsOnceSettled(classes));
        classes.refresh();
        assertEquals(13, itemsOnceSettled(classes));

        run("tap Calculus I, class A");
        shows("选择章节", "Chapter 1 Limits");
        ((XRecyclerView) host.find("chapter_recyclerView", true)).refresh();
        Thread.sleep(500);
        host.pump();
        assertShows(run("tap Chapter 1 Limits"), "AssignTopicFragment");
    }

    // ---- steps ----

    /** The list's item count once the server has answered. */
    private int itemsOnceSettled(XRecyclerView list) throws Exception {
        Thread.sleep(500);
        host.pump();
        return list.getAdapter().getItemCount();
    }

    private void login() throws Exception {
        loginAsTeacher();
        shows("Set homework");
    }

    /** The add button lets one tap through in two seconds. */
    private void fab() throws Exception {
        long wait = lastFab + 2100 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        run("tap fab");
        lastFab = System.currentTimeMillis();
    }

    /** Swipes the number list shown on until this number is on screen. */
    private void scrollTo(int number) throws Exception {
        for (int i = 0; i < 15 && !host.screen().contains("textView AppCompatTextView \"" + number + "\""); i++) {
            run("swipe chapter_recyclerView up");
        }
    }
}
