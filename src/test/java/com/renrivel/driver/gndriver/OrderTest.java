/*
 * Tests the driver's order screen. Before each test the seed driver logs in and accepts goods 1
 * and 3, so the 未完成 tab starts with two orders. The helpers open the screen from the goods tab and
 * switch tabs only once the new reply has replaced the list. The tests confirm orders, page a full
 * tab, leave before a reply and confirm the same order twice.
 */
package com.renrivel.driver.gndriver;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renrivel.driver.gndriver.activity.MainActivity;
import com.renrivel.driver.gndriver.activity.OrderActivity;
import com.renrivel.driver.gndriver.activity.ZhaoHuoCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {
    private OrderActivity orders;
    private ListView list;

    /** Goods 1 and 3 accepted by the logged-in seed driver, through their detail screen. */
    @Before
    public void acceptGoods() {
        login(DRIVER_PHONE, DRIVER_PWD);
        for (String id : new String[]{"1", "3"}) {
            ZhaoHuoCommonActivity detail = launch(ZhaoHuoCommonActivity.class, new Intent().putExtra("id", id));
            click(detail, R.id.accept_order_tv);
            waitFor(detail::isFinishing);
        }
    }

    /** 我的订单 from the goods tab, on its first tab 未完成. */
    private void openOrders(int rows) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.see_order_tv);
        orders = launch(OrderActivity.class, started(main, OrderActivity.class));
        list = orders.findViewById(R.id.mListView);
        waitFor(() -> count(list) == rows);
    }

    /** A tab, once its own reply has replaced the list. */
    private void showTab(int id, int rows) {
        ListAdapter before = list.getAdapter();
        click(orders, id);
        // Comparing adapters keeps the wait from passing on the old tab's list when that list
        // already has the expected count. For example, after one confirm both tabs hold one row.
        waitFor(() -> list.getAdapter() != before && count(list) == rows);
    }

    @Test
    public void unfinishedOrdersListedThenConfirmedDone() {
        openOrders(2);
        View first = row(list, 0);
        assertEquals("2026-12-10 18:00:00", text(first, R.id.date_tv));
        assertEquals("平板  4.2米", text(first, R.id.type_tv));
        assertEquals("广州", text(first, R.id.start_tv));
        assertEquals("备注: 需要尾板", text(first, R.id.remark_tv));
        assertEquals("备注: 无备注", text(row(list, 1), R.id.remark_tv));
        first.findViewById(R.id.bottom_one_tv).performClick();
        assertEquals("tel:13900000001", dialled(orders));
        showTab(R.id.finish_tv, 0);
        assertTrue(orders.findViewById(R.id.finish_tv).isSelected());

        showTab(R.id.unfinish_tv, 2);
        row(list, 0).findViewById(R.id.bottom_two_tv).performClick();
        waitFor(orders::isFinishing);
        assertEquals("已确认完成", toast());

        openOrders(1);
        // The confirmed order has left 未完成, which now has one row, and it appears under the finish
        // tab.
        assertEquals("高栏  9.6米", text(row(list, 0), R.id.type_tv));
        showTab(R.id.finish_tv, 1);
        assertEquals("平板  4.2米", text(row(list, 0), R.id.type_tv));
        click(orders, R.id.back_img);
        assertTrue(orders.isFinishing());
    }

    @Test
    public void aFullTabLoadsMoreAfterAShortOne() {
        // Ids 4 to 25 give 22 more goods in state 2 for user "1". The finish tab then has more
        // than one page, while 未完成 still holds only goods 1 and 3.
        for (int id = 4; id < 26; id++) {
            backend.goods(String.valueOf(id)).addProperty("state", 2);
            backend.goods(String.valueOf(id)).addProperty("userId", "1");
        }
        openOrders(2);
        showTab(R.id.finish_tv, 20 + 1);
        // Row 20 is the extra row after the first page. Clicking it fetches the next page, which
        // brings in the remaining two of the 22 goods.
        row(list, 20).findViewById(R.id.loading_tv).performClick();
        waitFor(() -> count(list) == 22);
    }

    /** The reply that comes after the screen is gone must not reach the detached list (it threw). */
    @Test
    public void leavingBeforeTheListArrives() throws InterruptedException {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.see_order_tv);
        // setup() brings the screen up, so its list request is already under way. The lifecycle is
        // then torn down at once, before the reply.
        ActivityController<OrderActivity> left = Robolectric.buildActivity(OrderActivity.class, started(main, OrderActivity.class)).setup();
        left.pause().stop().destroy();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The sleep gives the reply time to come back off the main thread. idle() then runs
        // whatever it posted, and the test passes if none of that throws.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmingAnOrderTwiceFails() {
        openOrders(2);
        row(list, 0).findViewById(R.id.bottom_two_tv).performClick();
        waitFor(orders::isFinishing);
        openOrders(1);
        showTab(R.id.finish_tv, 1);
        row(list, 0).findViewById(R.id.bottom_two_tv).performClick();
        waitFor(() -> "已确认完成失败".equals(toast()));
        // State 2 is what the first confirm left, so the failed second confirm did not change it.
        assertEquals(2, backend.goods("1").get("state").getAsInt());
    }
}
