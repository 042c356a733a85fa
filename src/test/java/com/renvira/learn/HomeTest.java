package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** J12 the home tab, J13 the info centre, J14 the web pages. */
public class HomeTest extends AppTest {

    @Test
    public void homeTabShowsItsSectionsAndLinksOpenTheirScreens() throws Exception {
        loginAsTeacher();
        assertShows(shown("\"Desk\""), "TabHomeFragment", "\"Class work\"", "\"Schedule\"", "\"Desk\"",
                "\"Derivatives exercise 2: 2 of 4 handed in\"", "\"2 students are waiting to join\"");
        assertEquals(2, ((ViewPager) host.activity().findViewById(R.id.guide_viewpager)).getAdapter().getCount());
        assertShows(run("tap Desk"), "WebViewActivity");
        assertEquals(server.url() + "page/desk", shadowOf(web()).getLastLoadedUrl());
        run("back");
        assertShows(run("tap Schedule"), "ScheduleListFragment");
        run("back");
        assertShows(run("swipe xRecyclerView up", "swipe xRecyclerView up"), "\"Calculus I, class A\"", "\"Calculus mid-term review\"", "\"01-06\"");
    }

    @Test
    public void eachMenuKeyOpensItsScreen() throws Exception {
        loginAsTeacher();
        shown("\"Desk\"");
        assertShows(run("tap My Q&A"), "QAListFragment", "\"我的答疑\"");
        run("back");
        assertShows(run("tap Class work"), "ClassAndChapterDialogFragment");
        run("back");
        assertShows(run("tap Attendance"), "ClassDialogFragment");
        run("back");
        assertShows(run("tap Upload video"), "VideoChoiceModeDialogFragment");
        run("back");
        run("tap Exams");
        assertEquals(1, ((ViewPager) host.activity().findViewById(R.id.mainViewPager)).getCurrentItem());
    }

    @Test
    public void infoCentreRowsOpenTheirTargets() throws Exception {
        loginAsTeacher();
        String centre = run("tap column_name_tv");
        assertShows(centre, "InfoCenterFragment", "\"Derivatives exercise 2: 2 of 4 handed in\"",
                "\"Question: Rank of a product of matrices\"", "\"Midterm exam: 4 of 4 handed in\"");
        assertFalse(centre.contains("Lab report format"));

        assertShows(run("tap Derivatives exercise 2: 2 of 4 handed in"), "StatisticalAnalysisFragment", "\"Derivatives exercise 2\"");
        run("back");
        assertShows(run("tap Question: Rank of a product of matrices"), "QAListFragment", "\"Rank of a product of matrices\"");
        assertFalse(host.screen().contains("Is every continuous function differentiable?"));
        run("back");
        assertShows(run("tap 2 students are waiting to join"), "TheClassActivity", "\"Calculus I, class A\"");
    }

    @Test
    public void deskPageComesWithTheTokenAndItsYzLinksOpenTheirScreens() throws Exception {
        loginAsTeacher();
        shown("\"Desk\"");
        run("tap Desk");
        String page = load(shadowOf(web()).getLastLoadedUrl());
        for (String part : new String[]{"<h1>Li Ming</h1>", "Calculus I, class A: 4 students", "Calculus mid-term review",
                "Derivatives exercise 2, Chen Jie, question 2: 0 points"}) {
            assertTrue(page, page.contains(part));
        }
        assertTrue(page.contains("href=\"yz://correctQuestion?itemId=12-13\""));
        assertTrue(follow("yz://correctQuestion?itemId=12-13"));
        assertShows(host.screen(), "CorrectQuestionFragment");
        run("back");
        assertTrue(page.contains("href=\"yz://openPreview?isEdit=0&amp;itemId=12-13\""));
        assertTrue(follow("yz://openPreview?isEdit=0&itemId=12-13"));
        assertShows(host.screen(), "该学生未上传计算过程图片");
    }

    /** What the WebView does to show a page: asks for it through the app's WebViewClient. */
    private String load(String url) throws Exception {
        WebResourceResponse page = shadowOf(web()).getWebViewClient().shouldInterceptRequest(web(), request(url));
        return new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** What the WebView does when a link is tapped: the app's WebViewClient may take it. */
    private boolean follow(String href) {
        boolean taken = shadowOf(web()).getWebViewClient().shouldOverrideUrlLoading(web(), request(href));
        host.pump();
        return taken;
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The screen once it shows the part: the home tab asks for its sections after timers of real time. */
    private String shown(String part) throws InterruptedException {
        for (int i = 0; i < 100 && !host.screen().contains(part); i++) {
            Thread.sleep(100);
            host.pump();
        }
        return host.screen();
    }

    private WebView web() {
        return host.activity().findViewById(R.id.webView);
    }
}
