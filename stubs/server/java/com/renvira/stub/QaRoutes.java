// Stub server: the endpoints of Q&A and collections.
// Students' questions (qa) belong to a course; a teacher sees and answers those of the courses
// they teach. Collected questions (questionCollections) keep the question with them and are shown
// as a page for WebViewActivity.
package com.renvira.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class QaRoutes {

    static void register(StubServer s) {
        s.route("api/classes/querys", req -> {
            JsonObject course = s.get("courses", req.need("courseId"));
            if (course.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的课程");
            return s.page(rows(s, s.where("qa", "courseId", course.get("id").getAsString())), req);
        });
        s.route("api/query/pages", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.list("qa")) {
                if (teaches(s, req, e.getAsJsonObject())) mine.add(e.getAsJsonObject());
            }
            return s.page(rows(s, mine), req);
        });
        s.route("api/query/detail", req -> qa(s, myQuestion(s, req)));
        s.route("api/query/answer", req -> {
            JsonObject q = myQuestion(s, req);
            String answer = req.str("answer");
            if (answer == null || answer.trim().isEmpty()) throw new StubServer.Fail("6001", "回答内容不能为空");
            if (q.get("isReplyed").getAsInt() == 1) throw new StubServer.Fail("6001", "该问题已回答");
            String now = VideoRoutes.now();
            q.addProperty("answer", answer);
            q.addProperty("isReplyed", 1);
            q.addProperty("teacherId", req.userId());
            q.addProperty("replyTime", now);
            q.addProperty("modifyTime", now);
            return null;
        });
        s.route("api/question/collect/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : VideoRoutes.newestFirst(s.where("questionCollections", "userId", req.userId()), "collectTime")) {
                if (!c.get("questionType").getAsString().equals(req.need("questionType"))) continue;
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("briefInfo", c.get("briefInfo"));
                o.add("collectTime", c.get("collectTime"));
                rows.add(o);
            }
            return s.page(rows, req);
        });
        s.route("api/question/collect/view", req -> {
            myCollection(s, req);
            return s.url() + "page/question/collect/" + req.need("collectId");
        });
        s.page("page/question/collect/{collectId}", req -> {
            JsonObject c = myCollection(s, req);
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(StubServer.esc(c.get("briefInfo").getAsString())).append("</title></head><body>")
                    .append("<p class=\"type\">").append(StubServer.esc(c.get("questionType").getAsString())).append("</p>")
                    .append("<h3 class=\"stem\">").append(StubServer.esc(c.get("stem").getAsString())).append("</h3><ul>");
            for (JsonElement option : c.getAsJsonArray("options")) html.append("<li>").append(StubServer.esc(option.getAsString())).append("</li>");
            html.append("</ul><p class=\"answer\">答案：").append(StubServer.esc(c.get("answer").getAsString())).append("</p>")
                    .append("<p class=\"analysis\">").append(StubServer.esc(c.get("analysis").getAsString())).append("</p>")
                    .append("<p class=\"time\">收藏于 ").append(StubServer.esc(c.get("collectTime").getAsString())).append("</p></body></html>");
            return html.toString();
        });
    }

    private static boolean teaches(StubServer s, StubServer.Req req, JsonObject q) {
        JsonObject course = s.find("courses", "id", q.get("courseId").getAsString());
        return course != null && course.get("teacherId").getAsInt() == req.userId();
    }

    private static JsonObject myQuestion(StubServer s, StubServer.Req req) throws StubServer.Fail {
        JsonObject q = s.get("qa", req.need("id"));
        if (!teaches(s, req, q)) throw new StubServer.Fail("6001", "该问题不属于您的课程");
        return q;
    }

    private static JsonObject myCollection(StubServer s, StubServer.Req req) throws StubServer.Fail {
        JsonObject c = s.find("questionCollections", "id", req.need("collectId"));
        if (c == null || c.get("userId").getAsInt() != req.userId()) throw new StubServer.Fail("6002", "没有该收藏");
        return c;
    }

    private static List<JsonObject> rows(StubServer s, List<JsonObject> questions) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : VideoRoutes.newestFirst(questions, "createTime")) rows.add(qa(s, q));
        return rows;
    }

    /** A question as AnswerQuestions reads it, with the names of its student and teacher. */
    private static JsonObject qa(StubServer s, JsonObject q) {
        JsonObject o = q.deepCopy();
        o.remove("createTime");
        JsonObject student = s.find("users", "id", q.get("studentId").getAsString());
        JsonObject teacher = s.find("users", "id", q.get("teacherId").getAsString());
        o.addProperty("studentName", student == null ? "" : student.get("name").getAsString());
        o.addProperty("studentPhoto", student == null ? "" : VideoRoutes.str(student, "avatar"));
        o.addProperty("teacherName", teacher == null ? "" : teacher.get("name").getAsString());
        o.addProperty("teacherPhoto", teacher == null ? "" : VideoRoutes.str(teacher, "avatar"));
        return o;
    }
}
