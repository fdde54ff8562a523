/*
 * Shows one freight listing and lets the driver accept it. onCreate reads the listing id from the
 * launching Intent and posts it to the server. The background callback parses the first item of
 * the "data" array into bean and sends message 3 to the handler, which fills the views on the main
 * thread. Tapping accept_order_tv posts an accept request whose outcome comes back as message 1 or
 * 2. On 1 the id is saved to shared preferences and the activity closes, and the handler is the
 * route from OkHttp's worker threads back to the views.
 */
package com.renrivel.driver.gndriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.bean.CommonBean;
import com.renrivel.driver.gndriver.utils.CallUtils;
import com.renrivel.driver.gndriver.utils.CommonUtils;
import com.renrivel.driver.gndriver.utils.GsonUtils;
import com.renrivel.driver.gndriver.utils.HttpLoadImg;
import com.renrivel.driver.gndriver.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhaoHuoCommonActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.start_end_tv)
    TextView SETv;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.common_tv)
    TextView commonTv;
    @Bind(R.id.call_phone_tv)
    TextView callTv;
    @Bind(R.id.length_tv)
    TextView lengthTv;
    @Bind(R.id.start_end_two_tv)
    TextView startTv;

    @Bind(R.id.username_soon)
    TextView usernameSoonTv;

    @Bind(R.id.head_img)
    ImageView headImg;

    @Bind(R.id.adds_tv)
    TextView addsTv;

    /**
     * Written on the OkHttp callback thread before message 3 is sent, then read by setData on the
     * main thread; it stays null until the details load.
     */
    private CommonBean bean;

    /**
     * Listing id from the Intent's "id" extra, used both to fetch the details and to accept the
     * order.
     */
    private String id;

    private String price;
    // what: 1 = order accepted, 3 = details loaded, anything else = accept failed
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Toast.makeText(ZhaoHuoCommonActivity.this,"接单成功",Toast.LENGTH_SHORT).show();
                // Saved under file "id_file" and key "id_key" before finish, so the accepted id
                // outlives this screen.
                SPUtils.put(getApplicationContext(),"id_file","id_key",id);
                finish();
            } else if (msg.what == 3){
                setData();
            }else {
                Toast.makeText(ZhaoHuoCommonActivity.this,"接单失败",Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaohuo_common);
        // ButterKnife.bind needs the content view to be set already, so it must follow
        // setContentView.
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");

        getData(id);
    }

    /**
     * Only called for message 3, after bean has been assigned. SETv and startTv both get the "from
     * - to" cities, with trailing spaces on startTv.
     */
    private void setData() {
        HttpLoadImg.loadImg(this,bean.getHead_image(),headImg);
        usernameSoonTv.setText(bean.getUsername() + "   " + CommonUtils.getWantDate(bean.getPublish_date(),"yyyy-MM-dd") + "  发货" + bean.getU_goodsNum());
        startTv.setText(bean.getS_city() + " - " + bean.getT_city() + "  ");
        SETv.setText(bean.getS_city() + " - " + bean.getT_city());
        typeTv.setText(bean.getLength() + "/" + bean.getType() + "/" + bean.getWeight() + "/" + bean.getCarType());
        // A null remark falls back to the placeholder text instead of printing "null".
        commonTv.setText("备注 : " +  (bean.getRemarks() == null ? "暂无" : bean.getRemarks()));
        lengthTv.setText(bean.getLength() + "/" + bean.getType() + "/" + bean.getWeight() + "/" + bean.getPrice());
        callTv.setText(bean.getTel());
        addsTv.setText("来自" + bean.getS_city());
    }

    private void getData(String id) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("s_type", "getGoodsById")
                .add("id", id)
                .build();
        Request request = new Request.Builder()
                .url("https://freight.example/car/goods.php")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Runs on OkHttp's background thread. An unsuccessful status or a null "data"
                    // sends no message, so the views keep their layout text.
                    String responseText = response.body().string();
                    try {
                        JSONObject job = new JSONObject(responseText);
                        if (!job.isNull("data")) {
                            JSONArray data = job.getJSONArray("data");
                            Gson gson = GsonUtils.getGson();
                            // Only the first array element is parsed. An empty array makes
                            // getJSONObject(0) throw JSONException, which is caught and logged
                            // without sending any message.
                            bean = gson.fromJson(data.getJSONObject(0).toString(),
                                    new TypeToken<CommonBean>() {
                                    }.getType());
                            Message message = Message.obtain();
                            message.what = 3;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    private void acceptOrder() {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("s_type","acceptGoods")
                .add("id",id)
                .add("userId",getUserID())
                .build();
        Request request = new Request.Builder()
                .url("https://freight.example/car/goods.php")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message message = Message.obtain();
                String responseText = response.body().string();

                try {
                    JSONObject job = new JSONObject(responseText);
                    // Success means the "data" field equals the string "1". Any other value, a
                    // missing field (getString throws) or unparsable text all end as message 2,
                    // the same as a network failure in onFailure.
                    if (job.getString("data").equals("1")) {
                        message.what = 1;
                    } else {
                        message.what = 2;
                    }
                    handler.sendMessage(message);

                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }


    @Override
    public void back(View view) {
        super.back(view);
    }

    @Override
    @OnClick({R.id.tousu_tv, R.id.see_line_img, R.id.call_phone_tv, R.id.accept_order_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tousu_tv: {
                startActivity(new Intent(this, TouSuActivity.class));
            }
            break;

            case R.id.see_line_img: {
                Toast.makeText(this, "查看路线开发中....", Toast.LENGTH_SHORT).show();
            }
            break;
            case R.id.call_phone_tv: {
                // Dials whatever callTv currently shows, which setData sets to the listing's tel;
                // before the details load it is the layout's text.
                CallUtils.getInstance().callPhone(this, callTv.getText().toString());
            }
            break;
            case R.id.accept_order_tv: {
                    // Each tap issues its own accept request; the binder's debouncing only merges
                    // taps that arrive together.
                    acceptOrder();
            }
            break;
        }
    }
}
