/*
 * Complaint screen with one button that dials the support number through CallUtils.
 */
package com.renrivel.driver.gndriver.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.utils.CallUtils;

/**
 * 投诉：拨打客服电话
 */
public class TouSuActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.call_kf_btn)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_kf_btn:
                // getKFPhone() comes from the base activity, and the dial request uses whatever
                // value it returns.
                CallUtils.getInstance().callPhone(this, getKFPhone());
                break;
        }
    }
}
