// Stub server: the endpoints of videos, comments and uploads.
package com.renvira.stub;

public class VideoRoutes {

    static void register(StubServer s) {
    }
}
