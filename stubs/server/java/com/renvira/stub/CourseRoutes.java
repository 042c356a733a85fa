// Stub server: the endpoints of courses and classes: the teacher's courses, search, the course
// dashboard's summaries, creating and editing a class, its students, a student's card and scores.
package com.renvira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CourseRoutes {
    private static final String[] COURSE_KEYS = {"id", "title", "curriculumId", "curriculumName", "teacherId", "teacherName", "startDate", "endDate", "courseStatus", "note", "picPath"};
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // The teacher's courses grouped by curriculum (LatestCoursesTeacher / TeacherCourseList rows),
        // newest start first; a page is a page of groups.
        s.route("api/course/teaching/teacher", req -> {
            int status = req.num("courseStatus", -1);
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject c : myCourses(s, req)) {
                if (status >= 0 && c.get("courseStatus").getAsInt() != status) continue;
                int curriculumId = c.get("curriculumId").getAsInt();
                JsonObject g = groups.get(curriculumId);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("curriculumId", curriculumId);
                    g.addProperty("curriculumTitle", c.get("curriculumName").getAsString());
                    g.add("courses", new JsonArray());
                    groups.put(curriculumId, g);
                }
                g.getAsJsonArray("courses").add(course(c));
            }
            return s.page(new ArrayList<>(groups.values()), req);
        });
        s.route("api/course/teaching/search", req -> {
            String keyword = req.str("keyword") == null ? "" : req.str("keyword").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : myCourses(s, req)) {
                String text = (c.get("title").getAsString() + " " + c.get("curriculumName").getAsString()).toLowerCase();
                if (text.contains(keyword)) found.add(course(c));
            }
            return s.page(found, req);
        });
        s.route("api/course/detail", req -> course(myCourse(s, req, "courseId")));

        // The dashboard's summaries, counted from the courses and from the other areas' collections
        // (homework.json's assignments, qa.json's qa, attendance.json's attendance; absent ones count 0).
        s.route("api/classes/students/brief", req -> {
            JsonObject c = myCourse(s, req, "courseId");
            JsonObject o = new JsonObject();
            o.addProperty("joinedNum", c.getAsJsonArray("students").size());
            o.addProperty("waitNum", c.getAsJsonArray("waiting").size());
            return o;
        });
        s.route("api/classes/assignments/brief", req -> {
            JsonObject c = myCourse(s, req, "courseId");
            int type = req.num("assignmentType", 2);
            int[] counts = new int[3];
            for (JsonObject a : s.where("assignments", "courseId", c.get("id").getAsInt())) {
                if (a.has("assignType") && a.get("assignType").getAsInt() != type) continue;
                int status = a.has("status") ? a.get("status").getAsInt() : 12;
                if (status >= 12 && status <= 14) counts[status - 12]++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("unreleaseNum", counts[0]);
            o.addProperty("releaseNum", counts[1]);
            o.addProperty("endNum", counts[2]);
            return o;
        });
        s.route("api/classes/querys/brief", req -> {
            JsonObject c = myCourse(s, req, "courseId");
            int replied = 0;
            int unreplied = 0;
            for (JsonObject q : s.where("qa", "courseId", c.get("id").getAsInt())) {
                if (q.has("isReplyed") && q.get("isReplyed").getAsInt() == 1) replied++;
                else unreplied++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("unReplyNum", unreplied);
            o.addProperty("replyedNum", replied);
            return o;
        });
        // A new class of the teacher; its grant code (the students' join code) must be free.
        s.route("api/classes/create", req -> {
            String start = checkDate(req.need("startDate"));
            String end = checkDate(req.need("endDate"));
            if (start.compareTo(end) > 0) throw new StubServer.Fail("6001", "结课日期不能早于开课日期");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("courses"));
            c.addProperty("title", req.need("name"));
            int curriculumId = 0;
            for (JsonElement e : s.list("courses")) curriculumId = Math.max(curriculumId, e.getAsJsonObject().get("curriculumId").getAsInt());
            c.addProperty("curriculumId", curriculumId + 1);
            c.addProperty("curriculumName", req.need("name"));
            c.addProperty("teacherId", req.userId());
            c.addProperty("teacherName", str(req.user, "name"));
            c.addProperty("schoolName", str(req.user, "school"));
            c.addProperty("departmentName", str(req.user, "department"));
            c.addProperty("startDate", start);
            c.addProperty("endDate", end);
            c.addProperty("courseStatus", status(start, end));
            c.addProperty("note", "");
            c.addProperty("picPath", str(req.user, "avatar"));
            c.addProperty("grantCode", freeCode(s, req.need("grantCode")));
            c.add("chapters", new JsonArray());
            c.add("students", new JsonArray());
            c.add("waiting", new JsonArray());
            s.insert("courses", c);
            return c.get("id").getAsInt();
        });
        s.route("api/classes/card", req -> {
            JsonObject c = myCourse(s, req, "courseId");
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "title", "curriculumName", "schoolName", "departmentName", "teacherName", "startDate", "endDate", "grantCode", "picPath"}) {
                o.add(key, c.get(key));
            }
            return o;
        });
        // Changes the fields sent (name, startDate, endDate); the status follows the dates.
        s.route("api/classes/modify/info", req -> {
            JsonObject c = myCourse(s, req, "id");
            String start = req.str("startDate") == null ? c.get("startDate").getAsString() : checkDate(req.str("startDate"));
            String end = req.str("endDate") == null ? c.get("endDate").getAsString() : checkDate(req.str("endDate"));
            if (start.compareTo(end) > 0) throw new StubServer.Fail("6001", "结课日期不能早于开课日期");
            if (req.str("name") != null) {
                if (req.str("name").trim().isEmpty()) throw new StubServer.Fail("6001", "班级名称不能为空");
                c.addProperty("title", req.str("name").trim());
            }
            if (!start.equals(c.get("startDate").getAsString()) || !end.equals(c.get("endDate").getAsString())) {
                c.addProperty("startDate", start);
                c.addProperty("endDate", end);
                c.addProperty("courseStatus", status(start, end));
            }
            return true;
        });
        s.route("api/classes/reset/grantCode", req -> {
            JsonObject c = myCourse(s, req, "courseId");
            String code;
            do {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
                code = b.toString();
            } while (s.find("courses", "grantCode", code) != null);
            c.addProperty("grantCode", code);
            return code;
        });

        // The students of a class, joined or waiting, and what the teacher does with them.
        s.route("api/classes/students", req -> s.page(students(s, myCourse(s, req, "courseId"), "students"), req));
        s.route("api/classes/students/wait", req -> s.page(students(s, myCourse(s, req, "courseId"), "waiting"), req));
        s.route("api/classes/allowJoin", req -> move(s, req, "waiting", "students"));
        s.route("api/classes/refuseJoin", req -> move(s, req, "waiting", null));
        s.route("api/classes/removeStudent", req -> move(s, req, "students", null));

        // One student's handed-in papers of the course's assignments of a type (homework.json),
        // newest first, as the app's ExaminationSituation rows.
        s.route("api/testpaper/course/person", req -> {
            JsonObject c = myCourse(s, req, "courseId");
            JsonObject u = s.get("users", req.need("userId"));
            int type = req.num("assignType", 2);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.where("assignments", "courseId", c.get("id").getAsInt())) {
                if (a.get("assignType").getAsInt() != type) continue;
                for (JsonObject p : s.where("papers", "assignmentId", a.get("id").getAsInt())) {
                    if (p.get("studentId").getAsInt() != u.get("id").getAsInt() || !p.get("submitted").getAsBoolean()) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", p.get("id").getAsInt());
                    o.addProperty("assignmentId", a.get("id").getAsInt());
                    o.addProperty("assignmentName", a.get("name").getAsString());
                    o.addProperty("chapterName", chapterName(c, a));
                    o.addProperty("name", str(u, "name"));
                    o.addProperty("studentNo", str(u, "number"));
                    o.addProperty("photo", str(u, "avatar"));
                    o.add("totalScore", p.get("totalScore"));
                    o.add("currCount", p.get("currCount"));
                    o.add("submitTime", p.get("submitTime"));
                    rows.add(o);
                }
            }
            rows.sort((x, y) -> y.get("submitTime").getAsString().compareTo(x.get("submitTime").getAsString()));
            return s.page(rows, req);
        });
    }

    private static String chapterName(JsonObject course, JsonObject assignment) {
        for (JsonElement e : course.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            if (assignment.has("chapterId") && ch.get("id").getAsInt() == assignment.get("chapterId").getAsInt()) return ch.get("title").getAsString();
        }
        return "";
    }

    /** The logged-in teacher's courses, newest start first. */
    private static List<JsonObject> myCourses(StubServer s, StubServer.Req req) {
        List<JsonObject> out = s.where("courses", "teacherId", req.userId());
        out.sort((a, b) -> b.get("startDate").getAsString().compareTo(a.get("startDate").getAsString()));
        return out;
    }

    /** The course named by the parameter key, which must be the logged-in teacher's. */
    static JsonObject myCourse(StubServer s, StubServer.Req req, String key) throws StubServer.Fail {
        JsonObject c = s.get("courses", req.need(key));
        if (c.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的班级");
        return c;
    }

    /** A course as the app's LatestCourses (and Course) beans read it. */
    static JsonObject course(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String key : COURSE_KEYS) o.add(key, c.get(key));
        return o;
    }

    /** The users of the course's list (students or waiting) as the app's Student bean. */
    private static List<JsonObject> students(StubServer s, JsonObject course, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : course.getAsJsonArray(list)) {
            JsonObject u = s.find("users", "id", id.getAsInt());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", u.get("id").getAsInt());
            o.addProperty("userId", u.get("id").getAsInt());
            o.addProperty("name", str(u, "name"));
            o.addProperty("studentNo", str(u, "number"));
            o.addProperty("photo", str(u, "avatar"));
            out.add(o);
        }
        return out;
    }

    /** Moves the students of studentIds ("101,102") from one list of the course to another (or out). */
    private static boolean move(StubServer s, StubServer.Req req, String from, String to) throws StubServer.Fail {
        JsonObject c = myCourse(s, req, "courseId");
        JsonArray source = c.getAsJsonArray(from);
        List<JsonElement> picked = new ArrayList<>();
        for (String id : req.need("studentIds").split(",")) {
            JsonElement found = null;
            for (JsonElement e : source) {
                if (e.getAsString().equals(id.trim())) found = e;
            }
            if (found == null) throw new StubServer.Fail("6001", "学生" + id.trim() + "不在名单中");
            picked.add(found);
        }
        for (JsonElement e : picked) {
            source.remove(e);
            if (to != null) c.getAsJsonArray(to).add(e);
        }
        return true;
    }

    /** The code asked for when no other course has it, else a refusal. */
    private static String freeCode(StubServer s, String code) throws StubServer.Fail {
        if (s.find("courses", "grantCode", code.trim()) != null) throw new StubServer.Fail("6001", "该授权码已被其他班级使用");
        return code.trim();
    }

    private static String checkDate(String date) throws StubServer.Fail {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            return f.format(f.parse(date));
        } catch (java.text.ParseException e) {
            throw new StubServer.Fail("6001", "日期格式不正确：" + date);
        }
    }

    /** 1 not started, 2 in progress, 3 finished, as of today (the end day counts in full). */
    private static int status(String start, String end) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.compareTo(start.substring(0, 10)) < 0) return 1;
        return today.compareTo(end.substring(0, 10)) > 0 ? 3 : 2;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
