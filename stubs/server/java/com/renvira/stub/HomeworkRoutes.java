// Stub server: the endpoints of homework and exams: lists, preview, release, delete, copy, search.
//
// Collections (seed/homework.json):
// - assignments: {id, name, courseId, chapterId (base.json courses), assignType (2 after class,
//   5 in class, 3 exam: AssignTypeEnum), status (12 unreleased, 13 in progress, 14 ended),
//   startDate (release time, null while unreleased), endDate, examTime (exams only: the text the
//   exam row shows), assignNums (answers allowed a student), assignTimes (minutes allowed, 0 none),
//   level (1-3), questions: [{id (questions), score}] in paper order, copiedFrom (copies only)}
// - papers: {id, assignmentId, studentId, submitted, submitTime (null if not), currCount (times
//   answered), totalScore, answers: [{questionId, answer, score, correct}]}; a student of the course
//   with no submitted paper has not handed in.
// - questions: {id, type (QuestionTypeEnum code: S M H I F P J N L E G D), chapterId, stem,
//   options (choice texts, [] for others), answer, score, knowledge (knowledge point), level}
package com.renvira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeworkRoutes {
    static final String[][] TYPE_NAMES = {{"S", "单选题"}, {"M", "多选题"}, {"H", "图表题"}, {"I", "计算题"}, {"F", "业务题"}, {"P", "判断题"},
            {"J", "简答题"}, {"N", "不定项选择题"}, {"L", "案例分析题"}, {"E", "实验设计题"}, {"G", "概念题"}, {"D", "论述题"}};

    static void register(StubServer s) {
        // The teacher's assignments: of one course or all (courseId absent), of one type or all,
        // whose name has the keyword (search); newest end date first.
        s.route("api/assignment/pages", req -> {
            String type = req.str("assignType");
            String course = req.str("courseId");
            String keyword = req.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("assignments")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject c = s.find("courses", "id", a.get("courseId").getAsInt());
                if (c == null || c.get("teacherId").getAsInt() != req.userId()) continue;
                if (type != null && !type.isEmpty() && !type.equals(a.get("assignType").getAsString())) continue;
                if (course != null && !course.isEmpty() && !course.equals(c.get("id").getAsString())) continue;
                if (keyword != null && !a.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase().trim())) continue;
                rows.add(row(s, a, c));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> endDate(r)).reversed()
                    .thenComparing(r -> r.get("id").getAsInt()));
            return s.page(rows, req);
        });
        // The preview is a page that WebViewActivity loads (it adds the token itself).
        s.route("api/assignment/preview", req -> {
            JsonObject a = own(s, req);
            return s.url() + "page/assignment/preview/" + a.get("id").getAsInt();
        });
        s.page("page/assignment/preview/{id}", req -> previewPage(s, s.get("assignments", req.need("id"))));
        s.route("api/assignment/release", req -> {
            JsonObject a = own(s, req);
            if (a.get("status").getAsInt() != 12) throw new StubServer.Fail("6001", "只可以发布未发布的作业/考试");
            a.addProperty("status", 13);
            a.addProperty("startDate", now());
            return null;
        });
        s.route("api/assignment/delete", req -> {
            JsonObject a = own(s, req);
            if (a.get("status").getAsInt() != 12) throw new StubServer.Fail("6001", "只可以删除未发布的作业/考试");
            s.remove("assignments", a.get("id").getAsInt());
            for (JsonObject p : s.where("papers", "assignmentId", a.get("id").getAsInt())) s.remove("papers", p.get("id").getAsInt());
            return null;
        });
        // The classes it can be copied to: the teacher's other courses that have not finished.
        s.route("api/assignment/copyView", req -> {
            JsonObject a = own(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject c : s.where("courses", "teacherId", req.userId())) {
                if (c.get("id").getAsInt() == a.get("courseId").getAsInt() || c.get("courseStatus").getAsInt() == 3) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsInt());
                o.addProperty("name", c.get("title").getAsString());
                o.addProperty("selected", false);
                out.add(o);
            }
            return out;
        });
        // One copy a class, in progress from now, in the chapter of the same title (else place).
        s.route("api/assignment/copy", req -> {
            JsonObject a = own(s, req);
            JsonElement ids = req.params.get("courseIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new StubServer.Fail("6001", "请选择要复用的班级");
            String end = req.need("newEndDate");
            end = end.length() > 19 ? end.substring(0, 19) : end;
            List<JsonObject> targets = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = s.get("courses", id.getAsInt());
                if (c.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的班级：" + id);
                targets.add(c);
            }
            for (JsonObject c : targets) {
                JsonObject copy = a.deepCopy();
                copy.remove("id");
                copy.addProperty("courseId", c.get("id").getAsInt());
                copy.addProperty("chapterId", sameChapter(s, a, c));
                copy.addProperty("name", req.str("newName") == null || req.str("newName").isEmpty() ? a.get("name").getAsString() : req.str("newName"));
                copy.addProperty("status", 13);
                copy.addProperty("startDate", now());
                copy.addProperty("endDate", end);
                copy.addProperty("assignNums", req.num("newAssignNums", a.get("assignNums").getAsInt()));
                copy.addProperty("assignTimes", req.num("newAssignTimes", a.get("assignTimes").getAsInt()));
                if (a.has("examTime")) copy.addProperty("examTime", minutes(end));
                copy.addProperty("copiedFrom", a.get("id").getAsInt());
                s.insert("assignments", copy);
            }
            return null;
        });
    }

    /** The assignment of the request's assignmentId, if it is of the user's course. */
    static JsonObject own(StubServer s, StubServer.Req req) throws StubServer.Fail {
        JsonObject a = s.get("assignments", req.need("assignmentId"));
        JsonObject c = s.get("courses", a.get("courseId").getAsInt());
        if (c.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的作业/考试");
        return a;
    }

    /** An assignment as the HomeworkTeacher bean reads it. */
    static JsonObject row(StubServer s, JsonObject a, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "courseId", "chapterId", "status", "endDate", "examTime"}) {
            if (a.has(k)) o.add(k, a.get(k));
        }
        // In-class work is shown in the exam row, whose time is examTime: its end time.
        if (!a.has("examTime") && a.get("assignType").getAsInt() != 2) o.addProperty("examTime", minutes(endDate(a)));
        o.addProperty("courseName", c.get("title").getAsString());
        JsonObject ch = chapter(c, a.get("chapterId").getAsInt());
        o.addProperty("chapterName", ch == null ? "" : ch.get("title").getAsString());
        if (a.get("status").getAsInt() != 12) o.addProperty("completionRate", completionRate(s, a, c));
        return o;
    }

    /** Percentage of the course's students who handed in, one decimal. */
    static double completionRate(StubServer s, JsonObject a, JsonObject c) {
        int students = c.getAsJsonArray("students").size();
        if (students == 0) return 0;
        int done = 0;
        for (JsonObject p : s.where("papers", "assignmentId", a.get("id").getAsInt())) {
            if (p.get("submitted").getAsBoolean()) done++;
        }
        return Math.round(done * 1000.0 / students) / 10.0;
    }

    static JsonObject chapter(JsonObject course, int chapterId) {
        for (JsonElement e : course.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("id").getAsInt() == chapterId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The target course's chapter of the same title, else at the same place, else its first. */
    static int sameChapter(StubServer s, JsonObject a, JsonObject target) throws StubServer.Fail {
        JsonObject from = s.get("courses", a.get("courseId").getAsInt());
        JsonArray fromChapters = from.getAsJsonArray("chapters");
        JsonArray chapters = target.getAsJsonArray("chapters");
        if (chapters.size() == 0) return 0;
        int place = 0;
        for (int i = 0; i < fromChapters.size(); i++) {
            if (fromChapters.get(i).getAsJsonObject().get("id").getAsInt() == a.get("chapterId").getAsInt()) place = i;
        }
        String title = fromChapters.size() > place ? fromChapters.get(place).getAsJsonObject().get("title").getAsString() : "";
        for (JsonElement e : chapters) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject().get("id").getAsInt();
        }
        return chapters.get(Math.min(place, chapters.size() - 1)).getAsJsonObject().get("id").getAsInt();
    }

    static String endDate(JsonObject a) {
        return a.has("endDate") && !a.get("endDate").isJsonNull() ? a.get("endDate").getAsString() : "";
    }

    /** "yyyy-MM-dd HH:mm" of a date. */
    static String minutes(String date) {
        return date.length() > 16 ? date.substring(0, 16) : date;
    }

    static String typeName(String code) {
        for (String[] t : TYPE_NAMES) {
            if (t[0].equals(code)) return t[1];
        }
        return "其它";
    }

    /** The assignment's questions, in order, with their options, answers and scores. */
    static String previewPage(StubServer s, JsonObject a) throws StubServer.Fail {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(StubServer.esc(a.get("name").getAsString())).append("</title></head><body><h2>")
                .append(StubServer.esc(a.get("name").getAsString())).append("</h2>");
        double total = 0;
        int n = 0;
        for (JsonElement e : a.getAsJsonArray("questions")) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject q = s.get("questions", ref.get("id").getAsInt());
            total += ref.get("score").getAsDouble();
            h.append("<div class=\"question\"><p>").append(++n).append(". [").append(typeName(q.get("type").getAsString()))
                    .append("] ").append(StubServer.esc(q.get("stem").getAsString())).append(" (").append(ref.get("score").getAsString()).append("分)</p>");
            for (JsonElement opt : q.getAsJsonArray("options")) h.append("<p>").append(StubServer.esc(opt.getAsString())).append("</p>");
            h.append("<p>答案：").append(StubServer.esc(q.get("answer").getAsString())).append("</p></div>");
        }
        return h.append("<p>共").append(n).append("题，总分").append(new java.text.DecimalFormat("0.#").format(total)).append("分</p></body></html>").toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
