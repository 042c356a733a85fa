// Stub server: the endpoints of attendance. A record of the collection "attendance" holds its
// course, type (1 QR code, 2 code, 4 question), closed (0 while open), startTime, length (seconds),
// content (the QR text, the code, or "chapterId#questionIds") and each student's state
// (attendanceType 1 attended, 2 late, 3 absent, 4 leave; a student who hasn't signed yet is absent).
// An open record runs until length seconds after the server first sees it, then closes.
package com.renvira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class AttendanceRoutes {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("api/attendance/pages/{courseId}", req -> {
            course(s, req, "courseId");
            List<JsonObject> all = records(s, req.num("courseId", -1));
            all.sort((a, b) -> b.get("startTime").getAsString().compareTo(a.get("startTime").getAsString()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : all) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "courseId", "type", "closed", "startTime"}) row.add(key, r.get(key));
                rows.add(row);
            }
            return s.page(rows, req);
        });

        s.route("api/attendance/detail/{attendanceId}", req -> {
            JsonObject r = record(s, req);
            String[] lists = {"attendedStudents", "lateStudents", "absentStudents", "leaveStudents"};
            JsonObject all = new JsonObject();
            for (String name : lists) all.add(name, new JsonArray());
            for (JsonElement e : r.getAsJsonArray("states")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject user = s.find("users", "id", st.get("studentId").getAsInt());
                JsonObject d = new JsonObject();
                d.add("studentId", st.get("studentId"));
                d.add("studentNo", user.get("number"));
                d.add("name", user.get("name"));
                d.add("photo", user.get("avatar"));
                d.add("attendanceType", st.get("attendanceType"));
                d.add("attendanceTime", st.get("attendanceTime"));
                d.addProperty("remark", st.has("remark") ? st.get("remark").getAsString() : "");
                d.add("attendanceId", r.get("id"));
                all.getAsJsonArray(lists[st.get("attendanceType").getAsInt() - 1]).add(d);
            }
            return all;
        });

        s.route("api/attendance/change/{attendanceId}", req -> {
            JsonObject r = record(s, req);
            int type = req.num("type", 0);
            if (type < 1 || type > 4) throw new StubServer.Fail("6001", "未知的出勤状态：" + req.str("type"));
            JsonObject st = state(r, req.num("studentId", -1));
            if (st == null) throw new StubServer.Fail("6002", "本次签到中没有该学生：" + req.str("studentId"));
            st.addProperty("attendanceType", type);
            return String.valueOf(r.get("id").getAsInt());
        });

        s.route("api/attendance/content/{type}", req -> {
            switch (req.need("type")) {
                case "1":
                    return "ca-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                case "2":
                    return String.valueOf(1000 + RANDOM.nextInt(9000));
                case "4":
                    JsonArray questions = new JsonArray();
                    for (JsonElement e : s.list("questions")) {
                        JsonObject q = e.getAsJsonObject();
                        if (q.get("chapterId").getAsInt() == req.num("chapterId", -1) && "SMN".contains(q.get("type").getAsString())) {
                            JsonObject c = new JsonObject();
                            c.add("questionId", q.get("id"));
                            questions.add(c);
                        }
                    }
                    return questions;
                default:
                    throw new StubServer.Fail("6001", "未知的签到方式：" + req.str("type"));
            }
        });

        s.route("api/attendance/create", req -> {
            JsonObject course = course(s, req, "courseId");
            int type = req.num("type", 0);
            int length = req.num("length", 0);
            String content = req.need("content");
            if (type != 1 && type != 2 && type != 4) throw new StubServer.Fail("6001", "未知的签到方式：" + req.str("type"));
            if (length <= 0) throw new StubServer.Fail("6001", "请设置签到的有效时间");
            if (course.get("courseStatus").getAsInt() == 3) throw new StubServer.Fail("6001", "该课程已结课");
            if (running(s, course.get("id").getAsInt()) != null) throw new StubServer.Fail("6001", "该课程还有正在进行的签到");
            JsonObject r = new JsonObject();
            r.addProperty("courseId", course.get("id").getAsInt());
            r.addProperty("type", type);
            r.addProperty("closed", 0);
            r.addProperty("startTime", now());
            r.addProperty("length", length);
            r.addProperty("content", content);
            r.addProperty("deadline", System.currentTimeMillis() + length * 1000L);
            JsonArray states = new JsonArray();
            for (JsonElement id : course.getAsJsonArray("students")) {
                JsonObject st = new JsonObject();
                st.add("studentId", id);
                st.addProperty("attendanceType", 3);
                st.addProperty("attendanceTime", r.get("startTime").getAsString());
                states.add(st);
            }
            r.add("states", states);
            return String.valueOf(s.insert("attendance", r).get("id").getAsInt());
        });

        s.route("api/attendance/cancel/{attendanceId}", req -> {
            JsonObject r = record(s, req);
            if (r.get("closed").getAsInt() != 0) throw new StubServer.Fail("6001", "本次签到已结束");
            s.remove("attendance", r.get("id").getAsInt());
            return String.valueOf(r.get("id").getAsInt());
        });

        s.route("api/attendance/close/{attendanceId}", req -> {
            JsonObject r = record(s, req);
            if (r.get("closed").getAsInt() != 0) throw new StubServer.Fail("6001", "本次签到已结束");
            r.addProperty("closed", 1);
            return String.valueOf(r.get("id").getAsInt());
        });

        s.route("api/attendance/attending/{attendanceId}", req -> {
            JsonObject r = record(s, req);
            JsonObject info = new JsonObject();
            info.add("attendanceType", r.get("type"));
            long left = r.get("closed").getAsInt() == 0 ? (r.get("deadline").getAsLong() - System.currentTimeMillis() + 999) / 1000 : 0;
            info.addProperty("time", left);
            int signed = 0;
            for (JsonElement e : r.getAsJsonArray("states")) {
                int t = e.getAsJsonObject().get("attendanceType").getAsInt();
                if (t == 1 || t == 2) signed++;
            }
            info.addProperty("attendedNum", signed);
            info.addProperty("totNum", r.getAsJsonArray("states").size());
            if (r.get("type").getAsInt() == 4) {
                JsonArray questions = new JsonArray();
                String content = r.get("content").getAsString();
                for (String id : content.substring(content.indexOf('#') + 1).split(",")) {
                    if (id.isEmpty()) continue;
                    JsonObject c = new JsonObject();
                    c.addProperty("questionId", Integer.parseInt(id));
                    questions.add(c);
                }
                info.add("content", questions);
            } else {
                info.add("content", r.get("content"));
            }
            return info;
        });

        s.route("api/attendance/overview/{courseId}", req -> {
            JsonObject course = course(s, req, "courseId");
            List<JsonObject> records = closedRecords(s, course);
            JsonArray out = new JsonArray();
            for (JsonElement id : course.getAsJsonArray("students")) {
                JsonObject user = s.find("users", "id", id.getAsInt());
                int[] counts = new int[5];
                for (JsonObject r : records) {
                    JsonObject st = state(r, id.getAsInt());
                    if (st != null) counts[st.get("attendanceType").getAsInt()]++;
                }
                JsonObject o = new JsonObject();
                o.add("studentId", id);
                o.add("studentNo", user.get("number"));
                o.add("name", user.get("name"));
                o.add("photo", user.get("avatar"));
                o.addProperty("attendedNum", counts[1]);
                o.addProperty("lateNum", counts[2]);
                o.addProperty("absentNum", counts[3]);
                o.addProperty("leaveNum", counts[4]);
                out.add(o);
            }
            return out;
        });

        s.route("api/attendance/overview/{courseId}/person/{studentId}", req -> {
            JsonObject course = course(s, req, "courseId");
            List<JsonObject> records = closedRecords(s, course);
            records.sort((a, b) -> b.get("startTime").getAsString().compareTo(a.get("startTime").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject r : records) {
                JsonObject st = state(r, req.num("studentId", -1));
                if (st == null) continue;
                JsonObject o = new JsonObject();
                o.add("attendanceType", st.get("attendanceType"));
                o.add("attendanceTime", st.get("attendanceTime"));
                o.add("attendanceId", r.get("id"));
                out.add(o);
            }
            return out;
        });

        s.route("api/attendance/brief/{courseId}", req -> {
            JsonObject course = course(s, req, "courseId");
            JsonObject open = running(s, course.get("id").getAsInt());
            List<JsonObject> records = closedRecords(s, course);
            int signed = 0;
            int total = 0;
            for (JsonObject r : records) {
                for (JsonElement e : r.getAsJsonArray("states")) {
                    int t = e.getAsJsonObject().get("attendanceType").getAsInt();
                    if (t == 1 || t == 2) signed++;
                    total++;
                }
            }
            JsonObject latest = open != null ? open : records.isEmpty() ? null : records.get(records.size() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("isAttending", open != null);
            o.addProperty("attendanceId", latest == null ? 0 : latest.get("id").getAsInt());
            o.addProperty("attendanceType", latest == null ? 0 : latest.get("type").getAsInt());
            o.addProperty("attendanceRate", total == 0 ? 0 : (double) signed / total);
            return o;
        });
    }

    /** The course of the parameter key; it must be the teacher's own. */
    private static JsonObject course(StubServer s, StubServer.Req req, String key) throws StubServer.Fail {
        JsonObject course = s.get("courses", req.need(key));
        if (course.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的课程");
        return course;
    }

    /** The record of the path's attendanceId, of one of the teacher's courses. */
    private static JsonObject record(StubServer s, StubServer.Req req) throws StubServer.Fail {
        JsonObject r = live(s.get("attendance", req.need("attendanceId")));
        JsonObject course = s.get("courses", r.get("courseId").getAsInt());
        if (course.get("teacherId").getAsInt() != req.userId()) throw new StubServer.Fail("6001", "不是您的课程");
        return r;
    }

    private static List<JsonObject> records(StubServer s, int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.where("attendance", "courseId", courseId)) out.add(live(r));
        return out;
    }

    /** The course's ended records, oldest first. */
    private static List<JsonObject> closedRecords(StubServer s, JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(s, course.get("id").getAsInt())) {
            if (r.get("closed").getAsInt() != 0) out.add(r);
        }
        out.sort((a, b) -> a.get("startTime").getAsString().compareTo(b.get("startTime").getAsString()));
        return out;
    }

    private static JsonObject running(StubServer s, int courseId) {
        for (JsonObject r : records(s, courseId)) {
            if (r.get("closed").getAsInt() == 0) return r;
        }
        return null;
    }

    private static JsonObject state(JsonObject r, int studentId) {
        for (JsonElement e : r.getAsJsonArray("states")) {
            if (e.getAsJsonObject().get("studentId").getAsInt() == studentId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * An open record as of now: one first seen gets its start and deadline, and one whose time has
     * run out is closed.
     */
    private static JsonObject live(JsonObject r) {
        if (r.get("closed").getAsInt() != 0) return r;
        if (!r.has("deadline")) {
            if (!r.has("startTime")) r.addProperty("startTime", now());
            r.addProperty("deadline", System.currentTimeMillis() + r.get("length").getAsInt() * 1000L);
            for (JsonElement e : r.getAsJsonArray("states")) {
                if (!e.getAsJsonObject().has("attendanceTime")) e.getAsJsonObject().add("attendanceTime", r.get("startTime"));
            }
        }
        if (System.currentTimeMillis() >= r.get("deadline").getAsLong()) r.addProperty("closed", 1);
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
