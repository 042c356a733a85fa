// Stub server: the endpoints of assigning and editing homework: the chapters of a class, the
// question types of a chapter with the bank's counts, its business groups (entry problems), the
// white-list page of a type, setWork, editView and its commit.
//
// Collections (seed/assign.json):
// - entries: {id, chapterId, groupId, groupName, itemList: [{id, groupId, itemName}]}: the business
//   groups an entry problem (type F) is made of, as BusinessGroup reads them.
// - whiteLists: {id, chapterId, questionType, questionIds}: the bank questions of a chapter and type
//   that an assignment may take when the teacher asks for the white list (useWhite 1).
// New assignments go into homework's "assignments" (see HomeworkRoutes) with, beyond its keys,
// questionInfo (the kinds asked for: [{questionType, questionNum, questionScore, questionTScore,
// useWhite}]), entriesInfo (the chosen business groups as the app writes them) and release.
package com.renvira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssignRoutes {

    static void register(StubServer s) {
        s.route("api/classes/chapters", req -> {
            JsonObject c = s.get("courses", req.need("courseId"));
            if (c.get("teacherId").getAsInt() != req.userId() && !has(c.getAsJsonArray("students"), req.userId())) {
                throw new StubServer.Fail("6001", "不是您的班级");
            }
            return c.getAsJsonArray("chapters");
        });
        // The kinds of question the chapter's bank has, with how many of each.
        s.route("api/question/count", req -> {
            int chapterId = myChapter(s, req);
            JsonArray out = new JsonArray();
            for (String[] t : HomeworkRoutes.TYPE_NAMES) {
                int n = bank(s, chapterId, t[0]).size();
                if (n == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("questionType", t[0]);
                o.addProperty("questionName", "");
                o.addProperty("questionNum", n);
                out.add(o);
            }
            return out;
        });
        s.route("api/question/entriesOfChapter", req -> {
            int chapterId = myChapter(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject e : s.where("entries", "chapterId", chapterId)) {
                JsonObject o = e.deepCopy();
                o.remove("chapterId");
                out.add(o);
            }
            return out;
        });
        // The bank's questions of a chapter and type; those of the white list are marked.
        s.page("question/record/view", req -> {
            int chapterId = myChapter(s, req);
            String type = req.need("type");
            List<Integer> white = whiteList(s, chapterId, type);
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>白名单</title></head><body><h2>")
                    .append(HomeworkRoutes.typeName(type)).append("</h2>");
            for (JsonObject q : bank(s, chapterId, type)) {
                boolean in = white.contains(q.get("id").getAsInt());
                h.append("<div class=\"question\" data-id=\"").append(q.get("id").getAsInt()).append("\"><p>")
                        .append(in ? "[白名单] " : "").append(StubServer.esc(q.get("stem").getAsString())).append("</p>");
                for (JsonElement opt : q.getAsJsonArray("options")) h.append("<p>").append(StubServer.esc(opt.getAsString())).append("</p>");
                h.append("</div>");
            }
            return h.append("<p>白名单中").append(white.size()).append("题</p></body></html>").toString();
        });
        s.route("api/assignment/setwork", req -> {
            JsonObject c = s.get("courses", req.need("fkCourseId"));
            if (c.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的班级");
            int chapterId = Integer.parseInt(req.need("fkChapterId"));
            if (HomeworkRoutes.chapter(c, chapterId) == null) throw new StubServer.Fail("6001", "该班级没有章节" + chapterId);
            JsonObject a = new JsonObject();
            a.addProperty("name", req.need("name").trim());
            a.addProperty("courseId", c.get("id").getAsInt());
            a.addProperty("chapterId", chapterId);
            a.addProperty("assignType", req.num("assignType", 2));
            boolean release = req.num("release", 0) == 1;
            a.addProperty("status", release ? 13 : 12);
            a.addProperty("startDate", release ? HomeworkRoutes.now() : null);
            a.addProperty("release", release ? 1 : 0);
            a.addProperty("level", req.num("level", 1));
            fill(s, req, a, chapterId);
            s.insert("assignments", a);
            return null;
        });
        // An assignment as AssignmentInfo: the kinds of question it asked for come back.
        s.route("api/assignment/editView", req -> {
            JsonObject a = HomeworkRoutes.own(s, req);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "endDate", "assignNums", "assignTimes", "entriesInfo"}) {
                if (a.has(k)) o.add(k, a.get(k));
            }
            o.add("questionInfo", a.has("questionInfo") ? a.get("questionInfo") : kinds(s, a));
            return o;
        });
        s.route("api/assignment/edit", req -> {
            JsonObject a = s.get("assignments", req.need("id"));
            JsonObject c = s.get("courses", a.get("courseId").getAsInt());
            if (c.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的作业/考试");
            if (a.get("status").getAsInt() != 12) throw new StubServer.Fail("6001", "只可以编辑未发布的作业/考试");
            JsonObject changed = a.deepCopy();
            changed.addProperty("name", req.need("name").trim());
            fill(s, req, changed, a.get("chapterId").getAsInt());
            for (Map.Entry<String, JsonElement> e : changed.entrySet()) a.add(e.getKey(), e.getValue());
            return null;
        });
    }

    /** Sets what setWork and edit share: end date, answers, minutes, entries and the questions picked. */
    private static void fill(StubServer s, StubServer.Req req, JsonObject a, int chapterId) throws StubServer.Fail {
        String end = req.need("endDate");
        a.addProperty("endDate", end.length() > 19 ? end.substring(0, 19) : end);
        int nums = req.num("assignNums", 1);
        if (nums < 1) throw new StubServer.Fail("6001", "作答次数至少为1");
        a.addProperty("assignNums", nums);
        a.addProperty("assignTimes", Math.max(0, req.num("assignTimes", 0)));
        a.addProperty("entriesInfo", req.str("entriesInfo") == null ? "" : req.str("entriesInfo"));
        JsonElement info = JsonParser.parseString(req.str("questionInfo") == null ? "[]" : req.str("questionInfo"));
        if (!info.isJsonArray() || info.getAsJsonArray().size() == 0) throw new StubServer.Fail("6001", "请添加题型");
        JsonArray kinds = info.getAsJsonArray();
        int total = 0;
        List<Integer> taken = new ArrayList<>();
        JsonArray questions = new JsonArray();
        for (JsonElement e : kinds) {
            JsonObject k = e.getAsJsonObject();
            String type = k.get("questionType").getAsString();
            int n = k.get("questionNum").getAsInt();
            int score = k.get("questionTScore").getAsInt();
            boolean useWhite = k.has("useWhite") && k.get("useWhite").getAsInt() == 1;
            total += score;
            List<Integer> pool = new ArrayList<>();
            List<Integer> white = whiteList(s, chapterId, type);
            for (JsonObject q : bank(s, chapterId, type)) {
                int id = q.get("id").getAsInt();
                if (!taken.contains(id) && (!useWhite || white.contains(id))) pool.add(id);
            }
            if (n < 1 || pool.size() < n) {
                throw new StubServer.Fail("6001", (useWhite ? "白名单" : "题库") + "中的" + HomeworkRoutes.typeName(type) + "只有" + pool.size() + "道");
            }
            // The first n of the pool; the score split in whole points, the rest on the first.
            for (int i = 0; i < n; i++) {
                JsonObject ref = new JsonObject();
                ref.addProperty("id", pool.get(i));
                ref.addProperty("score", score / n + (i == 0 ? score % n : 0));
                questions.add(ref);
                taken.add(pool.get(i));
            }
        }
        if (total != 100) throw new StubServer.Fail("6001", "总分必须为100分");
        a.add("questions", questions);
        a.add("questionInfo", kinds);
    }

    /** The kinds of question of an assignment made without questionInfo (the seed's). */
    private static JsonArray kinds(StubServer s, JsonObject a) throws StubServer.Fail {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (JsonElement e : a.getAsJsonArray("questions")) {
            JsonObject ref = e.getAsJsonObject();
            String type = s.get("questions", ref.get("id").getAsInt()).get("type").getAsString();
            JsonObject k = byType.computeIfAbsent(type, t -> {
                JsonObject o = new JsonObject();
                o.addProperty("questionType", t);
                o.addProperty("questionNum", 0);
                o.addProperty("questionTScore", 0);
                o.addProperty("useWhite", 0);
                return o;
            });
            k.addProperty("questionNum", k.get("questionNum").getAsInt() + 1);
            k.addProperty("questionTScore", k.get("questionTScore").getAsInt() + ref.get("score").getAsInt());
        }
        JsonArray out = new JsonArray();
        for (JsonObject k : byType.values()) {
            k.addProperty("questionScore", k.get("questionTScore").getAsDouble() / k.get("questionNum").getAsInt());
            out.add(k);
        }
        return out;
    }

    /** The request's chapterId, which must be of one of the user's courses. */
    private static int myChapter(StubServer s, StubServer.Req req) throws StubServer.Fail {
        int chapterId = Integer.parseInt(req.need("chapterId"));
        for (JsonObject c : s.where("courses", "teacherId", req.userId())) {
            if (HomeworkRoutes.chapter(c, chapterId) != null) return chapterId;
        }
        throw new StubServer.Fail("6001", "您没有章节" + chapterId);
    }

    private static List<JsonObject> bank(StubServer s, int chapterId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : s.where("questions", "chapterId", chapterId)) {
            if (q.get("type").getAsString().equals(type)) out.add(q);
        }
        return out;
    }

    private static List<Integer> whiteList(StubServer s, int chapterId, String type) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject w : s.where("whiteLists", "chapterId", chapterId)) {
            if (w.get("questionType").getAsString().equals(type)) {
                for (JsonElement id : w.getAsJsonArray("questionIds")) out.add(id.getAsInt());
            }
        }
        return out;
    }

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }
}
