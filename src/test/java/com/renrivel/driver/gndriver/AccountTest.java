/*
 * Drives the register, forgot-password and login screens end to end against the FreightBackend
 * that each test starts, and checks both the toasts shown and what the app saves in
 * SharedPreferences. The helpers reach screens through LoginActivity's links, ask for an SMS code,
 * and read back the code that the backend recorded for the phone. Each test first gives input that
 * the screen rejects locally, then takes the success path, then repeats a step that the backend
 * refuses. The last test destroys screens while code requests are still pending.
 */
package com.renrivel.driver.gndriver;

import android.app.Activity;
import android.os.Looper;

import com.renrivel.driver.gndriver.activity.ForgetActivity;
import com.renrivel.driver.gndriver.activity.LoginActivity;
import com.renrivel.driver.gndriver.activity.RegisterActivity;
import com.renrivel.driver.gndriver.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    private static final String PHONE = "13912345678";

    /**
     * Reads back through the same SPUtils the app writes with, so a Boolean default reads a
     * boolean and any other default reads a string.
     */
    private static Object stored(String file, String key, Object defaultValue) {
        return SPUtils.get(RuntimeEnvironment.getApplication(), file, key, defaultValue);
    }

    /** Opens the screen that LoginActivity links to with the given view. */
    private static <T extends Activity> T fromLogin(int id, Class<T> cls) {
        // Under Robolectric, clicking the link only records an intent; started checks its class,
        // and the screen is then launched from that recorded intent.
        LoginActivity login = launch(LoginActivity.class);
        click(login, id);
        return launch(cls, started(login, cls));
    }

    /** Types the phone, asks for a code and types the code that the replacement sent. */
    private void getCode(Activity activity) {
        type(activity, R.id.username_edt, PHONE);
        click(activity, R.id.get_code_btn);
        // The code request is answered on another thread, so the test idles until the success
        // toast appears before it asks the backend for the code.
        waitFor(() -> "发送成功".equals(toast()));
        type(activity, R.id.code_edt, backend.smsCode(PHONE));
    }

    private static void passwords(Activity activity, String password, String confirm) {
        type(activity, R.id.password_edt, password);
        type(activity, R.id.confirm_edt, confirm);
    }

    @Test
    public void registerANewPhoneAndLogInWithIt() {
        RegisterActivity register = fromLogin(R.id.register_tv, RegisterActivity.class);
        type(register, R.id.username_edt, "1391234");
        click(register, R.id.get_code_btn);
        // A 7-digit number fails the local phone check, and because no code was recorded for it,
        // no request reached the backend.
        assertEquals("请输入正确的手机号", toast());
        assertNull(backend.smsCode("1391234"));

        getCode(register);
        passwords(register, "abcd1234", "abcd1234");
        click(register, R.id.register_btn);
        // A successful registration finishes the screen, so the test waits for isFinishing before
        // it reads the toast.
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());

        // A second registration with the same phone still gets a code, but the backend refuses to
        // create the account.
        RegisterActivity again = launch(RegisterActivity.class);
        getCode(again);
        passwords(again, "abcd1234", "abcd1234");
        click(again, R.id.register_btn);
        waitFor(() -> "该手机号已注册".equals(toast()));

        // Logging in with the new account shows that the backend kept it, and the login saves its
        // phone under login_response.
        login(PHONE, "abcd1234");
        assertEquals(PHONE, stored("login_response", "phone", ""));
    }

    @Test
    public void resetAPasswordAndLogInWithTheNewOne() {
        ForgetActivity forget = fromLogin(R.id.forget_tv, ForgetActivity.class);
        type(forget, R.id.username_edt, DRIVER_PHONE);
        // Passwords that differ are refused locally, before any code has been typed.
        passwords(forget, "newpass88", "newpass99");
        click(forget, R.id.forget_password_btn);
        assertEquals("两次输入不一致", toast());

        type(forget, R.id.username_edt, DRIVER_PHONE);
        click(forget, R.id.get_code_btn);
        waitFor(() -> "发送成功".equals(toast()));
        // The "x" prefix gives a code the backend cannot match, so the reset fails and the screen
        // stays open.
        type(forget, R.id.code_edt, "x" + backend.smsCode(DRIVER_PHONE));
        passwords(forget, "newpass88", "newpass88");
        click(forget, R.id.forget_password_btn);
        waitFor(() -> "修改失败".equals(toast()));

        // Only the code is typed again; the matching passwords from the failed try are still in
        // their fields.
        type(forget, R.id.code_edt, backend.smsCode(DRIVER_PHONE));
        click(forget, R.id.forget_password_btn);
        waitFor(forget::isFinishing);
        assertEquals("修改成功", toast());

        login(DRIVER_PHONE, DRIVER_PWD);
        // The old password now fails, and a failed login leaves login_key false.
        assertEquals("账号或密码错误", toast());
        assertFalse((Boolean) stored("is_login", "login_key", false));
        login(DRIVER_PHONE, "newpass88");
        assertTrue((Boolean) stored("is_login", "login_key", false));
    }

    @Test
    public void logInKeepsTheUserAndTheServiceLine() {
        LoginActivity login = launch(LoginActivity.class);
        // An empty username is rejected first, then a 6-digit one, and the screen stays open after
        // both local rejections.
        type(login, R.id.password_edt, DRIVER_PWD);
        click(login, R.id.login_btn);
        assertEquals("账号不能为空", toast());
        type(login, R.id.username_edt, "138000");
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号", toast());
        assertFalse(login.isFinishing());

        login(DRIVER_PHONE, DRIVER_PWD);
        assertEquals("登录成功", toast());
        assertEquals("1", stored("login_response", "userid", ""));
        assertEquals(DRIVER_PHONE, stored("login_response", "username", ""));
        // The service line number is saved in the "phone" file at login; CertificationTest and
        // GoodsTest expect the same number to be dialled.
        assertEquals("4008001234", stored("phone", "phone_num", ""));
        assertTrue((Boolean) stored("is_login", "login_key", false));
    }

    /** A countdown that ticks after the screen is gone throws on its unbound button. */
    @Test
    public void leavingWhileCodesAreOnTheirWayLeavesNoCountdownRunning() {
        // Each code screen is destroyed right after asking for a code, and waiting for the success
        // toast afterwards lets the reply arrive with no screen left to update.
        for (Class<? extends Activity> cls : Arrays.asList(RegisterActivity.class, ForgetActivity.class)) {
            ShadowToast.reset();
            ActivityController<? extends Activity> left = Robolectric.buildActivity(cls).setup();
            type(left.get(), R.id.username_edt, PHONE);
            left.get().findViewById(R.id.get_code_btn).performClick();
            left.pause().stop().destroy();
            waitFor(() -> "发送成功".equals(toast()));
        }

        ShadowToast.reset();
        ActivityController<RegisterActivity> twice = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(twice.get(), R.id.username_edt, PHONE);
        click(twice.get(), R.id.get_code_btn);
        // Two clicks in a row give two toasts; after the screen is destroyed, two seconds of
        // main-looper time are run so that any countdown tick still scheduled would fire and fail
        // the test.
        click(twice.get(), R.id.get_code_btn);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        twice.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
