/*
 * Robolectric tests of the account flows. Each test registers canned JSON answers per endpoint
 * path on the backend started in setUp, then drives a screen by typing into fields and clicking.
 * It waits with TestBackend.await for asynchronous effects, then checks the recorded request
 * bodies, PersonalInfo's static session, the MH preferences, toasts, dialogs and started
 * activities. tearDown hands the backend to ScreenUser.stopAndLogOut after every test.
 */
package com.java.onebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Login.RegisterPWDAct;
import com.java.onebuy.Project.Login.ResetSecretAct;
import com.java.onebuy.Project.MainAct;
import com.java.onebuy.Project.Person.PersonMore.PersonMoreAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Successful login answer reused across the tests: code 0, token tok-7, member id 7, and
     * member_is_first_login 0, which the gift-dialog test switches to 1.
     */
    private static final String LOGGED_IN = "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_token\":\"tok-7\","
            + "\"member_id\":\"7\",\"cid\":\"3\",\"member_is_first_login\":\"0\"}}";

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test; its recorded requests let the assertions inspect what the
        // screens sent.
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /** LoginAct as the 我的 tab of MainAct opens it */
    private LoginAct openLogin() {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(LoginAct.class,
                new Intent(app, LoginAct.class).putExtra("where", 1)).setup().get();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * clone reads a copy of the body buffer, so later assertions can read the same recorded
     * request again.
     */
    private static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    // B1: phone and password log in; the token and uid of the answer are kept in PersonalInfo and its prefs
    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        backend.answer("auth/login", LOGGED_IN);
        LoginAct login = openLogin();
        type(login, R.id.user_name, "13800000000");
        type(login, R.id.pwd, "secret1");
        login.findViewById(R.id.loginBtn).performClick();
        // Login is asynchronous, so await polls until PersonalInfo.TOKEN holds the token from
        // LOGGED_IN.
        TestBackend.await(() -> "tok-7".equals(PersonalInfo.TOKEN));

        assertTrue(body(backend.last("auth/login")).contains("member_cell=13800000000"));
        assertEquals("7", PersonalInfo.UID);
        SharedPreferences mh = app.getSharedPreferences("MH", 0);
        assertEquals("tok-7", mh.getString("token", null));
        assertEquals("7", mh.getString("uid", null));
        // The typed password must not be kept in the MH preferences.
        assertFalse(mh.contains("password"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    // B1: an empty password is refused before any request; a first login shows the gift red packet
    @Test
    public void loginChecksInputAndGreetsTheFirstLogin() throws Exception {
        // The replace turns the shared answer into a first login with tips text, which the gift
        // dialog appends after its fixed prefix, as the title assertion below shows.
        backend.answer("auth/login", LOGGED_IN.replace("\"member_is_first_login\":\"0\"",
                "\"member_is_first_login\":\"1\",\"member_first_login_tips\":\"100积分\""));
        LoginAct login = openLogin();
        type(login, R.id.user_name, "13800000000");
        type(login, R.id.pwd, "");
        login.findViewById(R.id.loginBtn).performClick();
        // Idling the main looper runs the posted work so the validation toast exists before it is
        // checked; assertNull then confirms that no login request was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("auth/login"));

        type(login, R.id.pwd, "secret1");
        login.findViewById(R.id.loginBtn).performClick();
        // The latest dialog must contain red_package_title, so a different dialog does not satisfy
        // the wait.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.red_package_title) != null);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        assertEquals("恭喜您获得首次登录大礼包!100积分",
                ((TextView) gift.findViewById(R.id.red_package_title)).getText().toString());
    }

    // B2: one-tap login sends the carrier token to auth/one-click-login and keeps the session
    @Test
    public void oneTapLogin() throws Exception {
        backend.answer("auth/one-click-login", LOGGED_IN);
        LoginAct login = openLogin();
        login.findViewById(R.id.fast_login).performClick();
        TestBackend.await(() -> "tok-7".equals(PersonalInfo.TOKEN));
        // Only the prefix of the one-tap token is asserted.
        assertTrue(body(backend.last("auth/one-click-login")).startsWith("token=standin-"));
        assertEquals("7", PersonalInfo.UID);
    }

    // B3: WeChat login sends the platform's user with the csrf token to auth/third-login, then opens MainAct
    @Test
    public void weChatLogin() throws Exception {
        backend.answer("auth/get-csrftoken", "{\"code\":0,\"message\":\"ok\",\"data\":{\"csrf_token\":\"csrf-9\"}}");
        backend.answer("auth/third-login", LOGGED_IN);
        LoginAct login = openLogin();
        // The csrf token is fetched when the screen opens. Waiting for that request and idling the
        // looper lets the answer reach the screen before the WeChat button is clicked, so csrf-9
        // is included in the login.
        TestBackend.await(() -> backend.last("auth/get-csrftoken") != null);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.wx).performClick();
        TestBackend.await(() -> "tok-7".equals(PersonalInfo.TOKEN));

        String sent = body(backend.last("auth/third-login"));
        assertTrue(sent, sent.contains("openid=weixin-standin-uid"));
        assertTrue(sent, sent.contains("type=1"));
        assertTrue(sent, sent.contains("csrf_token=csrf-9"));
        // A successful WeChat login starts MainAct with the type extra "0".
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("type"));
    }

    // B4: register (captcha asked for, SMS code, terms agreed) and go back to LoginAct with the phone
    @Test
    public void registerAnAccount() throws Exception {
        // captcha "1" makes the register screen request an image captcha and show the srl view,
        // both awaited below.
        backend.answer("auth/is-captcha", "{\"code\":0,\"message\":\"ok\",\"data\":{\"captcha\":\"1\"}}");
        RegisterPWDAct register = Robolectric.buildActivity(RegisterPWDAct.class).setup().get();
        TestBackend.await(() -> backend.last("auth/get-captcha") != null);
        assertEquals(View.VISIBLE, register.findViewById(R.id.srl).getVisibility());

        type(register, R.id.user_name, "13900000000");
        // smi_code holds the captcha text, sent as captcha=ab12 with the SMS request; type=1 marks
        // a registration SMS, while the reset test expects type=2.
        type(register, R.id.smi_code, "ab12");
        register.findViewById(R.id.sms_btn).performClick();
        TestBackend.await(() -> backend.last("auth/get-sms") != null);
        String sms = body(backend.last("auth/get-sms"));
        assertTrue(sms, sms.contains("member_cell=13900000000") && sms.contains("captcha=ab12") && sms.contains("type=1"));

        type(register, R.id.sms_code, "5678");
        type(register, R.id.user_pwd, "secret1");
        type(register, R.id.user_confirmpwd, "secret1");
        type(register, R.id.user_invite, "INV1");
        register.findViewById(R.id.sure_btn).performClick();
        // The first submit, with the terms box unchecked, is refused by a toast before any
        // sign-up.
        assertEquals("由于您未同意该协议无法注册帐号", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.check)).setChecked(true);
        register.findViewById(R.id.sure_btn).performClick();
        // Success is detected by the next started activity, which must be LoginAct carrying the
        // phone number in its iphone extra.
        TestBackend.await(() -> shadowOf(register).peekNextStartedActivity() != null);

        String sent = body(backend.last("auth/sign-up"));
        assertTrue(sent, sent.contains("member_cell=13900000000") && sent.contains("sms_code=5678")
                && sent.contains("member_invite_code=INV1"));
        Intent login = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertEquals("13900000000", login.getStringExtra("iphone"));
    }

    // B4: passwords that differ are refused before any request
    @Test
    public void registerRefusesDifferentPasswords() {
        // No answers are registered here: the mismatch must be caught on the device, which the
        // missing sign-up request confirms.
        RegisterPWDAct register = Robolectric.buildActivity(RegisterPWDAct.class).setup().get();
        ((CheckBox) register.findViewById(R.id.check)).setChecked(true);
        type(register, R.id.user_name, "13900000000");
        type(register, R.id.user_pwd, "secret1");
        type(register, R.id.user_confirmpwd, "secret2");
        register.findViewById(R.id.sure_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("auth/sign-up"));
    }

    // B5: reset the password with the SMS code; the user is sent back to log in
    @Test
    public void resetThePassword() throws Exception {
        // captcha "0" hides the srl view, and the test waits for that before typing.
        backend.answer("auth/is-captcha", "{\"code\":0,\"message\":\"ok\",\"data\":{\"captcha\":\"0\"}}");
        ResetSecretAct reset = Robolectric.buildActivity(ResetSecretAct.class).setup().get();
        TestBackend.await(() -> reset.findViewById(R.id.srl).getVisibility() == View.GONE);

        type(reset, R.id.user_name, "13900000000");
        reset.findViewById(R.id.sms_btn).performClick();
        TestBackend.await(() -> backend.last("auth/get-sms") != null);
        assertTrue(body(backend.last("auth/get-sms")).contains("type=2"));

        // The hint identifies input3 as the SMS code field; input1 and input2 take the new
        // password and its confirmation.
        assertEquals("请输入短信验证码", ((EditText) reset.findViewById(R.id.input3)).getHint().toString());
        type(reset, R.id.input1, "newpass1");
        type(reset, R.id.input2, "newpass2");
        type(reset, R.id.input3, "4321");
        reset.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Mismatched passwords are refused by a toast and the user stays on the reset screen.
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // After the confirmation is corrected, the reset request carries the phone number, the new
        // password and the SMS code, and LoginAct is started.
        type(reset, R.id.input2, "newpass1");
        reset.findViewById(R.id.next).performClick();
        TestBackend.await(() -> shadowOf(reset).peekNextStartedActivity() != null);
        String sent = body(backend.last("auth/reset-password"));
        assertTrue(sent, sent.contains("member_cell=13900000000") && sent.contains("member_password=newpass1")
                && sent.contains("sms_code=4321"));
        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAct.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    // B6: 退出登录 clears the session, tells the server with the old token and shows the login button
    @Test
    public void logOut() throws Exception {
        // Seeds a logged-in session with token tok-7 and uid 7 directly through
        // PersonalInfo.getSPCommit, bypassing the login screen.
        PersonalInfo.getSPCommit(app, "13800000000", "secret1", "tok-7", "7", "3");
        PersonMoreAct more = Robolectric.buildActivity(PersonMoreAct.class).setup().get();
        more.findViewById(R.id.btn_logout).performClick();
        // The session fields are cleared synchronously on the click, before the logout request
        // completes.
        assertEquals("", PersonalInfo.TOKEN);
        assertEquals("", PersonalInfo.UID);
        TestBackend.await(() -> more.findViewById(R.id.btn_logout).getVisibility() == View.GONE);

        // The logout request still carries the old token in the X-TOKEN header, even though
        // PersonalInfo was already cleared.
        assertEquals("tok-7", backend.last("auth/logout").getHeader("X-TOKEN"));
        assertEquals(View.VISIBLE, more.findViewById(R.id.btn_login).getVisibility());
        // The stored token is emptied rather than removed, so getString returns "" instead of the
        // null default.
        assertEquals("", app.getSharedPreferences("MH", 0).getString("token", null));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }
}
