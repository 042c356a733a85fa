package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.learn.host.Host;
import com.renvira.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * The base of the job tests: the real app under Robolectric, driven through the start's host,
 * against the stub server, which runs in-process on a free port with its seed data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static final StubServer server = startServer();
    protected Host host;

    private static StubServer startServer() {
        try {
            StubServer s = new StubServer(new File("stubs/server/seed")).start(0);
            System.setProperty("learn.base.url", s.url());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs before the application is made, so HttpMethods reads the server's address. */
    @BeforeClass
    public static void serverUp() {
        assertTrue(server.url().startsWith("http://127.0.0.1"));
    }

    @Before
    public void freshServerData() throws IOException {
        server.reset();
    }

    /** Ends the app, so that no activity of this test stays registered on EventBus. */
    @After
    public void closeApp() {
        if (host != null) host.close();
    }

    /** A returning user: consent given and guide seen, so the launcher goes on to the login screen. */
    protected void launchAsReturningUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.saveIsCheckedPrivacy(context, true);
        SharePreferencesUtil.saveFirstLauncherState(context, false);
        host = new Host();
        host.run("wait 2000");
    }

    /** Logs in as the seed's teacher through the login screen; ends on MainActivity. */
    protected String loginAsTeacher() throws Exception {
        launchAsReturningUser();
        return run("type login_ed_phone 13800000001", "type login_ed_pwd 123456", "tap sign_in_btn");
    }

    /** Runs the commands, one a line, and returns the screen after them. */
    protected String run(String... commands) throws Exception {
        for (String command : commands) host.run(command);
        return host.screen();
    }

    protected static void assertShows(String screen, String... parts) {
        for (String part : parts) assertTrue("screen lacks " + part + ":\n" + screen, screen.contains(part));
    }

    /**
     * Lets the app work until the screen shows all the parts, then returns it: answers of the
     * server and the app's RxJava throttles and timers take real time, which the host's idle check
     * doesn't wait for. Fails after 10 s with the last screen.
     */
    protected String shows(String... parts) throws Exception {
        String screen = "";
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            host.pump();
            screen = host.screen();
            if (Arrays.stream(parts).allMatch(screen::contains)) return screen;
        }
        assertShows(screen, parts);
        return screen;
    }

    /** Waits as shows() does for the latest toast to be the text given. */
    protected void toast(String text) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            host.pump();
            if (text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))) return;
        }
        assertEquals(text, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
