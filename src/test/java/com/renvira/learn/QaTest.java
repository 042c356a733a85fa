/*
 * After loginAsTeacher, checks a course's Q&A and the home and profile Q&A lists, collected
 * questions paged by type, and collected videos. Screens are read as text, and row turns a visible
 * row into an indexed tap target. Answering and cancelling are checked both on screen and in the
 * server's records, which the tests read back after acting.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Q&A, collected questions, collected videos. */
public class QaTest extends AppTest {

    /** The part of the screen from the first line holding the marker on. */
    private static String after(String screen, String marker) {
        // If the marker is absent, indexOf gives -1 and substring throws, so a missing marker
        // fails the test.
        return screen.substring(screen.indexOf(marker));
    }

    /** The tap target "id#N" of the view with that id and text after the marker line. */
    private String row(String marker, String id, String text) throws Exception {
        String screen = shows(marker, "\"" + text + "\"");
        // The count takes every line whose trimmed text starts with the id and a space, from the
        // top of the screen and including rows above the marker, because the tap target's number
        // is its place among all views with that id; only a row after the marker can match.
        // Example: with course_title_tv rows "A" and "Calculus I, class A" after the marker, the
        // result is course_title_tv#2.
        int n = 0;
        boolean seen = false;
        for (String line : screen.split("\n")) {
            seen |= line.contains(marker);
            if (!line.trim().startsWith(id + " ")) continue;
            n++;
            if (seen && line.endsWith("\"" + text + "\"")) return id + "#" + n;
        }
        throw new AssertionError("no " + id + " \"" + text + "\" after " + marker + ":\n" + screen);
    }

    private static final String Q1 = "Is every continuous function differentiable?";
    private static final String Q2 = "Homework 3, problem 2";
    private static final String Q3 = "Rank of a product of matrices";
    private static final String Q4 = "When is the midterm?";

    @Test
    public void answeringAQuestionTakesItOffTheUnansweredList() throws Exception {
        loginAsTeacher();
        // A course's Q&A: its questions, answered or not.
        run("tap 课程");
        run("tap " + row("course_header_search_tv", "course_title_tv", "Calculus I, class A"));
        shows("TheClassActivity", "未回复：1  已回复：1");
        run("tap qa_ll");
        // The course's list has Q1 and the answered Q2 but not Q3 or Q4, while the home list below
        // has all four.
        String list = shows("QAListFragment", Q1, Q2);
        assertShows(list, "Wang Fang 2026-12-01 20:10:00", "state_tv AppCompatTextView \"已回复\"");
        assertFalse(list.contains(Q3) || list.contains(Q4));
        run("back", "back", "tap 首页");

        // All the Q&A of my courses, from the home menu.
        run("tap " + row("toolbar_title", "label_tv", "My Q&A"));
        list = shows("QAListFragment", "我的答疑", Q1, Q2, Q3, Q4);
        assertFalse(list.contains("Lab report format"));
        // An answered question shows its reply, with nothing to send.
        run("tap " + Q2);
        String answered = shows("AnswerQuestionFragment", "answer_tv AppCompatTextView \"Yes: the function is only defined for x > 0");
        assertFalse(answered.contains("commit_btn"));
        run("back", "back");

        // My Q&A that must be answered: only the unanswered ones.
        run("tap 我的", "tap 我的答疑");
        // The profile list keeps only the unanswered questions, here Q3 and Q1.
        list = shows("QAListFragment", Q3, Q1);
        assertFalse(list.contains(Q2) || list.contains(Q4));

        run("tap " + Q1);
        assertShows(shows("AnswerQuestionFragment", "Why is it continuous at 0"), "question_ed", "commit_btn");
        run("tap commit_btn");
        assertEquals("请输入您的回答", ShadowToast.getTextOfLatestToast());
        // q1 is read once here and checked again after the commit, so the later assertions rely on
        // the server changing this same record.
        JsonObject q1 = server.find("qa", "id", 1);
        assertEquals(0, q1.get("isReplyed").getAsInt());

        Thread.sleep(2100);
        run("type question_ed |x| has a corner at 0: the slopes from the left and the right differ.", "tap commit_btn");
        toast("上传成功");
        shows("QAListFragment");
        assertEquals(1, q1.get("isReplyed").getAsInt());
        assertEquals("|x| has a corner at 0: the slopes from the left and the right differ.", q1.get("answer").getAsString());
        assertEquals(1, q1.get("teacherId").getAsInt());

        run("back");
        Thread.sleep(2100);
        run("tap 我的答疑");
        list = shows("QAListFragment", Q3);
        assertFalse(list.contains(Q1));
    }

    @Test
    public void collectedQuestionsByTypeAndOneOpened() throws Exception {
        loginAsTeacher();
        run("tap 我的", "tap 题目收藏");
        // Cutting the screen at the fragment's line keeps the assertions below from matching text
        // above it.
        String page = after(shows("CollectHomeworkFragment", "单选题", "The derivative of sin x is ..."), "CollectHomeworkFragment");
        assertShows(page, "The limit of (1 + 1/n)^n as n grows is ...", "2026-11-12 15:30:00", "多选题");
        assertFalse(page.contains("The pH of pure water"));

        // Page on to the true-or-false questions (the sixth type).
        for (int i = 0; i < 5; i++) run("swipe viewPager left");
        assertShows(shows("Every differentiable function is continuous."), "判断题");
        run("tap Every differentiable function is continuous.");
        shows("WebViewActivity", "题目收藏", "page \"Every", "Every differentiable function is continuous.", "答案：True");
    }

    @Test
    public void cancellingAVideoCollectionLeavesTheListAndTheCount() throws Exception {
        loginAsTeacher();
        run("tap 视频");
        shows("Titration lab safety");
        run("tap 我的", "tap 视频收藏");
        String list = shows("CollectionVideoFragment", "Titration lab safety", "Zhao Hua", "正常");
        assertShows(list, "2026-12-03 12:01:00");

        // The left swipe shows the row's cancel action, which is then tapped.
        run("swipe swipe_layout left", "tap 取消收藏");
        toast("已取消收藏");
        shows("\"暂无数据\"");
        assertTrue(server.where("videoCollections", "userId", 1).isEmpty());

        assertShows(run("back", "tap 视频"), "MainActivity");
        // The feed still shows the old count of 1 until it is reloaded; after the pull-down, the
        // count is polled for up to 10 seconds, with 100 ms of host time per step, until it
        // changes, and then it must read 0.
        assertEquals("1", goodCount());
        run("swipe xRecyclerView down");
        for (long end = System.currentTimeMillis() + 10000; goodCount().equals("1") && System.currentTimeMillis() < end; Thread.sleep(100)) {
            host.run("wait 100");
        }
        assertEquals("0", goodCount());
        assertShows(host.screen(), "Titration lab safety");
    }

    /** The collect count of the first video in the feed. */
    private String goodCount() {
        return ((TextView) host.find("good_tv#1", true)).getText().toString();
    }
}
