/*
 * Checks MainActivity as a logged-out user sees it: the first page of goods under the 全国 start
 * filter on the selected goods tab, and the entries that need an account leading to the login
 * screen.
 */
package com.renrivel.driver.gndriver;

import android.view.View;
import android.widget.ListView;

import com.renrivel.driver.gndriver.activity.LoginActivity;
import com.renrivel.driver.gndriver.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void launchShowsFirstPageOfGoods() {
        MainActivity main = launch(MainActivity.class);
        ListView list = main.findViewById(R.id.mListView);
        // 20 + 1 means a page of 20 goods and one extra row after them, so row 19 is the last
        // goods.
        waitFor(() -> count(list) == 20 + 1);
        assertTrue(main.findViewById(R.id.zhaohuo_tab).isSelected());
        assertEquals("全国", text(main, R.id.start_tv));
        View first = row(list, 0);
        assertEquals("广州 - 武汉", text(first, R.id.start_end_tv));
        assertEquals("4.2米/平板/3吨/整车", text(first, R.id.common_tv));
        assertEquals("6", text(first, R.id.num_tv));
        assertEquals("1500", text(first, R.id.price_tv));
        assertEquals("深圳 - 成都", text(row(list, 19), R.id.start_end_tv));
    }

    @Test
    public void entriesSendALoggedOutUserToLogin() {
        MainActivity main = launch(MainActivity.class);
        for (int id : new int[]{R.id.userinfo_tv, R.id.renzheng_driver_tv, R.id.renzheng_car_tv}) {
            // No login happens in this test, so each of the three entries must start
            // LoginActivity.
            click(main, id);
            started(main, LoginActivity.class);
        }
    }
}
