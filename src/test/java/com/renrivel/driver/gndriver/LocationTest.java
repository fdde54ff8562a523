/*
 * Checks how the app uses the device position under Robolectric. A shadow geocoder puts every
 * position in 武汉, and each test starts with a fixed GPS fix. One test expects that city as the
 * default start filter of the goods list. The other runs bound services for real, so the position
 * is sent for an order the driver accepted.
 */
package com.renrivel.driver.gndriver;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.renrivel.driver.gndriver.activity.MainActivity;
import com.renrivel.driver.gndriver.activity.ZhaoHuoCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = LocationTest.WuhanGeocoder.class)
public class LocationTest extends AppTest {

    /** The device's geocoder: every position is in 武汉. */
    @Implements(Geocoder.class)
    public static class WuhanGeocoder {
        /**
         * Replaces Geocoder.getFromLocation in this class's tests. The coordinates and maxResults
         * are ignored, so any fix yields one 武汉 address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("武汉");
            return Collections.singletonList(address);
        }
    }

    /** The device's last GPS fix. */
    @Before
    public void setFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.58);
        fix.setLongitude(114.27);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Set as the GPS provider's last known location, so the app can read 30.58,114.27 without
        // waiting for an update.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void deviceCityIsTheDefaultStartAndFiltersTheGoods() {
        MainActivity main = launch(MainActivity.class);
        assertEquals("武汉", text(main, R.id.start_tv));
        ListView list = main.findViewById(R.id.mListView);
        waitFor(() -> count(list) == 3);
        assertEquals("武汉 - 上海", text(row(list, 0), R.id.start_end_tv));
    }

    /** MainActivity binds UpdateService; Robolectric then runs the real service. */
    @Test
    public void positionSentForTheAcceptedOrder() {
        // Set before the login and before any launch, because the binding happens when
        // MainActivity starts.
        System.setProperty("robolectric.bindRealServices", "true");
        login(DRIVER_PHONE, DRIVER_PWD);
        ZhaoHuoCommonActivity detail = launch(ZhaoHuoCommonActivity.class, new Intent().putExtra("id", "4"));
        click(detail, R.id.accept_order_tv);
        waitFor(detail::isFinishing);
        launch(MainActivity.class);
        waitFor(() -> backend.goods("4").has("location"));
        // This is the fix from setFix, latitude then longitude, joined by a comma.
        assertEquals("30.58,114.27", backend.goods("4").get("location").getAsString());
    }

    @After
    public void stopRealServices() {
        // System properties last for the whole JVM, so without this the later tests would also run
        // real services.
        System.clearProperty("robolectric.bindRealServices");
    }
}
