package com.renvira.learn;

import com.renvira.learn.host.Host;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** The base of the job tests: the real app under Robolectric, driven through the start's host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected Host host;

    /** Runs the commands, one a line, and returns the screen after them. */
    protected String run(String... commands) throws Exception {
        for (String command : commands) host.run(command);
        return host.screen();
    }

    protected static void assertShows(String screen, String... parts) {
        for (String part : parts) assertTrue("screen lacks " + part + ":\n" + screen, screen.contains(part));
    }
}
