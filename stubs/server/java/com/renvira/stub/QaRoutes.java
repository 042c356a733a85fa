// Stub server: the endpoints of Q&A and collections.
package com.renvira.stub;

public class QaRoutes {

    static void register(StubServer s) {
    }
}
