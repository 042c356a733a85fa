// Stub server: the endpoints of schedules.
package com.renvira.stub;

public class ScheduleRoutes {

    static void register(StubServer s) {
    }
}
