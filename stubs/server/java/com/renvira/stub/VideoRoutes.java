// Stub server: the endpoints of videos, comments and uploads.
// A video is in the feed once its file has reached the server and addVideo has been called
// (status 1); getVideoUploadAuth makes a pending one (status 0) with an upload address on this
// server and an upload auth, which "vod/upload/{videoId}" checks when the VOD upload client posts
// the file's bytes. Collect and comment counts are counted from videoCollections and comments.
package com.renvira.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class VideoRoutes {

    static void register(StubServer s) {
        s.route("api/video/pages", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : newestFirst(s.where("videos", "status", 1), "createTime")) rows.add(lvideo(s, v, req));
            return s.page(rows, req);
        });
        s.route("api/video/detail", req -> lvideo(s, video(s, req.need("videoId")), req));
        s.route("api/video/collect/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newestFirst(s.where("videoCollections", "userId", req.userId()), "collectTime")) {
                JsonObject v = s.find("videos", "id", c.get("videoId").getAsString());
                JsonObject uploader = v == null ? null : s.find("users", "id", v.get("userId").getAsString());
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("videoId", c.get("videoId"));
                o.addProperty("videoTitle", v == null ? "" : v.get("title").getAsString());
                o.addProperty("videoStatus", v == null ? 0 : v.get("status").getAsInt());
                o.addProperty("uploader", uploader == null ? "" : uploader.get("name").getAsString());
                o.addProperty("uploaderAvatar", uploader == null ? "" : str(uploader, "avatar"));
                o.add("collectTime", c.get("collectTime"));
                rows.add(o);
            }
            return s.page(rows, req);
        });
        s.route("api/video/collect/cancel", req -> {
            JsonObject c = s.find("videoCollections", "id", req.need("collectId"));
            if (c == null || c.get("userId").getAsInt() != req.userId()) throw new StubServer.Fail("6002", "没有该收藏");
            s.remove("videoCollections", c.get("id").getAsInt());
            return null;
        });
        s.route("api/video/collect/{videoId}", req -> {
            JsonObject v = video(s, req.need("videoId"));
            if (collectionOf(s, v, req) != null) throw new StubServer.Fail("6001", "该视频已收藏");
            JsonObject c = new JsonObject();
            c.add("videoId", v.get("id"));
            c.addProperty("userId", req.userId());
            c.addProperty("collectTime", now());
            s.insert("videoCollections", c);
            return null;
        });
        s.route("api/video/comment/pages", req -> {
            JsonObject v = video(s, req.need("videoId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newestFirst(s.where("comments", "videoId", v.get("id").getAsString()), "submitTime")) rows.add(comment(s, c));
            return s.page(rows, req);
        });
        s.route("api/video/comment/submit", req -> {
            JsonObject v = video(s, req.need("videoId"));
            String title = req.str("title");
            if (title == null || title.trim().isEmpty()) throw new StubServer.Fail("6001", "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.add("videoId", v.get("id"));
            c.addProperty("userId", req.userId());
            c.addProperty("title", title);
            c.addProperty("submitTime", now());
            return comment(s, s.insert("comments", c));
        });
        s.route("api/video/upload/front", req -> {
            JsonObject v = new JsonObject();
            v.addProperty("id", s.nextId("videos"));
            v.addProperty("videoId", "vod-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            v.addProperty("title", req.need("title"));
            v.addProperty("filename", req.need("filename"));
            v.addProperty("userId", req.userId());
            v.addProperty("status", 0);
            v.addProperty("uploadAuth", UUID.randomUUID().toString());
            v.addProperty("videoUrl", "");
            v.addProperty("snapshot", "");
            v.addProperty("timeLabel", "");
            v.addProperty("shareNum", 0);
            v.addProperty("createTime", now());
            s.insert("videos", v);
            JsonObject auth = new JsonObject();
            auth.add("videoId", v.get("videoId"));
            auth.addProperty("uploadAddress", s.url() + "vod/upload/" + v.get("videoId").getAsString());
            auth.add("uploadAuth", v.get("uploadAuth"));
            return auth;
        });
        // What the VOD upload client posts: the file's bytes, with the upload auth and the title as headers.
        s.open("vod/upload/{videoId}", req -> {
            JsonObject v = s.find("videos", "videoId", req.need("videoId"));
            if (v == null || !v.has("uploadAuth")) throw new StubServer.Fail("6002", "该视频没有上传任务");
            if (!v.get("uploadAuth").getAsString().equals(req.headers.get("x-upload-auth"))) throw new StubServer.Fail("6001", "上传凭证错误");
            if (req.body == null || req.body.length == 0) throw new StubServer.Fail("6001", "文件为空");
            File dir = new File(System.getProperty("java.io.tmpdir"), "stub-vod");
            dir.mkdirs();
            File file = new File(dir, v.get("videoId").getAsString() + "-" + v.get("filename").getAsString());
            Files.write(file.toPath(), req.body);
            v.addProperty("size", req.body.length);
            v.addProperty("videoUrl", file.toURI().toString());
            String title = req.headers.get("x-video-title");
            if (title != null && !title.isEmpty()) v.addProperty("title", URLDecoder.decode(title, StandardCharsets.UTF_8));
            StubServer.log("video " + v.get("videoId").getAsString() + " received: " + req.body.length + " bytes");
            JsonObject o = new JsonObject();
            o.add("videoId", v.get("videoId"));
            o.add("size", v.get("size"));
            return o;
        });
        s.route("api/video/add", req -> {
            JsonObject v = s.find("videos", "videoId", req.need("videoId"));
            if (v == null || v.get("userId").getAsInt() != req.userId()) throw new StubServer.Fail("6002", "没有该视频");
            if (!v.has("size")) throw new StubServer.Fail("6001", "该视频文件还未上传");
            if (v.get("status").getAsInt() != 1) {
                v.addProperty("status", 1);
                v.addProperty("createTime", now());
            }
            return null;
        });
    }

    /** A video of the feed by its int id. */
    private static JsonObject video(StubServer s, String id) throws StubServer.Fail {
        JsonObject v = s.find("videos", "id", id);
        if (v == null || v.get("status").getAsInt() != 1) throw new StubServer.Fail("6002", "没有该视频：" + id);
        return v;
    }

    private static JsonObject collectionOf(StubServer s, JsonObject v, StubServer.Req req) {
        for (JsonObject c : s.where("videoCollections", "videoId", v.get("id").getAsString())) {
            if (c.get("userId").getAsInt() == req.userId()) return c;
        }
        return null;
    }

    /** A video as LVideo reads it, for the user who asks. */
    static JsonObject lvideo(StubServer s, JsonObject v, StubServer.Req req) {
        JsonObject user = s.find("users", "id", v.get("userId").getAsString());
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("videoId", v.get("videoId"));
        o.add("title", v.get("title"));
        o.addProperty("userName", user == null ? "" : user.get("name").getAsString());
        o.addProperty("userPhotoUrl", user == null ? "" : str(user, "avatar"));
        o.add("videoUrl", v.get("videoUrl"));
        o.add("snapshot", v.get("snapshot"));
        o.add("timeLabel", v.get("timeLabel"));
        o.add("shareNum", v.get("shareNum"));
        o.addProperty("collectNum", s.where("videoCollections", "videoId", v.get("id").getAsString()).size());
        o.addProperty("commentNum", s.where("comments", "videoId", v.get("id").getAsString()).size());
        o.addProperty("isCollect", collectionOf(s, v, req) == null ? 0 : 1);
        return o;
    }

    /** A comment as VideoComment reads it. */
    private static JsonObject comment(StubServer s, JsonObject c) {
        JsonObject user = s.find("users", "id", c.get("userId").getAsString());
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("title", c.get("title"));
        o.add("submitTime", c.get("submitTime"));
        o.addProperty("submitUserName", user == null ? "" : user.get("name").getAsString());
        o.addProperty("submitUserPhoto", user == null ? "" : str(user, "avatar"));
        return o;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list, String dateKey) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((JsonObject o) -> str(o, dateKey)).thenComparing(o -> o.get("id").getAsInt()).reversed());
        return sorted;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
