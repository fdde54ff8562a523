/*
 * Shows the current user's details fetched from the server. onCreate binds the views and calls
 * getData, which posts the user id with type 1 in the background. When result is "1", the data
 * object goes to handler, which runs on the main thread, fills the text views and loads the
 * drivers_license image into companyNameImg. The call button dials the getKFPhone number through
 * CallUtils.
 */
package com.renrivel.driver.gndriver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.utils.CallUtils;
import com.renrivel.driver.gndriver.utils.HttpLoadImg;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserinfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.card_num)
    TextView cardNumTv;
    @Bind(R.id.code_num)
    TextView codeNumTv;
    @Bind(R.id.company_name)
    ImageView companyNameImg;
    @Bind(R.id.company_adds)
    TextView companyAddsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        getData();
    }

    /**
     * The request runs on OkHttp's background thread, so the views are touched only later, in
     * handler.
     */
    private void getData() {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder().add("s_type", "getUserInfoById")
                .add("userId", getUserID())
                .add("type", "1")
                .build();
        Request request = new Request.Builder()
                .url("https://driver-app.example/car/user.php")
                .post(body)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                // A message is sent only when result equals "1". Otherwise, and on a JSON error,
                // the views keep their layout text.
                Message msg = Message.obtain();
                try {
                    JSONObject job = new JSONObject(responseText);
                    if (job.getString("result").equals("1")) {
                        JSONObject data = job.getJSONObject("data");
                        msg.obj = data;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // optString gives an empty string for a missing key, while getString throws. If
                // s_place is missing, the address and image steps are skipped, but the four fields
                // above are already set.
                JSONObject data = new JSONObject(msg.obj.toString());
                nameTv.setText(data.optString("username"));
                phoneTv.setText(data.optString("tel"));
                cardNumTv.setText(data.optString("idNo"));
                codeNumTv.setText(data.optString("code"));
                // Shown as the start and end places joined by " - ".
                companyAddsTv.setText(data.getString("s_place") + " - " + data.getString("e_s_place"));
                HttpLoadImg.loadImg(UserinfoActivity.this, data.getString("drivers_license"), companyNameImg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    @Override
    public void back(View v) {
        super.back(v);
    }

    @Override
    @OnClick({R.id.call_phone_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone_btn:
                CallUtils.getInstance().callPhone(this, getKFPhone());
                break;
        }
    }
}
