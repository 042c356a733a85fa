// Stub server: the endpoints of assigning and editing homework.
package com.renvira.stub;

public class AssignRoutes {

    static void register(StubServer s) {
    }
}
