/*
 * Walks the app's first launch with a new Host each time: two seconds after start the consent
 * dialog shows, both agreement links open a page and come back, accepting opens the guide, and a
 * second Host then reaches login with no dialog. Rejecting is checked through a security manager
 * that catches the exit, and two left swipes page through the guide to login.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvira.learn.host.Host;

import org.junit.Test;

import java.security.Permission;

/** Launch with the privacy dialog, the guide. */
public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentThenGuideNextLaunchLogin() throws Exception {
        host = new Host();
        assertShows(host.screen(), "LauncherActivity");
        assertShows(run("wait 2000"), "PrivacyCheckDialog", "m_check_accept");
        assertShows(run("tap 《隐私政策》"), "PrivacyAgreementActivity");
        assertShows(run("back"), "PrivacyCheckDialog");
        assertShows(run("tap 《服务协议》"), "SchemeActivity");
        run("back");
        assertShows(run("tap m_check_accept"), "GuideActivity");

        host = new Host();
        String next = run("wait 2000");
        assertShows(next, "LoginActivity");
        assertTrue(!next.contains("PrivacyCheckDialog"));
    }

    @Test
    public void rejectEndsTheApp() throws Exception {
        host = new Host();
        run("wait 2000");
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        // checkExit keeps the status and throws, so the exit stops inside host.run instead of
        // ending the test JVM; the empty checkPermission lets the manager be put back in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            host.run("tap m_check_reject");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void pagingThroughTheGuideReachesLogin() throws Exception {
        host = new Host();
        assertShows(run("wait 2000", "tap m_check_accept"), "GuideActivity");
        assertShows(run("swipe guide_viewpager left"), "GuideActivity");
        assertShows(run("swipe guide_viewpager left"), "LoginActivity");
    }
}
