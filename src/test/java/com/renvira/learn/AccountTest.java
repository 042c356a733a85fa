/*
 * Drives the real app through AppTest's host with command strings against the stub server. Each
 * test waits for screens or toasts and then checks the server's stored records. Helpers read the
 * SMS code the server logged, fetch user rows, restart the app, open settings and log in. Sleeps
 * of 1.1 or 2.1 seconds before a repeated tap let the app's click throttles pass, so the second
 * tap is not dropped.
 */
package com.renvira.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renvira.learn.activity.LoginActivity;
import com.renvira.learn.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Password login, register by phone, WeChat login, forgotten password, change password, change
 * the bound phone, logout and token invalid, user centre and profile, settings.
 */
public class AccountTest extends AppTest {

    /** The code the server "sent" by SMS to the phone (it logs it; no SMS can go out). */
    private static String smsCode(String phone) {
        // Fails the test with the phone number in the message when the server logged no code for
        // it.
        JsonObject code = server.find("codes", "phone", phone);
        assertNotNull("no code sent to " + phone, code);
        return code.get("code").getAsString();
    }

    private static JsonObject user(int id) {
        // Looks up by numeric id. User 1 is the seed account behind 13800000001 that these tests
        // log in as.
        return server.find("users", "id", id);
    }

    /** The user ends the app and starts it again. */
    private void restartApp() throws Exception {
        closeApp();
        // A fresh Host relaunches the app, given the same wait that launchAsReturningUser uses.
        host = new Host();
        run("wait 2000");
    }

    private String openSettings() throws Exception {
        run("tap 我的", "tap layout_settings");
        // Returns the settings screen once its bound-phone line 已绑定 has appeared.
        return shows("SettingFragment", "已绑定");
    }

    /** The login screen, with no screen of the ended session under it. */
    private void aloneOnLogin() throws Exception {
        shows("LoginActivity");
        // Exactly one activity may remain, LoginActivity, so every screen of the ended session
        // must have been finished.
        assertEquals(List.of(LoginActivity.class), host.activities().stream().map(Object::getClass).collect(Collectors.toList()));
    }

    private String logIn(String phone, String password) throws Exception {
        run("type login_ed_phone " + phone, "type login_ed_pwd " + password, "tap sign_in_btn");
        return shows("MainActivity");
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        launchAsReturningUser();
        run("type login_ed_phone 13800000001", "type login_ed_pwd 654321", "tap sign_in_btn");
        toast("账号或密码错误");
        assertShows(host.screen(), "LoginActivity");

        // Lets more than two seconds pass before tapping sign_in_btn again.
        Thread.sleep(2100);
        logIn("13800000001", "123456");

        restartApp();
        // The restart lands straight on MainActivity, so the login outlived the closed app.
        shows("MainActivity");
    }

    @Test
    public void signUpFollowsThePhoneTypedLast() throws Exception {
        launchAsReturningUser();
        run("tap time_tv", "type register_password_input_et secret9", "type register_username_input_et 13700000009");
        assertTrue(host.find("register_sign_up_btn", true).isEnabled());
        // Shortening the number to seven digits must disable the button again, so the button
        // follows the phone typed last, not the first valid one.
        run("type register_username_input_et 1370000");
        assertFalse(host.find("register_sign_up_btn", true).isEnabled());
    }

    @Test
    public void registerByPhoneThenLogIn() throws Exception {
        launchAsReturningUser();
        assertShows(run("tap time_tv"), "RegisterActivity");
        run("type register_username_input_et 13700000009", "tap register_click_require_tv");
        toast("已成功向13700000009发送短信验证码，请注意查收");
        String code = smsCode("13700000009");
        // wrong(code) guarantees a six-digit code that differs from the real one.
        run("type register_password_input_et secret9", "type register_verification_code_et " + wrong(code), "tap register_sign_up_btn");
        toast("手机号与验证码验证失败");
        assertShows(host.screen(), "RegisterActivity");

        Thread.sleep(1100);
        run("type register_verification_code_et " + code, "tap register_sign_up_btn");
        shows("FillInfoActivity", "fill_info_realname_et");
        // An unknown invite code is refused with 邀请码无效 before the valid NRU-MATH-T is tried.
        run("type fill_info_realname_et Qian Lin", "type fill_info_no_et T1009", "type fill_info_token_et NO-SUCH-CODE", "tap fill_info_sign_up_btn");
        toast("邀请码无效");
        Thread.sleep(2100);
        run("type fill_info_token_et NRU-MATH-T", "tap fill_info_sign_up_btn");
        shows("LoginActivity");
        JsonObject created = server.find("users", "username", "13700000009");
        // School and department are not typed in. They come from the invite code used.
        assertEquals("North River University", created.get("school").getAsString());
        assertEquals("School of Mathematics", created.get("department").getAsString());

        logIn("13700000009", "secret9");
        // The settings line masks the middle of the phone number, so 13700000009 shows as
        // 137****0009.
        assertShows(openSettings(), "已绑定137****0009");
    }

    @Test
    public void wechatLoginBindsToSchoolAccountThenLogsStraightIn() throws Exception {
        // Sets the openid and nickname that the sharesdk properties supply. The finally block
        // clears both so later tests don't inherit them.
        System.setProperty("sharesdk.openid", "wx-new-teacher");
        System.setProperty("sharesdk.nickname", "Hua");
        try {
            launchAsReturningUser();
            run("tap wechat_login_btn");
            shows("RegisterThirdPartyAvtivity", "\"Hua\"");
            run("tap choose_school_btn");
            shows("SchoolFragment", "\"E\"", "East Lake College", "\"N\"", "North River University", "Westfield Institute");
            run("tap content_layout#1");
            shows("RegisterThirdPartyAvtivity", "login_ed_phone AppCompatEditText \"East Lake College\"");
            run("type login_ed_pwd T1002", "type login_ed_name Zhao Min", "tap sign_in_btn");
            toast("学校中没有该工号与姓名的账号");
            Thread.sleep(2100);
            run("type login_ed_name Zhao Hua", "tap sign_in_btn");
            shows("MainActivity");
            // The openid is stored on the matched school account, user 2. That is why the second
            // WeChat tap after logout goes straight to MainActivity.
            assertEquals("wx-new-teacher", user(2).get("wxOpenid").getAsString());

            assertShows(openSettings(), "已绑定138****0002");
            run("tap logout_tv");
            shows("LoginActivity");
            run("tap wechat_login_btn");
            shows("MainActivity");
        } finally {
            System.clearProperty("sharesdk.openid");
            System.clearProperty("sharesdk.nickname");
        }
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        launchAsReturningUser();
        assertShows(run("tap login_problem_tv"), "ChangePasswordFragment", "找回密码");
        run("type telephone_et 13800000001", "tap send_yzm_tv");
        toast("已发送短信验证码至13800000001");
        String code = smsCode("13800000001");
        run("type yzm_et " + wrong(code), "type password_et newpass1", "type password2_et newpass1", "tap ok_btn");
        toast("验证码错误");
        // A wrong code must leave the stored password unchanged.
        assertEquals("123456", user(1).get("password").getAsString());

        Thread.sleep(2100);
        run("type yzm_et " + code, "tap ok_btn");
        shows("LoginActivity");
        logIn("13800000001", "newpass1");
    }

    @Test
    public void forgottenPasswordOfAnUnknownAccountIsRefused() throws Exception {
        launchAsReturningUser();
        run("tap login_problem_tv", "type telephone_et 13712345678", "tap send_yzm_tv");
        toast("当前账号并未绑定手机");
        // An unknown account gets no code row at all.
        assertNull(server.find("codes", "phone", "13712345678"));
    }

    @Test
    public void changePasswordFromSettingsThenLogInAgain() throws Exception {
        loginAsTeacher();
        shows("MainActivity");
        openSettings();
        run("tap change_password_tv");
        shows("ChangePasswordFragment", "修改密码");
        run("tap send_yzm_tv");
        toast("已发送短信验证码至绑定的手机");
        // In this flow, the code for the bound phone is typed into telephone_et.
        run("type telephone_et " + smsCode("13800000001"), "type password_et changed7", "type password2_et changed7", "tap ok_btn");
        aloneOnLogin();
        assertEquals("changed7", user(1).get("password").getAsString());
        logIn("13800000001", "changed7");
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        loginAsTeacher();
        shows("MainActivity");
        openSettings();
        run("tap phone_binding_ll");
        shows("ChangeTelephoneFragment", "更换绑定手机");
        run("tap send_yzm_tv");
        toast("已发送短信验证码至绑定的手机");
        run("type telephone_et " + smsCode("13800000001"), "tap ok_btn");
        // After the old phone is verified, the same fragment is retitled 绑定手机 and asks for the new
        // number.
        shows("ChangeTelephoneFragment", "toolbar_title AppCompatTextView \"绑定手机\"");
        run("type telephone_et 13800000002", "tap send_yzm_tv");
        // A number already bound to another account is refused before any code is sent.
        toast("该手机号已被其他账号绑定");
        Thread.sleep(2100);
        run("type telephone_et 13600000006", "tap send_yzm_tv");
        toast("已发送短信验证码至13600000006");
        run("type yzm_et " + smsCode("13600000006"), "tap ok_btn");
        toast("成功绑定手机");
        shows("SettingFragment", "已绑定136****0006");
        assertEquals("13600000006", user(1).get("telephone").getAsString());
    }

    @Test
    public void logoutAndAnInvalidTokenLeadToLogin() throws Exception {
        loginAsTeacher();
        shows("MainActivity");
        openSettings();
        run("tap logout_tv");
        aloneOnLogin();
        restartApp();
        shows("LoginActivity");

        logIn("13800000001", "123456");
        // Dropping every token on the server makes the next request fail authentication, and the
        // app must fall back to a lone login screen.
        server.tokens.clear();
        run("tap 我的");
        aloneOnLogin();
    }

    @Test
    public void userCentreShowsTheProfileAndAnEditShowsAfter() throws Exception {
        loginAsTeacher();
        shows("MainActivity");
        run("tap 我的");
        shows("TabUserCenterFragment", "\"Li Ming\"", "North River University");
        run("tap layout_userinfo");
        shows("UserInfoFragment", "T1001", "School of Mathematics", "liming@nru.example", "Teaching is learning twice.");

        run("tap layout_email");
        shows("UserInfoModifyFragment");
        run("type textInputEditText not-an-email", "tap action_save");
        toast("请输入正确的邮箱地址");
        assertEquals("liming@nru.example", user(1).get("email").getAsString());
        shows("UserInfoModifyFragment");
        run("back");

        Thread.sleep(1100);
        run("tap layout_signature", "type textInputEditText Patience first.", "tap action_save");
        shows("signature_tv AppCompatTextView \"Patience first.\"");
        assertEquals("Patience first.", user(1).get("personalSignature").getAsString());

        Thread.sleep(1100);
        run("tap layout_name", "type textInputEditText Li Mingyu", "tap action_save");
        shows("name_tv AppCompatTextView \"Li Mingyu\"");
        run("back");
        shows("TabUserCenterFragment", "\"Li Mingyu\"");
    }

    @Test
    public void settingsKeepThePushSwitchOnTheServerAndClearTheCache() throws Exception {
        loginAsTeacher();
        shows("MainActivity");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/cover.jpg");
        cached.getParentFile().mkdirs();
        // Writes 300 × 1024 = 307200 zero bytes, which settings shows as 缓存：300.00K.
        Files.write(cached.toPath(), new byte[300 * 1024]);

        openSettings();
        shows("receive_info_sw Switch \"\" checked=true", "缓存：300.00K", "当前版本 1.0");
        run("tap receive_info_sw");
        toast("修改成功！");
        // Turning the switch off is stored on the server as pushAll 0. Reopening settings then
        // shows it unchecked.
        assertEquals(0, user(1).get("pushAll").getAsInt());
        run("back");
        Thread.sleep(2100);
        run("tap layout_settings");
        shows("receive_info_sw Switch \"\" checked=false");

        run("tap layout_clear_cache");
        // After clearing, the cache size reads 0.00M and the file is gone.
        shows("缓存：0.00M");
        assertFalse(cached.exists());
        assertShows(run("tap 隐私政策"), "PrivacyAgreementActivity");
    }

    private static String wrong(String code) {
        // Returns "000000" unless the real code is exactly that, in which case it returns
        // "111111", so the result always differs from the real code.
        return code.equals("000000") ? "111111" : "000000";
    }
}
