/*
 * Home screen with two tabs, each shown as a fragment in one container. It starts location on
 * create. While a stored order id exists, it binds UpdateService with that id; the binding is
 * tracked so it is made once and released in onDestroy. The user-info and verification entries
 * open their screens only for a logged-in user and send anyone else to login first.
 */
package com.renrivel.driver.gndriver.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.fragment.ParkFragment;
import com.renrivel.driver.gndriver.fragment.ZhaoHuoFragment;
import com.renrivel.driver.gndriver.location.BDLocationUtils;
import com.renrivel.driver.gndriver.service.UpdateService;
import com.renrivel.driver.gndriver.utils.SPUtils;

/**
 * 首页：找货、停车场
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.zhaohuo_tab)
    TextView zhaohuoTab;
    @Bind(R.id.park_tab)
    TextView parkTab;

    /**
     * True only after bindService succeeded. It guards against binding twice and against unbinding
     * a connection that was never bound.
     */
    private boolean isBound;
    /**
     * The connection callbacks do nothing. Binding with BIND_AUTO_CREATE is used only to create
     * the service and keep it alive while this activity stays bound.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        BDLocationUtils.startLocation(this);
        showTab(zhaohuoTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 已接单时上传位置
        String id = (String) SPUtils.get(getApplicationContext(), "id_file", "id_key", "");
        // Checked on every resume, so an id saved while another screen was open still starts the
        // service when the user returns. If bindService returns false, isBound stays false and the
        // next resume tries again.
        if (!isBound && !TextUtils.isEmpty(id)) {
            isBound = bindService(new Intent(this, UpdateService.class).putExtra("id", id), connection, BIND_AUTO_CREATE);
        }
    }

    private void showTab(View tab) {
        // Selection follows identity with the tab fields, so exactly one of the two tabs looks
        // selected.
        zhaohuoTab.setSelected(tab == zhaohuoTab);
        parkTab.setSelected(tab == parkTab);
        // Each switch builds a new fragment instance, so tapping a tab again reloads its content.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, tab == zhaohuoTab ? new ZhaoHuoFragment() : new ParkFragment())
                .commit();
    }

    /**未登录先登录**/
    private void open(Class<?> cls) {
        // getIsLogin() decides the target. When it is false, the user goes to LoginActivity
        // instead of cls and has to tap the entry again after logging in.
        startActivity(new Intent(this, getIsLogin() ? cls : LoginActivity.class));
    }

    @OnClick({R.id.zhaohuo_tab, R.id.park_tab, R.id.userinfo_tv, R.id.renzheng_driver_tv, R.id.renzheng_car_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhaohuo_tab:
            case R.id.park_tab:
                showTab(v);
                break;
            case R.id.userinfo_tv:
                open(UserinfoActivity.class);
                break;
            case R.id.renzheng_driver_tv:
                open(RenZhengDriverActivity.class);
                break;
            case R.id.renzheng_car_tv:
                open(RenZhengCarActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (isBound) {
            unbindService(connection);
        }
    }
}
