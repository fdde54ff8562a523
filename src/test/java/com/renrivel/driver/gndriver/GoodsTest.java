/*
 * Exercises the goods list on MainActivity: the first page and loading more, narrowing by start
 * city, end city, length and type through chooser screens, the detail screen with accepting an
 * order, and the login and certification checks before a detail opens. Each chooser is launched
 * from the intent MainActivity recorded, and its result is handed back by hand, because
 * Robolectric does not deliver results between screens on its own.
 */
package com.renrivel.driver.gndriver;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.renrivel.driver.gndriver.activity.ChoiceCityActivity;
import com.renrivel.driver.gndriver.activity.ChoiceCityCommonActivity;
import com.renrivel.driver.gndriver.activity.ChoiceLengthActivity;
import com.renrivel.driver.gndriver.activity.LoginActivity;
import com.renrivel.driver.gndriver.activity.MainActivity;
import com.renrivel.driver.gndriver.activity.TouSuActivity;
import com.renrivel.driver.gndriver.activity.ZhaoHuoCommonActivity;
import com.renrivel.driver.gndriver.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends AppTest {
    private MainActivity main;
    private ListView list;

    private void openGoods() {
        main = launch(MainActivity.class);
        list = main.findViewById(R.id.mListView);
        // The first page holds 20 goods plus the footer row that count includes, so 21 means it
        // has loaded.
        waitFor(() -> count(list) == 20 + 1);
    }

    /** Clicks a view of the goods tab and gives the intent of the screen it starts for a result. */
    private Intent choose(int id) {
        click(main, id);
        // The start for a result is only recorded, and the returned intent is what the chooser is
        // launched with.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** Hands a finished screen's result back to the one that started it. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // The chooser must have finished, and its result code and intent are then passed to the
        // screen that started it.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Logs in as the seed driver, certified as a driver. */
    static void loginCertified() {
        login(DRIVER_PHONE, DRIVER_PWD);
        // Certification is set by writing the same flag the driver certification screen saves for
        // user "1", instead of going through that screen.
        SPUtils.put(RuntimeEnvironment.getApplication(), "1", "renzheng_driver", true);
    }

    @Test
    public void firstPageThenLoadMoreAndDialTheShipper() {
        openGoods();
        // The footer's loading text fetches the next page; the longer list has 27 rows and ends
        // with a goods row at index 26.
        row(list, 20).findViewById(R.id.loading_tv).performClick();
        waitFor(() -> count(list) == 27);
        assertEquals("苏州 - 长沙", text(row(list, 26), R.id.start_end_tv));
        Intent start = choose(R.id.start_group);
        ChoiceCityActivity city = launch(ChoiceCityActivity.class, start);
        // Choosing the current location resets the list to a first page of 21 rows.
        click(city, R.id.location_btn);
        returnResult(city, main, start);
        waitFor(() -> count(list) == 20 + 1);
        row(list, 1).findViewById(R.id.call_phone_img).performClick();
        // Row 1's phone icon dials that shipper's number.
        assertEquals("tel:13900000002", dialled(main));
    }

    @Test
    public void hotCityAndCityOfAProvinceNarrowTheList() {
        openGoods();
        Intent start = choose(R.id.start_group);
        ChoiceCityActivity hot = launch(ChoiceCityActivity.class, start);
        // The second hot-city button picks 上海, and the narrowed list has 3 rows.
        click(hot, R.id.city_two);
        returnResult(hot, main, start);
        assertEquals("上海", text(main, R.id.start_tv));
        waitFor(() -> count(list) == 3);

        Intent end = choose(R.id.end_group);
        ChoiceCityActivity city = launch(ChoiceCityActivity.class, end);
        ((ListView) city.findViewById(R.id.mListView)).performItemClick(null, 2, 0);
        Intent province = shadowOf(city).getNextStartedActivityForResult().intent;
        ChoiceCityCommonActivity cities = launch(ChoiceCityCommonActivity.class, province);
        // A cancel result leaves the province chooser open for another pick, and the same request
        // is answered again below with the real choice.
        shadowOf(city).receiveResult(province, Activity.RESULT_CANCELED, null);
        assertFalse(city.isFinishing());
        ListView cityList = cities.findViewById(R.id.mListView);
        assertEquals("深圳", text(row(cityList, 1), android.R.id.text1));
        // Item 0 of that city list is 广州, one row above 深圳.
        cityList.performItemClick(null, 0, 0);
        returnResult(cities, city, province);
        returnResult(city, main, end);
        assertEquals("广州", text(main, R.id.end_tv));
        // With both start and end set, a single row is left.
        waitFor(() -> count(list) == 1);
        assertEquals("上海 - 广州", text(row(list, 0), R.id.start_end_tv));
    }

    @Test
    public void lengthAndTypeNarrowTheList() {
        openGoods();
        Intent choice = choose(R.id.length_type_group);
        ChoiceLengthActivity length = launch(ChoiceLengthActivity.class, choice);
        ((ListView) length.findViewById(R.id.length_list)).performItemClick(null, 2, 0);
        // A length alone does not finish the chooser; picking a type as well returns both.
        assertFalse(length.isFinishing());
        ((ListView) length.findViewById(R.id.type_list)).performItemClick(null, 2, 0);
        returnResult(length, main, choice);
        // Length and type are joined with "、" on the goods tab.
        assertEquals("9.6米、高栏", text(main, R.id.type_tv));
        waitFor(() -> count(list) == 2);
        assertEquals("9.6米/高栏/8吨/整车", text(row(list, 1), R.id.common_tv));
    }

    @Test
    public void detailShownAndAcceptedOnce() {
        // A detail opens only for a logged-in, certified driver.
        loginCertified();
        openGoods();
        row(list, 0).findViewById(R.id.common_group).performClick();
        Intent intent = started(main, ZhaoHuoCommonActivity.class);
        ZhaoHuoCommonActivity detail = launch(ZhaoHuoCommonActivity.class, intent);
        // The detail is loaded over the network, and the shipper phone text appearing shows it has
        // arrived.
        waitFor(() -> !text(detail, R.id.call_phone_tv).isEmpty());
        assertEquals("顺达物流   2026-12-10  发货6", text(detail, R.id.username_soon));
        assertEquals("4.2米/平板/3吨/整车", text(detail, R.id.type_tv));
        assertEquals("备注 : 需要尾板", text(detail, R.id.common_tv));
        click(detail, R.id.call_phone_tv);
        assertEquals("tel:13900000001", dialled(detail));
        click(detail, R.id.see_line_img);
        // The route view only answers with a toast.
        assertEquals("查看路线开发中....", toast());
        click(detail, R.id.tousu_tv);
        started(detail, TouSuActivity.class);

        click(detail, R.id.accept_order_tv);
        waitFor(detail::isFinishing);
        assertEquals("接单成功", toast());
        // The id of the accepted order is saved under id_file and id_key.
        assertEquals("1", SPUtils.get(detail, "id_file", "id_key", ""));
        ZhaoHuoCommonActivity again = launch(ZhaoHuoCommonActivity.class, intent);
        click(again, R.id.accept_order_tv);
        // Accepting the same order a second time is refused by the backend.
        waitFor(() -> "接单失败".equals(toast()));

        openGoods();
        // The accepted order is gone from the first page, which now starts with a different row.
        assertEquals("深圳 - 成都", text(row(list, 0), R.id.start_end_tv));

        ShadowToast.reset();
        backend.stop();
        // With the backend stopped, a failed request also ends in "接单失败".
        click(again, R.id.accept_order_tv);
        waitFor(() -> "接单失败".equals(toast()));
    }

    @Test
    public void rowAsksForLoginThenForDriverCertification() {
        openGoods();
        row(list, 0).findViewById(R.id.common_group).performClick();
        // A row clicked while logged out opens LoginActivity instead of the detail.
        started(main, LoginActivity.class);
        login(DRIVER_PHONE, DRIVER_PWD);
        row(list, 0).findViewById(R.id.common_group).performClick();
        assertEquals("请先认证", toast());
        // A logged-in driver who is not certified gets a toast, and no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void complaintDialsTheServiceLine() {
        login(DRIVER_PHONE, DRIVER_PWD);
        TouSuActivity complaint = launch(TouSuActivity.class);
        click(complaint, R.id.call_kf_btn);
        // The complaint screen dials the service line saved at login.
        assertEquals("tel:4008001234", dialled(complaint));
    }
}
