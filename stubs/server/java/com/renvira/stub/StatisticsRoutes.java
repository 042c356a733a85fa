// Stub server: the endpoints of statistics, hand-ins, correcting and pictures of papers.
//
// It reads the collections of seed/homework.json (see HomeworkRoutes): assignments, papers and
// questions, and base.json's courses and users. Everything is computed from the papers: the
// completion rate, the hand-ins, the average and score bands (the app bins totalScore), the tally
// of each question and knowledge point. A test item (testitemId) is one answer of a paper, named
// "paperId-questionId". Correcting rates an item (stars of 5 give that share of the question's
// score) and sums the paper anew; pictures of an item are kept on its answer ("photos": data
// URLs as UploadImgActivity sends them). One more attempt hands a paper back to its student: it
// is no longer submitted until they hand it in again.
package com.renvira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsRoutes {
    private static final String[][] TYPES = {{"S", "单选题"}, {"M", "多选题"}, {"H", "图表题"}, {"I", "计算题"}, {"F", "业务题"}, {"P", "判断题"},
            {"J", "简答题"}, {"N", "不定项选择题"}, {"L", "案例分析题"}, {"E", "实验设计题"}, {"G", "概念题"}, {"D", "论述题"}};

    static void register(StubServer s) {
        // The assignment's detail: state, dates, attempts, completion and its question types.
        s.route("api/assignment/detail", req -> {
            JsonObject a = assignment(s, req, req.need("assignmentId"));
            JsonObject c = s.get("courses", a.get("courseId").getAsInt());
            JsonObject o = new JsonObject();
            o.add("id", a.get("id"));
            o.add("name", a.get("name"));
            o.add("courseName", c.get("title"));
            o.addProperty("chapterName", chapterTitle(c, a.get("chapterId").getAsInt()));
            o.add("fkChapterId", a.get("chapterId"));
            o.add("assignmentStatus", a.get("status"));
            o.add("startDate", a.get("startDate"));
            o.add("endDate", a.get("endDate"));
            o.add("assignNums", a.get("assignNums"));
            o.add("assignTimes", a.get("assignTimes"));
            if (a.get("status").getAsInt() != 12) {
                int students = c.getAsJsonArray("students").size();
                o.addProperty("completionRate", students == 0 ? 0 : Math.round(submitted(s, a).size() * 1000.0 / students) / 10.0);
            }
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonElement e : a.getAsJsonArray("questions")) {
                JsonObject ref = e.getAsJsonObject();
                String type = s.get("questions", ref.get("id").getAsInt()).get("type").getAsString();
                JsonObject t = types.computeIfAbsent(type, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("questionType", k);
                    n.addProperty("questionName", typeName(k));
                    n.addProperty("questionNum", 0);
                    n.addProperty("questionTScore", 0);
                    return n;
                });
                t.addProperty("questionNum", t.get("questionNum").getAsInt() + 1);
                t.addProperty("questionTScore", t.get("questionTScore").getAsInt() + (int) Math.round(ref.get("score").getAsDouble()));
            }
            JsonArray list = new JsonArray();
            types.values().forEach(list::add);
            o.add("types", list);
            return o;
        });

        // The hand-ins: a row for each student of the course; id is the paper's id when handed in,
        // else 0 (not submitted).
        s.route("api/assignment/situation", req -> {
            JsonObject a = assignment(s, req, req.need("assignmentId"));
            JsonObject c = s.get("courses", a.get("courseId").getAsInt());
            List<Integer> students = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("students")) students.add(e.getAsInt());
            for (JsonObject p : submitted(s, a)) {
                if (!students.contains(p.get("studentId").getAsInt())) students.add(p.get("studentId").getAsInt());
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int student : students) {
                JsonObject paper = paperOf(s, a, student);
                boolean in = paper != null && paper.get("submitted").getAsBoolean();
                JsonObject user = s.find("users", "id", student);
                JsonObject r = new JsonObject();
                r.addProperty("id", in ? paper.get("id").getAsInt() : 0);
                r.add("assignmentId", a.get("id"));
                r.addProperty("name", user == null ? "" : user.get("name").getAsString());
                r.addProperty("studentNo", user == null ? "" : user.get("number").getAsString());
                r.addProperty("photo", user == null || !user.has("avatar") ? "" : user.get("avatar").getAsString());
                r.addProperty("totalScore", in ? paper.get("totalScore").getAsDouble() : 0);
                r.addProperty("currCount", paper == null ? 0 : paper.get("currCount").getAsInt());
                r.add("submitTime", in ? paper.get("submitTime") : null);
                r.add("assignmentName", a.get("name"));
                r.addProperty("chapterName", chapterTitle(c, a.get("chapterId").getAsInt()));
                rows.add(r);
            }
            return s.page(rows, req);
        });

        // The tally of each question and each knowledge point over the handed-in papers.
        s.route("api/assignment/analysis", req -> {
            JsonObject a = assignment(s, req, req.need("assignmentId"));
            List<JsonObject> papers = submitted(s, a);
            Map<String, int[]> knowledge = new LinkedHashMap<>();
            JsonArray byQuestions = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("questions")) {
                JsonObject q = s.get("questions", e.getAsJsonObject().get("id").getAsInt());
                int right = 0;
                for (JsonObject p : papers) {
                    JsonObject answer = answerOf(p, q.get("id").getAsInt());
                    if (answer != null && answer.get("correct").getAsBoolean()) right++;
                }
                JsonObject o = tally(papers.size(), right);
                o.add("questionId", q.get("id"));
                o.add("questionType", q.get("type"));
                byQuestions.add(o);
                int[] k = knowledge.computeIfAbsent(q.has("knowledge") ? q.get("knowledge").getAsString() : "", x -> new int[2]);
                k[0] += papers.size();
                k[1] += right;
            }
            JsonArray byKnowledges = new JsonArray();
            knowledge.forEach((name, k) -> {
                JsonObject o = tally(k[0], k[1]);
                o.addProperty("knowledge", name);
                byKnowledges.add(o);
            });
            JsonObject out = new JsonObject();
            out.add("byKnowledges", byKnowledges);
            out.add("byQuestions", byQuestions);
            return out;
        });

        s.route("api/assignment/view/quesiton", req -> {
            s.get("questions", req.need("questionId"));
            return s.url() + "page/question/" + req.need("questionId");
        });
        s.page("page/question/{id}", req -> questionPage(s, s.get("questions", req.need("id"))));

        // One student's paper to look at, and the same paper to correct.
        s.route("api/assignment/review/{paperId}", req -> s.url() + "page/paper/" + paper(s, req, req.need("paperId")).get("id").getAsInt());
        s.route("api/assignment/correct/{paperId}", req -> s.url() + "page/paper/correct/" + paper(s, req, req.need("paperId")).get("id").getAsInt());
        s.page("page/paper/{id}", req -> paperPage(s, paper(s, req, req.need("id")), false));
        s.page("page/paper/correct/{id}", req -> paperPage(s, paper(s, req, req.need("id")), true));

        s.route("api/testpaper/item/correct", req -> {
            String itemId = req.need("testitemId");
            JsonObject paper = paper(s, req, itemId.split("-")[0]);
            JsonObject answer = item(s, paper, itemId);
            int stars = req.num("stars", -1);
            if (stars < 0 || stars > 5) throw new StubServer.Fail("6001", "评分应为0到5星");
            double full = fullScore(s, paper, answer.get("questionId").getAsInt());
            double score = Math.round(full * stars / 5 * 10) / 10.0;
            answer.addProperty("score", score);
            answer.addProperty("correct", score >= full);
            double total = 0;
            for (JsonElement e : paper.getAsJsonArray("answers")) total += e.getAsJsonObject().get("score").getAsDouble();
            paper.addProperty("totalScore", Math.round(total * 10) / 10.0);
            return null;
        });

        s.route("api/assignment/oneMore", req -> {
            JsonObject paper = paper(s, req, req.need("testpaperId"));
            if (!paper.get("submitted").getAsBoolean()) throw new StubServer.Fail("6001", "该学生还未提交答卷");
            paper.addProperty("submitted", false);
            return null;
        });

        // Pictures of an item: the upload adds to them (photos is a JSON list of data URLs, as a string).
        s.route("api/testpaper/process/photo/set", req -> {
            String itemId = req.need("testitemId");
            JsonObject answer = item(s, paper(s, req, itemId.split("-")[0]), itemId);
            JsonElement sent = req.params.get("photos");
            JsonElement photos = sent != null && sent.isJsonPrimitive() ? JsonParser.parseString(sent.getAsString()) : sent;
            if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() == 0) throw new StubServer.Fail("6001", "请添加图片");
            if (!answer.has("photos")) answer.add("photos", new JsonArray());
            answer.getAsJsonArray("photos").addAll(photos.getAsJsonArray());
            return null;
        });
        s.route("api/testpaper/process/photo", req -> {
            String itemId = req.need("testitemId");
            JsonObject answer = item(s, paper(s, req, itemId.split("-")[0]), itemId);
            return answer.has("photos") ? answer.get("photos") : new JsonArray();
        });
    }

    /** The assignment of that id, if it is of one of the user's courses. */
    static JsonObject assignment(StubServer s, StubServer.Req req, Object id) throws StubServer.Fail {
        JsonObject a = s.get("assignments", id);
        if (s.get("courses", a.get("courseId").getAsInt()).get("teacherId").getAsInt() != req.userId()) {
            throw new StubServer.Fail("6001", "不是您的作业/考试");
        }
        return a;
    }

    /** The paper of that id, if its assignment is the user's. */
    static JsonObject paper(StubServer s, StubServer.Req req, String id) throws StubServer.Fail {
        if (!id.matches("\\d+")) throw new StubServer.Fail("6001", "没有该答卷：" + id);
        JsonObject p = s.get("papers", id);
        assignment(s, req, p.get("assignmentId").getAsInt());
        return p;
    }

    /** The answer that the item id "paperId-questionId" names. */
    static JsonObject item(StubServer s, JsonObject paper, String itemId) throws StubServer.Fail {
        String[] parts = itemId.split("-");
        JsonObject answer = parts.length == 2 && parts[1].matches("\\d+") ? answerOf(paper, Integer.parseInt(parts[1])) : null;
        if (answer == null) throw new StubServer.Fail("6001", "没有该题目：" + itemId);
        return answer;
    }

    static List<JsonObject> submitted(StubServer s, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.where("papers", "assignmentId", a.get("id").getAsInt())) {
            if (p.get("submitted").getAsBoolean()) out.add(p);
        }
        return out;
    }

    /** The student's paper of the assignment (the handed-in one first), or null. */
    static JsonObject paperOf(StubServer s, JsonObject a, int student) {
        JsonObject found = null;
        for (JsonObject p : s.where("papers", "assignmentId", a.get("id").getAsInt())) {
            if (p.get("studentId").getAsInt() != student) continue;
            if (p.get("submitted").getAsBoolean()) return p;
            found = p;
        }
        return found;
    }

    static JsonObject answerOf(JsonObject paper, int questionId) {
        for (JsonElement e : paper.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("questionId").getAsInt() == questionId) return e.getAsJsonObject();
        }
        return null;
    }

    static double fullScore(StubServer s, JsonObject paper, int questionId) throws StubServer.Fail {
        for (JsonElement e : s.get("assignments", paper.get("assignmentId").getAsInt()).getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == questionId) return e.getAsJsonObject().get("score").getAsDouble();
        }
        return s.get("questions", questionId).get("score").getAsDouble();
    }

    static JsonObject tally(int total, int right) {
        JsonObject o = new JsonObject();
        o.addProperty("totCount", total);
        o.addProperty("trueCount", right);
        o.addProperty("falseCount", total - right);
        o.addProperty("truePercent", total == 0 ? "0%" : percent(right * 100.0 / total));
        o.addProperty("flasePercent", total == 0 ? "0%" : percent((total - right) * 100.0 / total));
        return o;
    }

    static String percent(double v) {
        return new DecimalFormat("0.#").format(v) + "%";
    }

    static String chapterTitle(JsonObject course, int chapterId) {
        for (JsonElement e : course.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("id").getAsInt() == chapterId) return e.getAsJsonObject().get("title").getAsString();
        }
        return "";
    }

    static String typeName(String code) {
        for (String[] t : TYPES) {
            if (t[0].equals(code)) return t[1];
        }
        return "其它";
    }

    static String num(double v) {
        return new DecimalFormat("0.#").format(v);
    }

    static String questionPage(StubServer s, JsonObject q) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>第").append(q.get("id").getAsInt())
                .append("题</title></head><body><p>[").append(typeName(q.get("type").getAsString())).append("] ").append(StubServer.esc(q.get("stem").getAsString())).append("</p>");
        for (JsonElement opt : q.getAsJsonArray("options")) h.append("<p>").append(StubServer.esc(opt.getAsString())).append("</p>");
        h.append("<p>答案：").append(StubServer.esc(q.get("answer").getAsString())).append("</p>");
        if (q.has("knowledge")) h.append("<p>知识点：").append(StubServer.esc(q.get("knowledge").getAsString())).append("</p>");
        return h.append("</body></html>").toString();
    }

    /**
     * One student's paper: each question with the answer given, the score and its pictures; to
     * correct, each answer also has a link to rate it and one to add pictures.
     */
    static String paperPage(StubServer s, JsonObject paper, boolean correct) throws StubServer.Fail {
        JsonObject a = s.get("assignments", paper.get("assignmentId").getAsInt());
        JsonObject user = s.find("users", "id", paper.get("studentId").getAsInt());
        String name = user == null ? "" : user.get("name").getAsString();
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(StubServer.esc(name)).append(" - ").append(StubServer.esc(a.get("name").getAsString())).append("</title></head><body><h2>")
                .append(StubServer.esc(a.get("name").getAsString())).append("</h2><p>").append(StubServer.esc(name)).append(" ")
                .append(user == null ? "" : StubServer.esc(user.get("number").getAsString())).append("</p>");
        double full = 0;
        for (JsonElement e : a.getAsJsonArray("questions")) full += e.getAsJsonObject().get("score").getAsDouble();
        h.append("<p id=\"total\">总分：").append(num(paper.get("totalScore").getAsDouble())).append("/").append(num(full))
                .append("分，答题").append(paper.get("currCount").getAsInt()).append("次")
                .append(paper.get("submitted").getAsBoolean() ? "，提交：" + paper.get("submitTime").getAsString() : "，未提交").append("</p>");
        int n = 0;
        for (JsonElement e : a.getAsJsonArray("questions")) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject q = s.get("questions", ref.get("id").getAsInt());
            JsonObject answer = answerOf(paper, q.get("id").getAsInt());
            String itemId = paper.get("id").getAsInt() + "-" + q.get("id").getAsInt();
            h.append("<div class=\"item\" id=\"item-").append(itemId).append("\"><p>").append(++n).append(". [")
                    .append(typeName(q.get("type").getAsString())).append("] ").append(StubServer.esc(q.get("stem").getAsString()))
                    .append("（").append(num(ref.get("score").getAsDouble())).append("分）</p>");
            for (JsonElement opt : q.getAsJsonArray("options")) h.append("<p>").append(StubServer.esc(opt.getAsString())).append("</p>");
            h.append("<p>正确答案：").append(StubServer.esc(q.get("answer").getAsString())).append("</p>");
            if (answer == null) {
                h.append("<p>学生答案：未作答</p></div>");
                continue;
            }
            int photos = answer.has("photos") ? answer.getAsJsonArray("photos").size() : 0;
            h.append("<p>学生答案：").append(StubServer.esc(answer.get("answer").getAsString())).append("</p><p class=\"score\">得分：")
                    .append(num(answer.get("score").getAsDouble())).append("/").append(num(ref.get("score").getAsDouble()))
                    .append(answer.get("correct").getAsBoolean() ? " 正确" : " 错误").append("</p><p>")
                    .append("<a href=\"yz://openPreview?isEdit=0&amp;itemId=").append(itemId).append("\">过程图片（").append(photos).append("）</a>");
            if (correct) {
                h.append(" <a href=\"yz://openCamera?isEdit=1&amp;itemId=").append(itemId).append("\">拍照上传</a>")
                        .append(" <a href=\"yz://correctQuestion?itemId=").append(itemId).append("\">评分</a>");
            }
            h.append("</p></div>");
        }
        return h.append("</body></html>").toString();
    }
}
