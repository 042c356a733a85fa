// Stub server: the endpoints of schedules.
package com.renvira.stub;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ScheduleRoutes {

    static void register(StubServer s) {
        // The user's schedules by date; with a targetDate only those from that day on.
        s.route("api/schedule/pages", req -> {
            String target = req.str("targetDate");
            return s.page(mine(s, req.userId(), target == null ? "" : target.substring(0, Math.min(10, target.length()))), req);
        });
        s.route("api/schedule/detail/{id}", req -> own(s, req));
        s.route("api/schedule/create", req -> {
            JsonObject schedule = new JsonObject();
            schedule.addProperty("userId", req.userId());
            fill(schedule, req);
            return s.insert("schedules", schedule).get("id").getAsString();
        });
        s.route("api/schedule/edit", req -> {
            fill(own(s, req), req);
            return req.str("id");
        });
        s.route("api/schedule/delete/{id}", req -> {
            s.remove("schedules", own(s, req).get("id").getAsInt());
            return req.str("id");
        });
    }

    /** The next schedules of a user from the day given ("yyyy-MM-dd"), soonest first. */
    static List<JsonObject> upcoming(StubServer s, int userId, String day, int size) {
        List<JsonObject> rows = mine(s, userId, day);
        return rows.subList(0, Math.min(size, rows.size()));
    }

    private static List<JsonObject> mine(StubServer s, int userId, String fromDay) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.where("schedules", "userId", userId)) {
            if (o.get("date").getAsString().compareTo(fromDay) >= 0) rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("date").getAsString()));
        return rows;
    }

    private static JsonObject own(StubServer s, StubServer.Req req) throws StubServer.Fail {
        JsonObject schedule = s.get("schedules", req.need("id"));
        if (schedule.get("userId").getAsInt() != req.userId()) throw new StubServer.Fail("6002", "没有该日程");
        return schedule;
    }

    private static void fill(JsonObject schedule, StubServer.Req req) throws StubServer.Fail {
        String date = req.need("date");
        try {
            LocalDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (DateTimeParseException e) {
            throw new StubServer.Fail("6001", "日期格式应为 yyyy-MM-dd HH:mm:ss");
        }
        schedule.addProperty("title", req.need("title"));
        schedule.addProperty("content", req.str("content") == null ? "" : req.str("content"));
        schedule.addProperty("date", date);
    }
}
