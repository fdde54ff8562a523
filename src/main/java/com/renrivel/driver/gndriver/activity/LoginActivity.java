/*
 * Login screen. It checks the phone and password fields, posts them as a form to the login
 * endpoint through OkHttp, and on success stores the returned profile and a logged-in flag in
 * preferences before closing. The network callback runs off the main thread, so it only parses the
 * reply and hands it to the handler. The handler does all storage and toasts on the main thread:
 * message 1 carries the data object and message 2 the server's message text.
 */
package com.renrivel.driver.gndriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.https.HttpUrls;
import com.renrivel.driver.gndriver.utils.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.username_edt)
    EditText usernameEdt;
    @Bind(R.id.password_edt)
    EditText passwordEdt;

    /**
     * Created with the activity on the main thread, so handleMessage runs there too, which the
     * toasts and finish() need.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                JSONObject data = (JSONObject) msg.obj;
                // Each profile value is saved with optString, so a missing key is stored as an
                // empty string instead of failing.
                SPUtils.put(getApplicationContext(), LOGIN_RESPONSE_FILE, LOGIN_RESPONSE_KEY, data.optString("id"));
                SPUtils.put(getApplicationContext(), LOGIN_RESPONSE_FILE, USERNAME_KEY, data.optString("username"));
                SPUtils.put(getApplicationContext(), LOGIN_RESPONSE_FILE, PHONE_KEY, data.optString("tel"));
                SPUtils.put(getApplicationContext(), LOGIN_RESPONSE_FILE, LOGIN_DATA_HEAD, data.optString("head_image"));
                // The logged-in flag is written after the profile values, and it goes into a
                // separate preferences file.
                SPUtils.put(getApplicationContext(), IS_LOGIN_FILE, IS_LOGIN_KEY, true);
                // The customer-service number is kept in its own file, named by PHONE_KEY, under
                // the key "phone_num".
                SPUtils.put(getApplicationContext(), PHONE_KEY, "phone_num", data.optString("kf_phone"));
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(LoginActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_btn, R.id.register_tv, R.id.forget_tv})
    @Override
    public void onClick(View v) {
        // Both fields are read and trimmed on every click, including the register and
        // forgot-password links, which ignore them.
        String username = usernameEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.login_btn:
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked. Any 11-character input passes, even 11 letters,
                // while 10 or 12 digits are rejected.
                if (username.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(username, password);
                break;
            case R.id.register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_tv:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    private void login(String username, String password) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("s_type", "userLogin")
                .add("phone", username)
                .add("pwd", password)
                .add("type", "1")
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url(HttpUrls.LOGIN_URL)
                .build();
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject job = new JSONObject(response.body().string());
                    Message msg = Message.obtain();
                    // A reply counts as success only when "data" holds a JSON object. Anything
                    // else is treated as a failure, and its "msg" text is shown, or an empty
                    // string if there is none.
                    if (job.optJSONObject("data") != null) {
                        msg.what = 1;
                        msg.obj = job.getJSONObject("data");
                    } else {
                        msg.what = 2;
                        msg.obj = job.optString("msg");
                    }
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
