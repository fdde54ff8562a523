package com.renrivel.driver.gndriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrivel.driver.gndriver.activity.LoginActivity;

import freight.FreightBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' way to the backend replacement: a fresh one for each test, reached over HTTPS through the
 * JVM's https proxy settings (plain http has no way there), and a wait for replies that come on other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String DRIVER_PHONE = "13800000001";
    protected static final String DRIVER_PWD = "12345678";
    protected FreightBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = FreightBackend.start(0);
        // Only the https proxy is set, so the backend is reached only through HTTPS requests.
        // port() is read after start, so the proxy follows whatever port the backend took.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.port()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Limit of 15 s. The looper is idled before each check so replies posted to the main
        // thread run; the 20 ms sleep leaves time to the threads that post them.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then idles so that ButterKnife takes the next click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A row of a list, as its adapter shows it. */
    protected static View row(ListView list, int position) {
        // A null convertView builds a fresh row each call, so the returned view is not the one on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Rows of a list, footer included; -1 before it has an adapter. */
    protected static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** The screen that an activity started last, checked to be of the given class. */
    protected static Intent started(Activity activity, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        // If nothing was started, it fails on the null intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The dial screen that an activity opened last. */
    protected static String dialled(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getData().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity, which answers with a toast. */
    protected static void login(String phone, String pwd) {
        // The reset makes the awaited toast this login's answer rather than an earlier one.
        // Callers check the text themselves.
        ShadowToast.reset();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.username_edt, phone);
        type(login, R.id.password_edt, pwd);
        click(login, R.id.login_btn);
        waitFor(() -> toast() != null);
    }
}
