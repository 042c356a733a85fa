package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

/** The home tab, the info centre, the web pages. */
public class HomeTest extends AppTest {

    @Test
    public void homeTabShowsItsSectionsAndLinksOpenTheirScreens() throws Exception {
        loginAsTeacher();
        // The home tab shows the menu keys, the latest submission summary and the count of
        // students waiting to join.
        assertShows(shows("\"Desk\""), "TabHomeFragment", "\"Class work\"", "\"Schedule\"", "\"Desk\"",
                "\"Derivatives exercise 2：已提交2/4人\"", "\"2名学生等待加入\"");
        // The guide pager holds two pages.
        assertEquals(2, ((ViewPager) host.activity().findViewById(R.id.guide_viewpager)).getAdapter().getCount());
        assertShows(run("tap Desk"), "WebViewActivity");
        // The desk page is loaded from the fake server's own address.
        assertEquals(server.url() + "page/desk", shadowOf(web()).getLastLoadedUrl());
        run("back");
        assertShows(run("tap Schedule"), "ScheduleListFragment");
        run("back");
        // Two swipes up scroll the home list to the schedule row further down.
        assertShows(run("swipe xRecyclerView up", "swipe xRecyclerView up"), "\"Calculus I, class A\"", "\"Calculus mid-term review\"", "\"01-06\"");
    }

    @Test
    public void eachMenuKeyOpensItsScreen() throws Exception {
        loginAsTeacher();
        shows("\"Desk\"");
        assertShows(run("tap My Q&A"), "QAListFragment", "\"我的答疑\"");
        run("back");
        assertShows(run("tap Class work"), "ClassAndChapterDialogFragment");
        run("back");
        assertShows(run("tap Attendance"), "ClassDialogFragment");
        run("back");
        assertShows(run("tap Upload video"), "VideoChoiceModeDialogFragment");
        run("back");
        run("tap Exams");
        // Exams switches the main pager to its second page (index 1) instead of opening a dialog.
        assertEquals(1, ((ViewPager) host.activity().findViewById(R.id.mainViewPager)).getCurrentItem());
    }

    @Test
    public void infoCentreRowsOpenTheirTargets() throws Exception {
        loginAsTeacher();
        // The rows are one submission summary, one question and one exam summary. "Lab report
        // format" is left out.
        String centre = run("tap column_name_tv");
        assertShows(centre, "InfoCenterFragment", "\"Derivatives exercise 2：已提交2/4人\"",
                "\"提问：Rank of a product of matrices\"", "\"Midterm exam：已提交4/4人\"");
        assertFalse(centre.contains("Lab report format"));

        assertShows(run("tap Derivatives exercise 2：已提交2/4人"), "StatisticalAnalysisFragment", "\"Derivatives exercise 2\"");
        run("back");
        // A question row opens the Q&A list filtered to that question, so the other question is
        // missing.
        assertShows(run("tap 提问：Rank of a product of matrices"), "QAListFragment", "\"Rank of a product of matrices\"");
        assertFalse(host.screen().contains("Is every continuous function differentiable?"));
        run("back");
        // The waiting-students row opens the dashboard of the class they wait for.
        assertShows(run("tap 2名学生等待加入"), "TheClassActivity", "\"Calculus I, class A\"");
    }

    @Test
    public void deskPageComesWithTheTokenAndItsYzLinksOpenTheirScreens() throws Exception {
        loginAsTeacher();
        shows("\"Desk\"");
        // The screen text of this page holds the page's texts and its links, each link after "->".
        String page = run("tap Desk");
        for (String part : new String[]{"page \"Li Ming\"", "Calculus I, class A：4名学生", "Calculus mid-term review",
                "Derivatives exercise 2，Chen Jie，第2题：0分"}) {
            assertTrue(page, page.contains(part));
        }
        assertTrue(page.contains("-> yz://correctQuestion?itemId=12-13"));
        assertShows(run("tap yz://correctQuestion?itemId=12-13"), "CorrectQuestionFragment");
        run("back");
        assertTrue(page.contains("-> yz://openPreview?isEdit=0&itemId=12-13"));
        // Previewing an answer that has no uploaded working shows a message instead of the image.
        assertShows(run("tap yz://openPreview?isEdit=0&itemId=12-13"), "该学生未上传计算过程图片");
    }

    private WebView web() {
        return host.activity().findViewById(R.id.webView);
    }
}
