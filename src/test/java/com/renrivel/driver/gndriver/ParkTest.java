/*
 * Checks the 停车场 tab and the park detail screen. A helper selects the tab, checks the three-row
 * list and opens the park at a given position. One test checks a park with all three charge modes,
 * its picture indicator and its call button. The other checks a park with no charge mode, whose
 * groups are all hidden.
 */
package com.renrivel.driver.gndriver;

import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;

import com.renrivel.driver.gndriver.activity.MainActivity;
import com.renrivel.driver.gndriver.activity.ParkCommonActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ParkTest extends AppTest {

    /** The 停车场 tab's list, and the detail of the park at the given position. */
    private static ParkCommonActivity openPark(int position) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.park_tab);
        assertTrue(main.findViewById(R.id.park_tab).isSelected());
        ListView list = main.findViewById(R.id.mListView);
        waitFor(() -> count(list) == 3);
        assertEquals("沌口物流园停车场", text(row(list, 1), R.id.park_name_tv));
        assertEquals("武汉市汉阳区沌口", text(row(list, 1), R.id.adds_tv));
        assertEquals("空闲车位: 12", text(row(list, 1), R.id.free_tv));
        // The view is null, so the position alone chooses which park's detail should start.
        list.performItemClick(null, position, 0);
        return launch(ParkCommonActivity.class, started(main, ParkCommonActivity.class));
    }

    @Test
    public void parkWithThreeChargeModes() {
        ParkCommonActivity park = openPark(0);
        assertEquals("白云货运停车场", text(park, R.id.park_name_tv));
        assertEquals("24小时有人值守，可过夜。", text(park, R.id.content_tv));
        assertEquals("35", text(park, R.id.free_tv));
        assertEquals("广州市白云区太和镇", text(park, R.id.adds_tv));
        assertEquals("陈经理", text(park, R.id.tel_name_tv));
        assertEquals("小型车", text(park, R.id.type_one_tv));
        assertEquals("20元/小时", text(park, R.id.type_two_common_tv));
        assertEquals("80元/晚", text(park, R.id.type_three_common_tv));
        assertEquals(View.VISIBLE, park.findViewById(R.id.three_group).getVisibility());

        assertTrue(park.findViewById(R.id.point_one).isSelected());
        Gallery gallery = park.findViewById(R.id.mGallery);
        // Moving the gallery to its second image should move the selected dot from point_one to
        // point_two.
        gallery.setSelection(1);
        waitFor(() -> park.findViewById(R.id.point_two).isSelected());
        assertFalse(park.findViewById(R.id.point_one).isSelected());

        click(park, R.id.call_phone_btn);
        assertEquals("tel:02088880001", dialled(park));
    }

    @Test
    public void parkWithNoChargeModeHidesAllGroups() {
        ParkCommonActivity park = openPark(2);
        assertEquals("龙泉驿临时停车点", text(park, R.id.park_name_tv));
        for (int id : new int[]{R.id.one_group, R.id.two_group, R.id.three_group}) {
            // Park 2 has no charge mode, so each group is GONE, while park 0 shows three_group.
            assertEquals(View.GONE, park.findViewById(id).getVisibility());
        }
    }
}
