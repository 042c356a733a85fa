/*
 * Exercises the teacher's homework and exam screens: the homework tab's three pages, a course's
 * lists by status, preview, release and delete from a row's popup menu, copying to another class,
 * and paged search. Taps go through the inherited host, and results are checked in the screen text
 * and the fake server's assignment records. The private helpers add actions that the host's
 * commands lack. popup invokes a popup menu item, pressSearchKey sends the keyboard's search
 * action, and swipeUp drags at a list's end. page and texts read only the pager page on screen,
 * and fetch reads a web page's HTML with the login token.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Browse, preview/release/delete, copy, search: homework and exams. */
public class HomeworkTest extends AppTest {

    /** The homework tab (homework, class work, exams) and a course's homework by status. */
    @Test
    public void homeworkTabAndCourseListsByTypeAndStatus() throws Exception {
        login();
        // The tab loads its lists asynchronously, and 1500 ms is the wait given for them.
        run("tap 作业", "wait 1500");
        // page reads only the visible page, because the pager keeps neighbouring pages as children
        // too.
        String homework = page("viewpager");
        assertShows(homework, "Integrals exercise 2", "未发布", "Chain rule exercise", "进行中", "Calculus I, class B");
        assertFalse(homework.contains("In-class"));
        // The second tab is in-class work and the third is exams. Each list holds only its own
        // type.
        run("tap tab_tv#2", "wait 500");
        String inClass = page("viewpager");
        assertShows(inClass, "In-class integrals check", "2027-01-06 10:30", "已截止", "完成率：100%");
        run("tap tab_tv#3", "wait 500");
        String exams = page("viewpager");
        assertShows(exams, "Final exam", "2027-01-14 09:00-11:00", "Midterm exam");
        assertFalse(exams.contains("exercise"));

        run("tap 课程", "tap course_title_tv", "tap homework_ll");
        assertShows(host.screen(), "HETabFragment", "课后作业");
        String unpublished = page("viewPager");
        assertShows(unpublished, "Integrals exercise 1", "Integrals exercise 2");
        assertFalse(unpublished.contains("进行中") || unpublished.contains("class B"));
        run("tap 进行中", "wait 500");
        String active = page("viewPager");
        assertShows(active, "Derivatives exercise 2", "Chain rule exercise");
        assertFalse(active.contains("未发布") || active.contains("已截止"));
        run("tap 已截止", "wait 500");
        // The closed list shows each row's completion rate, here 100% and 75%.
        assertShows(page("viewPager"), "Limits exercise 1", "完成率：100%", "Limits exercise 2", "完成率：75%");

        run("back", "tap exam_ll");
        assertShows(host.screen(), "考试管理");
        assertShows(page("viewPager"), "Final exam");
    }

    /** Preview, release and delete an unpublished homework; the lists follow. */
    @Test
    public void previewReleaseAndDeleteFromACourseList() throws Exception {
        login();
        run("tap 课程", "tap course_title_tv", "tap homework_ll");
        assertShows(page("viewPager"), "Integrals exercise 2", "Integrals exercise 1");

        // The first row's menu belongs to "Integrals exercise 2", the first unpublished row.
        run("tap imageButton");
        popup("预览");
        assertShows(host.screen(), "WebViewActivity", "预览");
        // The WebView does not render under Robolectric, so the page's HTML is fetched from the
        // server with the token.
        String html = fetch(shadowOf((WebView) host.find("webView", true)).getLastLoadedUrl());
        // The preview totals the paper: 2 questions, 17 points.
        assertShows(html, "Integrals exercise 2", "The integral of 1/x is ln|x|+C.", "A tank fills", "共2题，总分17分");
        run("back");

        run("tap imageButton");
        popup("发布");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String unpublished = page("viewPager");
        assertFalse(unpublished.contains("Integrals exercise 2"));
        assertShows(unpublished, "Integrals exercise 1");

        run("tap imageButton");
        popup("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertShows(page("viewPager"), "暂无作业信息");
        // Deleting removes the assignment from the server as well as from the list.
        assertNull(server.find("assignments", "name", "Integrals exercise 1"));

        run("back");
        // The dashboard had 2 unpublished, 2 active and 3 closed. One was released (+1 active) and
        // one deleted, which leaves 0, 3 and 3.
        assertShows(host.screen(), "未发布：0  进行中：3  已截止：3");
        run("tap homework_ll", "tap 进行中", "wait 500");
        // The released homework now appears among the active ones with its deadline.
        assertShows(page("viewPager"), "Integrals exercise 2", "2027-01-12 23:59");
    }

    /** Copy a homework to another class; choosing no class is refused; the copy shows there. */
    @Test
    public void copyToAnotherClass() throws Exception {
        login();
        // The third row's menu is the one for "Chain rule exercise".
        run("tap 作业", "wait 1500", "tap imageButton#3");
        popup("复制");
        // run with no commands returns the current screen.
        String copy = run();
        assertShows(copy, "CopyEnableClassFragment", "Chain rule exercise", "Calculus I, class B");
        // The copy targets leave out the source class and the finished course.
        assertFalse(copy.contains("Linear Algebra") || copy.contains("Calculus I, class A"));

        run("tap copy_tv");
        // Copying before an end date is set is refused.
        assertEquals("未设置好", ShadowToast.getTextOfLatestToast());
        run("tap end_date_ll", "tap 确定");
        afterThrottle();
        run("tap copy_tv");
        assertEquals("请选择要复制到的班级", ShadowToast.getTextOfLatestToast());
        // The refused attempts created no copy: the name still has one record.
        assertEquals(1, server.where("assignments", "name", "Chain rule exercise").size());

        afterThrottle();
        // Tapping the class row checks it.
        assertShows(run("tap textView"), "checked=true");
        run("tap copy_tv");
        assertEquals("作业复制成功", ShadowToast.getTextOfLatestToast());
        // After the success toast the app returns to the main screen. The sleep gives it time.
        Thread.sleep(700);
        assertShows(run("wait 100"), "MainActivity");
        JsonObject made = server.where("assignments", "courseId", 2).stream()
                .filter(a -> a.get("name").getAsString().equals("Chain rule exercise")).findFirst().orElseThrow();
        assertEquals(22, made.get("chapterId").getAsInt());
        assertEquals(13, made.get("status").getAsInt());

        // The second course title is class B, where the copy now lists as active.
        run("tap 课程", "tap course_title_tv#2", "tap homework_ll", "tap 进行中", "wait 500");
        assertShows(page("viewPager"), "Chain rule exercise", "Chapter 2 Derivatives", "Calculus I, class B");
    }

    /** Search by name; swiping up at the end loads the next page that the answer counts. */
    @Test
    public void searchPagesOn() throws Exception {
        login();
        run("tap 作业", "wait 1500", "tap search_items", "type search_et exercise");
        // The search runs on the keyboard's search key, not on typing.
        pressSearchKey("search_et");
        String first = run();
        assertShows(first, "SearchHomeworkActivity", "Integrals exercise 2");
        assertFalse(first.contains("Final exam"));
        // The first page holds 10 of the 11 matches, with one header per month: 10 + 5 = 15 items.
        assertEquals(10 + 5, list().getAdapter().getItemCount()); // 10 of 11 rows, 5 month headers

        swipeUp("refreshLayout");
        RecyclerView list = list();
        // The swipe loads the last match, which opens a sixth month: 11 + 6 = 17.
        assertEquals(11 + 6, list.getAdapter().getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertShows(run("wait 100"), "Events exercise", "Probability Theory");

        swipeUp("refreshLayout");
        // With all 11 matches loaded, another swipe adds nothing.
        assertEquals(11 + 6, list().getAdapter().getItemCount());

        run("type search_et zzzz");
        pressSearchKey("search_et");
        // A query with no match clears the list.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    /** Logs in; the first login of a run can outlast the host's idle wait. */
    private void login() throws Exception {
        loginAsTeacher();
        // Polls at most 50 times at 200 ms, about 10 s, and pumps the host each time so the main
        // screen can come up.
        for (int i = 0; i < 50 && !host.screen().contains("MainActivity"); i++) {
            Thread.sleep(200);
            host.pump();
        }
    }

    // ---- what a person does that the host's commands don't: a popup menu's item, the
    // keyboard's search key, a swipe up at the end of a list ----

    /** Taps the item of this title in the popup menu shown. */
    private void popup(String title) {
        // Only visible items are matched. contentEquals is used because getTitle returns a
        // CharSequence. The listener is called directly after dismissing, then the host is pumped
        // so the item's work runs. Without a match the helper fails.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                menu.dismiss();
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                host.pump();
                return;
            }
        }
        throw new AssertionError("no item " + title + " in the popup menu");
    }

    private void pressSearchKey(String editTextId) {
        ((EditText) host.find(editTextId, true)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.pump();
    }

    /** Scrolls the list to its end, then drags up on it. */
    private void swipeUp(String layoutId) throws Exception {
        View layout = host.find(layoutId, true);
        RecyclerView list = list();
        // The drag only loads more once the list is at its end, so it is scrolled there and given
        // 100 ms first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run("wait 100");
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        // The finger goes down at y 500 and moves up in 50-px steps. y 450 is at t + 50, and y 100
        // is at t + 400. It lifts at t + 450, a 400-px drag.
        for (int y = 450; y >= 100; y -= 50) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, 100, 100, 0));
        host.pump();
    }

    /** RxView's clicks let one tap through in two seconds. */
    private static void afterThrottle() throws InterruptedException {
        // 2100 ms is just over the two-second window.
        Thread.sleep(2100);
    }

    private RecyclerView list() {
        return (RecyclerView) host.find("xRecyclerView", true);
    }

    /** The texts of the page that the pager of this id shows (once its scroll has settled). */
    private String page(String pagerId) {
        ViewPager pager = (ViewPager) host.find(pagerId, true);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The shown page starts at currentItem × width. With a width of 1080, item 1 starts at
            // left 1080.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) texts(child, out);
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // Hidden views are skipped with their whole subtree. Texts are collected depth-first, in
        // layout order, one per line, and empty ones are skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The page as WebViewActivity's interceptor loads it: with the token. */
    private String fetch(String url) throws Exception {
        // The URL must be the server's own. The first token the server holds is used, so the login
        // must have made one; next() throws when there is none.
        assertTrue(url, url.startsWith(server.url()));
        String token = server.tokens.keySet().iterator().next();
        HttpURLConnection c = (HttpURLConnection) new URL(url + "?token=" + token).openConnection();
        // The token goes both in the query string and in the XZ_ACCESS_TOKEN header.
        c.addRequestProperty("XZ_ACCESS_TOKEN", token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
