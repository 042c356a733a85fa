// Stub server: the endpoints of attendance.
package com.renvira.stub;

public class AttendanceRoutes {

    static void register(StubServer s) {
    }
}
