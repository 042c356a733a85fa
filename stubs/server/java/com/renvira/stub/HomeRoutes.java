// Stub server: the endpoints of the home tab, info centre and web pages.
package com.renvira.stub;

public class HomeRoutes {

    static void register(StubServer s) {
    }
}
