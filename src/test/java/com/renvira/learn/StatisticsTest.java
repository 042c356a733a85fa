/*
 * Drives the teacher's statistics for the seeded assignment from the home's recent event: the
 * summary, score-band chart and per-question rates, the hand-in pages, marking a question in the
 * paper's web view, granting another attempt, and uploading a process picture. Screens are read as
 * text, while the chart, rating bar and hand-in pager are read from their views. page and texts
 * gather the visible text of one pager page, and touch taps a view at a share of its width.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Statistics, hand-ins and correcting, pictures of a paper. They start from the home's
 * recent event "Derivatives exercise 2：已提交2/4人" (assignment 4 of the seed: Wang Fang 15
 * of 25 points, Chen Jie 5; Liu Yang and Zhou Min not handed in).
 */
public class StatisticsTest extends AppTest {
    /**
     * The count is any single digit because it drops from 2 to 1 once a student is given another
     * attempt.
     */
    private static final Pattern EVENT = Pattern.compile("\"(Derivatives exercise 2：已提交\\d/4人)\"");

    /** The situation and the per-question analysis, computed from the papers. */
    @Test
    public void statisticsOfAHomework() throws Exception {
        String screen = openStatistics();
        // Worked numbers: two of four handed in is 50%, and the average of 15 and 5 is 10.00.
        assertShows(screen, "StatisticalAnalysisFragment", "Derivatives exercise 2", "完成率：50%", "作答次数：3",
                "average_score_tv AppCompatTextView \"10.00\"", "answer_detail_tv AppCompatTextView \"2/4\"");
        // score bands of 10 points: 5 in the first, 15 in the second
        BarChart bars = (BarChart) host.find("bar_chart", true);
        assertEquals(1f, ((BarEntry) bars.getData().getDataSetByIndex(0).getEntryForIndex(0)).getYVals()[0], 0);
        assertEquals(1f, ((BarEntry) bars.getData().getDataSetByIndex(0).getEntryForIndex(1)).getYVals()[0], 0);
        assertShows(run("tap 分析"), "第14题", "正确率 0%", "第13题", "正确率 50%", "第10题", "正确率 100%");

        screen = run("tap 计算题");
        assertShows(screen, "HeAnalysisQuestionListFragment", "toolbar_title AppCompatTextView \"计算题\"", "第14题", "错误率 100%");
        assertFalse(screen.contains("第13题"));
        assertShows(run("tap 第14题"), "WebViewActivity", "查看题目");
        assertShows(host.screen(), "Differentiate f(x)=x^2 e^x.", "(x^2+2x)e^x");
    }

    /** Hand-ins, a paper looked at, an answer marked, one more attempt; the scores follow. */
    @Test
    public void handInsMarkingAndOneMoreAttempt() throws Exception {
        openStatistics();
        run("tap layout_answer_detail");
        assertEquals("Wang Fang S2021001 15.0分  答题1次 最后提交:2026-12-12 Chen Jie S2021002 5.0分  答题1次 最后提交:2026-12-14", page(0));
        assertEquals("Liu Yang S2021003 0.0分  答题0次 未提交 Zhou Min S2021004 0.0分  答题0次 未提交", page(1));

        assertShows(run("tap name_tv#1"), "WebViewActivity", "查看试卷");
        String paper = host.screen();
        // Wang Fang's paper is 15 of 25, with question 14 scored 0 of 10; viewing it offers no
        // marking link.
        assertShows(paper, "Wang Fang", "总分：15/25分", "学生答案：no answer", "得分：0/10 错误");
        assertFalse(paper.contains("yz://correctQuestion"));
        run("back");

        assertShows(run("tap imageButton#1"), "menu item \"批改\"", "menu item \"再答一次\"");
        assertShows(run("tap 批改"), "WebViewActivity", "批改");
        assertShows(run("tap yz://correctQuestion?itemId=11-14"), "CorrectQuestionFragment", "批改答案");
        RatingBar stars = (RatingBar) host.find("appCompatRatingBar", true);
        // Touching at 70% of the bar's inner width sets 4 stars, which the paper then shows as 8
        // of 10 for question 14, raising the total from 15 to 23.
        touch(stars, 0.7f);
        assertEquals(4f, stars.getRating(), 0);
        assertShows(run("tap action_commit"), "打分成功");
        assertShows(run("tap 确定"), "WebViewActivity");
        assertShows(host.screen(), "总分：23/25分", "得分：8/10 错误");
        run("back");

        // The second row is Chen Jie; the extra attempt takes his paper out of the results,
        // leaving him at 0.0 and not handed in.
        run("tap imageButton#2", "tap 再答一次");
        assertEquals("再答一次成功", ShadowToast.getTextOfLatestToast());

        run("back", "back");
        String screen = openEvent();
        // With one of four handed in the rate is 25%, and the average is Wang Fang's 23 alone;
        // question 13 is right in the one paper left, hence 100%.
        assertShows(screen, "完成率：25%", "average_score_tv AppCompatTextView \"23.00\"", "answer_detail_tv AppCompatTextView \"1/4\"");
        assertShows(run("tap 分析"), "第14题", "正确率 0%", "第13题", "正确率 100%");
        run("tap 统计");
        run("tap layout_answer_detail");
        assertEquals("Wang Fang S2021001 23.0分  答题1次 最后提交:2026-12-12", page(0));
        assertShows(page(1), "Chen Jie S2021002 0.0分  答题1次 未提交");
    }

    /** A paper's pictures: none yet, one taken and uploaded, then shown. */
    @Test
    public void picturesOfAPaper() throws Exception {
        // A one-colour 40 by 30 PNG is written to a temp file, and camera.image.path is set to it
        // before the app starts; noCamera clears the property after each test.
        File png = File.createTempFile("answer", ".png");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.image.path", png.getPath());
        openStatistics();
        run("tap layout_answer_detail", "tap imageButton#1", "tap 批改");
        assertShows(host.screen(), "过程图片（0）");
        assertShows(run("tap yz://openPreview?isEdit=0&itemId=11-14"), "该学生未上传计算过程图片");
        run("tap 确定");

        assertShows(run("tap yz://openCamera?isEdit=1&itemId=11-14"), "UploadImgActivity");
        run("tap upload_img_send_btn");
        assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast());
        run("tap upload_img_take_btn");
        assertShows(run("tap upload_img_send_btn"), "WebViewActivity");
        // the mime type is the one BitmapFactory reads from the file
        String sent = "base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(png.toPath()));
        JsonObject answer = server.find("papers", "id", 11).getAsJsonArray("answers").get(2).getAsJsonObject();
        assertEquals(14, answer.get("questionId").getAsInt());
        // sent is the base64 of the file's exact bytes, so the stored data URL must carry the file
        // unchanged, under any lowercase image subtype.
        assertTrue(answer.getAsJsonArray("photos").get(0).getAsString().matches("data:image/[a-z]+;\\Q" + sent + "\\E"));

        assertShows(host.screen(), "过程图片（1）");
        String screen = run("tap yz://openPreview?isEdit=0&itemId=11-14");
        assertShows(screen, "PhotoFragment", "toolbar_title AppCompatTextView \"1/1\"");
        // The preview receives the photo list in its intent, which must hold the stored data URL.
        ArrayList<String> shown = host.activity().getIntent().getStringArrayListExtra("photos");
        assertEquals(answer.getAsJsonArray("photos").get(0).getAsString(), shown.get(0));
    }

    @After
    public void noCamera() {
        System.clearProperty("camera.image.path");
    }

    /** Logs in and opens the home's recent event of assignment 4. */
    private String openStatistics() throws Exception {
        loginAsTeacher();
        return openEvent();
    }

    private String openEvent() throws Exception {
        Matcher event = EVENT.matcher(shows("：已提交"));
        assertTrue(event.find());
        return run("tap " + event.group(1), "wait 500");
    }

    /** The texts of the rows of the hand-in page (0 handed in, 1 not). */
    private String page(int index) {
        // ViewPager lays its pages side by side, page i at left i × width, so a child is picked by
        // its offset; with a width of 1080, page 1 is the child whose left is 1080.
        ViewPager pager = (ViewPager) host.find("viewPager", true);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == index * pager.getWidth()) texts(child, out);
        }
        return out.toString().trim();
    }

    private static void texts(View v, StringBuilder out) {
        // Hidden views are skipped along with all their children; texts are appended depth-first,
        // each followed by a space that page trims.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger's tap on the view at that share of its width. */
    private void touch(View v, float share) {
        long t = SystemClock.uptimeMillis();
        // x lies inside the padding: width 500, padding 10 on each side and share 0.7 give 10 +
        // 480 × 0.7 = 346; y is the vertical middle.
        float x = v.getPaddingLeft() + (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) * share;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.pump();
    }
}
