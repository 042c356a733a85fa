// Stub server: the endpoints of homework and exams: lists, preview, release, delete, copy, search.
package com.renvira.stub;

public class HomeworkRoutes {

    static void register(StubServer s) {
    }
}
