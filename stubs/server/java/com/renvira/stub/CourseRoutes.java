// Stub server: the endpoints of courses and classes.
package com.renvira.stub;

public class CourseRoutes {

    static void register(StubServer s) {
    }
}
