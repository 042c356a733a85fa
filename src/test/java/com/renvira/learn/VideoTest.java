/*
 * After loginAsTeacher, checks the video tab: collecting and sharing from the feed, reading and
 * posting comments, and recording or picking a clip, previewing it and uploading it. Feed rows are
 * addressed by index, row 1 being video 3 and row 2 video 2. Each change is checked both on screen
 * and in the server's records, and system properties point the app's camera and album at a temp
 * file.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The video feed, a video's comments, uploading a video. */
public class VideoTest extends AppTest {

    /** The video tab, once its first page (asked for a second after it is made) has come. */
    private String openFeed() throws Exception {
        loginAsTeacher();
        shows("视频");
        run("tap 视频");
        return shows("The chain rule, worked examples");
    }

    private String text(String id) {
        return ((TextView) host.find(id, true)).getText().toString();
    }

    private int collections(int videoId) {
        return server.where("videoCollections", "videoId", videoId).size();
    }

    @Test
    public void feedCollectAndShare() throws Exception {
        assertShows(openFeed(), "Titration lab safety", "Zhao Hua", "Li Ming");
        // The first video is collected already: only a message, nothing is sent.
        run("tap good_img#1");
        assertEquals("该视频已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text("good_tv#1"));
        assertEquals(1, collections(3));

        assertEquals("1", text("good_tv#2"));
        run("tap good_img#2");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text("good_tv#2"));
        // Collecting video 2 raises its count on screen from 1 to 2 and adds a second record.
        assertEquals(2, collections(2));
        assertEquals("Zhao Hua", text("user_name_tv#1"));
        assertEquals("Li Ming", text("user_name_tv#2"));

        run("tap share_tv#2");
        // The last entry of OnekeyShare.SHOWN is the share just opened; its url and text are those
        // of video 2.
        OnekeyShare shared = OnekeyShare.SHOWN.get(OnekeyShare.SHOWN.size() - 1);
        assertEquals("https://media.example/vod/vod-0002.mp4", shared.getParams().get("url"));
        assertEquals("The chain rule, worked examples", shared.getParams().get("text"));
    }

    @Test
    public void commentsAndSendingAComment() throws Exception {
        openFeed();
        run("tap comment_tv#2");
        String page = shows("The third example helped a lot.");
        assertShows(page, "VideoCommentsFragment", "The chain rule, worked examples", "Liu Yang");
        assertEquals("1", text("comment_tv"));

        // An empty comment is not sent; the dialog closes.
        assertShows(run("tap comment_tv"), "SendCommentsFragment");
        page = run("tap action_save");
        assertTrue(page, !page.contains("SendCommentsFragment") && !page.contains("Dialog"));
        // The empty dialog closed without sending, leaving video 2 with its one comment.
        assertEquals(1, server.where("comments", "videoId", 2).size());

        // A comment the server refuses: the message shows and the text stays to be mended.
        Thread.sleep(2100);
        run("tap comment_tv");
        ((TextView) host.find("textInputEditText", true)).setText("   ");
        run("tap action_save");
        toast("评论内容不能为空");
        page = host.screen();
        assertTrue(page, page.contains("SendCommentsFragment") && !page.contains("ProgressDialog"));
        assertEquals(1, server.where("comments", "videoId", 2).size());

        run("type textInputEditText Nice pacing, thanks.", "tap action_save");
        // The screen closes 0.8 s after the comment is posted.
        for (long end = System.currentTimeMillis() + 10000; host.screen().contains("SendCommentsFragment") && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            host.pump();
        }
        page = shows("Nice pacing, thanks.");
        assertTrue(page, !page.contains("Dialog"));
        assertEquals("2", text("comment_tv"));
        List<JsonObject> comments = server.where("comments", "videoId", 2);
        assertEquals(2, comments.size());
        // The new comment is the second record for video 2, posted by user id 1.
        assertEquals(1, comments.get(1).get("userId").getAsInt());

        // Back in the feed, the video's row shows the new count.
        assertShows(run("back"), "MainActivity");
        // The feed row's comment count follows the post without a reload.
        assertEquals("2", text("comment_tv#2"));
        assertEquals("Li Ming", text("user_name_tv#2"));
    }

    @Test
    public void pickPreviewAndUploadAVideo() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // Seeded random bytes give the same 20000-byte clip on each run; both properties point at
        // it, so recording and picking from the album yield the same file.
        byte[] bytes = new byte[20000];
        new Random(7).nextBytes(bytes);
        Files.write(clip.toPath(), bytes);
        System.setProperty("boxing.media.path", clip.getPath());
        System.setProperty("camera.video.path", clip.getPath());
        try {
            openFeed();
            // Recording: the camera answers with its clip, which opens the preview too.
            run("tap create_mi", "tap video_record_tv");
            assertShows(shows("PreviewVideoActivity"), "video_title_ed");
            assertShows(run("back"), "MainActivity");
            assertShows(run("tap create_mi"), "VideoChoiceModeDialogFragment", "拍摄视频", "从相册选择");
            run("tap video_file_tv");
            assertShows(shows("PreviewVideoActivity"), "video_title_ed");

            // No title: refused before anything is sent.
            run("tap action_commit");
            assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast());
            // There are still three videos, so the refused commit sent nothing.
            assertEquals(3, server.list("videos").size());

            run("type video_title_ed Derivatives recap", "tap action_commit");
            shows("视频上传成功");
            assertEquals("100%", text("video_progress"));
            JsonObject video = server.find("videos", "title", "Derivatives recap");
            assertEquals(1, video.get("status").getAsInt());
            // The stored record keeps the clip's size and name, and videoUrl is a URI to a file
            // whose bytes equal the clip's.
            assertEquals(bytes.length, video.get("size").getAsInt());
            assertEquals(clip.getName(), video.get("filename").getAsString());
            assertTrue(Arrays.equals(bytes, Files.readAllBytes(Paths.get(URI.create(video.get("videoUrl").getAsString())))));

            assertShows(run("tap 确定"), "MainActivity");
            // After a pull-down reload the new video is row 1, uploaded by Li Ming and with no
            // collections yet.
            run("swipe xRecyclerView down");
            shows("Derivatives recap");
            assertEquals("Li Ming", text("user_name_tv#1"));
            assertEquals("0", text("good_tv#1"));
        } finally {
            System.clearProperty("boxing.media.path");
            System.clearProperty("camera.video.path");
            clip.delete();
        }
    }
}
