/*
 * Order list screen that only hosts an OrderFragment, added into order_frame each time the
 * activity is created.
 */
package com.renrivel.driver.gndriver.activity;

import android.os.Bundle;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.fragment.OrderFragment;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        getSupportFragmentManager().beginTransaction().add(R.id.order_frame, new OrderFragment()).commit();
    }
}
