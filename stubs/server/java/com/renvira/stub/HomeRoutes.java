// Stub server: the endpoints of the home tab, info centre and web pages.
package com.renvira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeRoutes {

    static void register(StubServer s) {
        // Active banners, newest first.
        s.route("api/slide/list", req -> {
            List<JsonObject> rows = new ArrayList<>(s.where("banners", "status", "1"));
            rows.sort(Comparator.comparing((JsonObject b) -> b.get("createTime").getAsString()).reversed());
            return first(rows, req.num("size", 10));
        });
        // The menu of the asking identity ("2" teacher); a key "page/..." is a page of this server.
        s.route("api/menu/list", req -> {
            List<JsonObject> rows = new ArrayList<>(s.where("links", "identity", req.need("identity")));
            rows.sort(Comparator.comparingInt((JsonObject l) -> l.get("sort").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject l : rows) {
                JsonObject link = l.deepCopy();
                String key = link.get("key").getAsString();
                if (key.startsWith("page/")) link.addProperty("key", s.url() + key);
                out.add(link);
            }
            return out;
        });
        // Events of the user's courses, newest first, as the Homework rows of the home tab and info
        // centre. An event refers to an assignment (type "1"), a question of the Q&A ("6") or a
        // course with students waiting to join ("2"); its text follows that item's state now, and
        // an event whose item is gone drops out. targetUrl is the id the row opens: the assignment's
        // for "1", the course's otherwise (the Q&A list is a course's).
        s.route("api/event/recent", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("events")) {
                JsonObject event = e.getAsJsonObject();
                String type = event.get("type").getAsString();
                int ref = event.get("refId").getAsInt();
                JsonObject item = s.find(type.equals("1") ? "assignments" : type.equals("6") ? "qa" : "courses", "id", ref);
                if (item == null) continue;
                JsonObject course = type.equals("2") ? item : s.find("courses", "id", item.get("courseId").getAsInt());
                if (course == null || course.get("teacherId").getAsInt() != req.userId()) continue;
                String content;
                JsonElement photo = req.user.get("avatar");
                if (type.equals("1")) {
                    int handedIn = 0;
                    for (JsonObject paper : s.where("papers", "assignmentId", ref)) {
                        if (paper.get("submitted").getAsBoolean()) handedIn++;
                    }
                    content = item.get("name").getAsString() + "：已提交" + handedIn + "/"
                            + course.getAsJsonArray("students").size() + "人";
                } else if (type.equals("6")) {
                    content = "提问：" + item.get("title").getAsString()
                            + (item.get("isReplyed").getAsInt() == 1 ? "（已回答）" : "");
                    JsonObject student = s.find("users", "id", item.get("studentId").getAsInt());
                    if (student != null) photo = student.get("avatar");
                } else {
                    int waiting = course.getAsJsonArray("waiting").size();
                    if (waiting == 0) continue;
                    content = waiting + "名学生等待加入";
                }
                String time = event.get("time").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("targetUrl", type.equals("1") ? ref : course.get("id").getAsInt());
                row.add("courseId", course.get("id"));
                row.add("name", course.get("title"));
                row.addProperty("content", content);
                row.add("photo", photo);
                row.addProperty("date", time.substring(5, 16));
                row.addProperty("absoluteDate", time.substring(0, 16));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("absoluteDate").getAsString()).reversed());
            return first(rows, req.num("size", 10));
        });
        // The marking desk (a menu link): the teacher's courses in progress, the next schedules, and
        // the answers marked wrong in the hand-ins of homework in progress, each with the yz://
        // links that open the rating screen and the pictures of that test item ("paperId-questionId").
        s.page("page/desk", req -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>批改台</title></head><body><h1>")
                    .append(StubServer.esc(req.user.get("name").getAsString())).append("</h1><h2>进行中的课程</h2><ul>");
            List<JsonObject> courses = s.where("courses", "teacherId", req.userId());
            for (JsonObject c : courses) {
                if (c.get("courseStatus").getAsInt() != 2) continue;
                html.append("<li>").append(StubServer.esc(c.get("title").getAsString())).append("：")
                        .append(c.getAsJsonArray("students").size()).append("名学生</li>");
            }
            html.append("</ul><h2>近期日程</h2><ul>");
            for (JsonObject d : ScheduleRoutes.upcoming(s, req.userId(), LocalDate.now().toString(), 3)) {
                html.append("<li>").append(StubServer.esc(d.get("date").getAsString().substring(0, 16))).append(' ')
                        .append(StubServer.esc(d.get("title").getAsString())).append("</li>");
            }
            html.append("</ul><h2>待查看的答案</h2><ul>");
            for (JsonObject c : courses) {
                for (JsonObject a : s.where("assignments", "courseId", c.get("id").getAsInt())) {
                    if (a.get("status").getAsInt() != 13) continue;
                    JsonArray questions = a.getAsJsonArray("questions");
                    for (JsonObject paper : s.where("papers", "assignmentId", a.get("id").getAsInt())) {
                        if (!paper.get("submitted").getAsBoolean()) continue;
                        JsonObject student = s.find("users", "id", paper.get("studentId").getAsInt());
                        for (JsonElement e : paper.getAsJsonArray("answers")) {
                            JsonObject answer = e.getAsJsonObject();
                            if (answer.get("correct").getAsBoolean()) continue;
                            int n = 1;
                            while (n <= questions.size() && !questions.get(n - 1).getAsJsonObject().get("id").equals(answer.get("questionId"))) n++;
                            String item = paper.get("id").getAsInt() + "-" + answer.get("questionId").getAsInt();
                            html.append("<li>").append(StubServer.esc(a.get("name").getAsString())).append("，")
                                    .append(StubServer.esc(student == null ? "" : student.get("name").getAsString())).append("，第").append(n)
                                    .append("题：").append(answer.get("score").getAsString()).append("分 <a href=\"yz://correctQuestion?itemId=")
                                    .append(item).append("\">评分</a> <a href=\"yz://openPreview?isEdit=0&amp;itemId=").append(item)
                                    .append("\">过程图片</a></li>");
                        }
                    }
                }
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    static JsonArray first(List<JsonObject> rows, int size) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(size, rows.size()); i++) out.add(rows.get(i));
        return out;
    }
}
