// Stub server: the endpoints of statistics, hand-ins, correcting and pictures of papers.
package com.renvira.stub;

public class StatisticsRoutes {

    static void register(StubServer s) {
    }
}
