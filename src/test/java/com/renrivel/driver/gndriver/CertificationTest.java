/*
 * Walks the driver and car certification screens opened from MainActivity. It fills each row's
 * input dialog, answers each picture request with a generated PNG, and waits for the upload toast.
 * After a submit, it reads the saved user from the backend and downloads each uploaded picture to
 * compare its bytes with the file that was sent. The @Before login makes every check here concern
 * user "1". One test shows that submitting before the required pictures are uploaded is refused
 * locally and reaches the backend with nothing.
 */
package com.renrivel.driver.gndriver;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renrivel.driver.gndriver.activity.MainActivity;
import com.renrivel.driver.gndriver.activity.RenZhengCarActivity;
import com.renrivel.driver.gndriver.activity.RenZhengDriverActivity;
import com.renrivel.driver.gndriver.activity.UserinfoActivity;
import com.renrivel.driver.gndriver.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode runs real bitmap code, so picture writes genuine PNG files.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationTest extends AppTest {

    /**
     * A phone that differs from the login phone, so the checks can tell the certification's phone
     * field apart from the account phone.
     */
    private static final String PHONE = "13700000009";

    @Before
    public void logIn() {
        // Every test starts logged in as the seed driver, whom AccountTest shows the login saves
        // as userid "1".
        login(DRIVER_PHONE, DRIVER_PWD);
    }

    /** A screen opened from MainActivity's entry. */
    private static <T extends Activity> T open(int entry, Class<T> cls) {
        MainActivity main = launch(MainActivity.class);
        click(main, entry);
        return launch(cls, started(main, cls));
    }

    /** Types into the input dialog that a row opens, then OK. */
    private static void fill(Activity activity, int rowId, String... texts) {
        // After the click and the idle, the latest AlertDialog is the one this row just opened.
        click(activity, rowId);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(dialog).getView();
        for (int i = 0; i < texts.length; i++) {
            ((EditText) (view instanceof EditText ? view : ((ViewGroup) view).getChildAt(i))).setText(texts[i]);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A picture file written by the test. */
    private static File picture(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank size-by-size ARGB_8888 bitmap; different sizes give files with different
            // bytes, which ties each upload comparison to its own picture.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The same picture offered as a content: uri, as a gallery app gives it. */
    private static Uri content(Activity activity, File file) throws IOException {
        // The hash of the name keeps the uris of different files apart.
        Uri uri = Uri.parse("content://gallery/images/" + file.getName().hashCode());
        // Registering the stream lets reads of the uri through the content resolver return this
        // file's bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        // The cursor answers FileUtils' query: moveToFirst succeeds, every column maps to index 0,
        // and every string is the file's path, so the content: uri resolves to the same file as a
        // file: uri would.
        shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int index) {
                return file.getPath();
            }

            @Override
            public void close() {
            }
        });
        return uri;
    }

    /** Answers the picture request that a row starts, then waits for the upload. */
    private static void pick(Activity activity, int rowId, Uri picture) {
        click(activity, rowId);
        // The row starts a picker for a result; the test takes that request and answers it the way
        // a gallery would, with the picture uri as the data.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Clearing the toasts first means an earlier "上传成功" cannot satisfy this wait.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> "上传成功".equals(toast()));
    }

    private static void assertUploaded(File file, JsonObject user, String key) throws IOException {
        Request request = new Request.Builder().url(user.get(key).getAsString()).build();
        // The backend stores a url for each picture, and fetching it and comparing the bytes shows
        // the file arrived unchanged.
        assertArrayEquals(Files.readAllBytes(file.toPath()), new OkHttpClient().newCall(request).execute().body().bytes());
    }

    private RenZhengCarActivity certifyCar(File licence) throws IOException {
        RenZhengCarActivity car = open(R.id.renzheng_car_tv, RenZhengCarActivity.class);
        fill(car, R.id.set_nickname_group, "王师傅");
        fill(car, R.id.set_card_group, "420100199001011234");
        fill(car, R.id.set_phone_group, PHONE);
        fill(car, R.id.set_plate_num_group, "鄂A12345");
        fill(car, R.id.set_cartype_group, "厢式");
        // The recommendation code goes straight into an edit text on the screen, not through a
        // dialog.
        type(car, R.id.tuijian_edt, "TJ02");
        pick(car, R.id.set_head_group, Uri.fromFile(picture("car_head.png", 8)));
        // The licence is given as a content: uri and the other pictures as file: uris, so one
        // certification covers both FileUtils routes.
        pick(car, R.id.set_driver_card_group, content(car, licence));
        pick(car, R.id.set_undriver_card_group, Uri.fromFile(picture("driving.png", 6)));
        click(car, R.id.commit_tv);
        // With all pictures uploaded, a missing route is the only thing left to refuse locally.
        assertEquals("请填写常跑线路", toast());
        fill(car, R.id.set_line_group, "武汉", "广州");
        click(car, R.id.commit_tv);
        waitFor(car::isFinishing);
        // The screen finishes before the backend write may be visible, so the test also waits for
        // the car record.
        waitFor(() -> backend.user("1").has("car"));
        return car;
    }

    @Test
    public void driverCertificationEndsCertified() throws IOException {
        RenZhengDriverActivity driver = open(R.id.renzheng_driver_tv, RenZhengDriverActivity.class);
        // Opening the driver screen must already have requested storage write access.
        assertTrue(Arrays.asList(shadowOf(driver).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        fill(driver, R.id.set_nickname_group, "老王");
        fill(driver, R.id.set_card_group, "420100199001011234");
        fill(driver, R.id.set_phone_group, PHONE);
        fill(driver, R.id.set_city_group, "湖北武汉");
        fill(driver, R.id.set_adds_group, "汉阳区沌口");
        // The dialog's text reaches the row's label on the screen.
        assertEquals("老王", text(driver, R.id.nickname_tv));
        File head = picture("head.png", 8);
        File licence = picture("licence.png", 12);
        pick(driver, R.id.set_head_group, Uri.fromFile(head));
        pick(driver, R.id.set_driver_card_group, Uri.fromFile(licence));
        click(driver, R.id.commit_tv);
        waitFor(driver::isFinishing);
        assertEquals("认证成功", toast());
        // Success marks the driver certified in the preferences file named after user id "1".
        assertTrue((Boolean) SPUtils.get(driver, "1", "renzheng_driver", false));

        JsonObject user = backend.user("1");
        assertEquals("老王", user.get("nick").getAsString());
        assertEquals("420100199001011234", user.get("IdNo").getAsString());
        assertEquals(PHONE, user.get("phone").getAsString());
        assertEquals("湖北武汉", user.get("shengshi").getAsString());
        assertUploaded(head, user, "headImg");
        assertUploaded(licence, user, "driverImg");
    }

    @Test
    public void carCertificationEndsCertified() throws IOException {
        File licence = picture("licence.png", 12);
        RenZhengCarActivity car = certifyCar(licence);
        assertEquals("认证成功", toast());
        assertTrue((Boolean) SPUtils.get(car, "1", "renzheng_car", false));

        JsonObject user = backend.user("1");
        // Car certification saves the name under username, the route as s_place and e_s_place, and
        // the vehicle in a nested car object.
        assertEquals("王师傅", user.get("username").getAsString());
        assertEquals(PHONE, user.get("phone").getAsString());
        assertEquals("武汉", user.get("s_place").getAsString());
        assertEquals("广州", user.get("e_s_place").getAsString());
        assertUploaded(licence, user, "drivers_license");
        JsonObject truck = user.getAsJsonObject("car");
        assertEquals("厢式", truck.get("carType").getAsString());
        assertEquals("鄂A12345", truck.get("carBrandNum").getAsString());
    }

    @Test
    public void userInfoShowsWhatCarCertificationSent() throws IOException {
        certifyCar(picture("licence.png", 12));
        UserinfoActivity info = open(R.id.userinfo_tv, UserinfoActivity.class);
        // The screen fills its fields from a network reply, so the test waits until the name
        // appears.
        waitFor(() -> !text(info, R.id.name_tv).isEmpty());
        assertEquals("王师傅", text(info, R.id.name_tv));
        // phone_tv shows the account phone, not the phone typed during certification.
        assertEquals(DRIVER_PHONE, text(info, R.id.phone_tv));
        assertEquals("420100199001011234", text(info, R.id.card_num));
        assertEquals("TJ02", text(info, R.id.code_num));
        // The route shown here is built from the two saved places, with spaces around the hyphen.
        assertEquals("武汉 - 广州", text(info, R.id.company_adds));
        // The image view is filled by a network load, so the test waits for a drawable.
        waitFor(() -> ((ImageView) info.findViewById(R.id.company_name)).getDrawable() != null);
        click(info, R.id.call_phone_btn);
        // The call button dials the service line saved at login.
        assertEquals("tel:4008001234", dialled(info));
    }

    @Test
    public void submitBeforeUploadsShowsToastAndPostsNothing() throws IOException {
        RenZhengDriverActivity driver = open(R.id.renzheng_driver_tv, RenZhengDriverActivity.class);
        fill(driver, R.id.set_nickname_group, "老王");
        click(driver, R.id.commit_tv);
        // The driver screen refuses a submit while the head picture is not uploaded.
        assertEquals("头像未上传成功请稍后", toast());
        RenZhengCarActivity car = open(R.id.renzheng_car_tv, RenZhengCarActivity.class);
        fill(car, R.id.set_line_group, "武汉", "广州");
        click(car, R.id.commit_tv);
        // The car screen checks the licence before the head picture, so the head message appears
        // only after the licence is uploaded.
        assertEquals("行驶证未上传成功请稍后", toast());
        pick(car, R.id.set_driver_card_group, Uri.fromFile(picture("licence.png", 12)));
        click(car, R.id.commit_tv);
        assertEquals("头像未上传成功请稍后", toast());
        assertFalse(driver.isFinishing() || car.isFinishing());
        // The backend has neither driver nor car fields for user "1", so no refused submit was
        // posted.
        assertFalse(backend.user("1").has("nick") || backend.user("1").has("car"));
    }
}
