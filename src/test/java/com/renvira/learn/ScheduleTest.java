/*
 * After loginAsTeacher, works the schedule pages: the list under its year headers, the detail,
 * editing a title, a new entry, deleting one, then a reload. A second test sends two push payloads
 * and checks that type 2 leaves the main screen while type 1 opens the list.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The schedule list, detail, new, edit, delete; a push notification opens the list. */
public class ScheduleTest extends AppTest {

    @Test
    public void scheduleListDetailNewEditDelete() throws Exception {
        loginAsTeacher();
        shows("\"Schedule\"");
        String list = run("tap Schedule", "wait 1000");
        assertShows(list, "ScheduleListFragment", "\"2026\"", "\"2027\"", "\"Department meeting\"", "\"Calculus mid-term review\"");

        assertShows(run("tap Calculus mid-term review"), "ScheduleDetailFragment",
                "\"Go over limits and derivatives with class A and B.\"", "\"2027-01-06 10:00:00\"");
        run("tap 编辑");
        assertShows(host.screen(), "ScheduleNewFragment", "\"修改日程表\"");
        run("type title_et Calculus review, both classes", "tap action_save");
        assertShows(host.screen(), "ScheduleDetailFragment", "\"Calculus review, both classes\"");
        assertShows(run("back"), "\"Calculus review, both classes\"");

        // A new entry is saved only once both title and date are set: content alone gives the
        // toast, a title alone leaves the form open, and picking a time with 确定 lets it save.
        run("tap create_mi", "type content_et Room 204", "tap action_save");
        assertEquals("请先设置好标题和日期", ShadowToast.getTextOfLatestToast());
        run("type title_et Office hours", "tap action_save");
        assertShows(host.screen(), "ScheduleNewFragment");
        run("tap time_ll", "tap 确定", "tap action_save");
        assertShows(host.screen(), "ScheduleListFragment", "\"Office hours\"");
        assertEquals("Room 204", server.find("schedules", "title", "Office hours").get("content").getAsString());

        run("tap Department meeting");
        run("tap 删除");
        assertShows(run("tap 确定"), "ScheduleListFragment");
        assertFalse(host.screen().contains("Department meeting"));

        run("back");
        // A pull-down reload and two upward swipes must bring back both the new and the edited
        // entries from the server.
        run("swipe xRecyclerView down");
        run("swipe xRecyclerView up", "swipe xRecyclerView up");
        assertShows(shows("\"Office hours\""), "\"Calculus review, both classes\"");
    }

    @Test
    public void pushNotificationOfTypeOneOpensTheScheduleList() throws Exception {
        loginAsTeacher();
        run("push {\"type\":\"2\"}");
        assertShows(host.screen(), "MainActivity");
        run("push {\"type\":\"1\"}");
        assertShows(host.screen(), "ScheduleListFragment", "\"Calculus mid-term review\"");
    }
}
