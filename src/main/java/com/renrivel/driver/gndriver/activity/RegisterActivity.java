/*
 * Registration screen. The code button checks that the phone number has 11 characters and posts an
 * OkHttp request asking the server to send a code. OkHttp's callback runs off the main thread, so
 * it reports through handler with what 0 for sent and 1 for failed. On 0 the handler restarts a
 * 60-second TimeCount that disables the code button and counts down on it. The register button
 * validates the form and posts it through XHttpRequest, then closes the screen when the server
 * accepts. count is shared by the handler and onDestroy, which cancels it.
 */
package com.renrivel.driver.gndriver.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.https.MyCallBack;
import com.renrivel.driver.gndriver.https.XHttpRequest;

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
import org.xutils.http.RequestParams;

/**
 * 注册页面
 *
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.username_edt)
    EditText usernameEdt;
    @Bind(R.id.password_edt)
    EditText passwordEdt;
    @Bind(R.id.confirm_edt)
    EditText confirmEdt;
    @Bind(R.id.tishi_tv)
    TextView tishiTv;
    @Bind(R.id.code_edt)
    EditText codeEdt;
    @Bind(R.id.get_code_btn)
    Button getCodeBtn;
    /**
     * Holds the running countdown so a new send or onDestroy can cancel it.
     */
    private TimeCount count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        SpannableStringBuilder style=new SpannableStringBuilder(getResources().getString(R.string.tishi));
        // Colours characters 10 to 13 and 20 to 23 of the hint string. setSpan throws if
        // R.string.tishi is shorter than 24 characters.
        style.setSpan(new ForegroundColorSpan(Color.BLUE),10,14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLUE),20,24,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tishiTv.setText(style);

    }

    @OnClick({R.id.get_code_btn,R.id.register_btn})
    @Override
    public void onClick(View v) {
        // All three inputs are read and trimmed whichever button was pressed.
        final String username = usernameEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString().trim();
        String confirm = confirmEdt.getText().toString().trim();
        switch(v.getId()){
            case R.id.get_code_btn:
                // Only the length is checked, so any 11 characters pass.
                if (username.length() != 11){
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                getCode();


                break;
            case R.id.register_btn:
                // Checks run in this order: empty fields, password match, phone length, password
                // length. Example: phone "123" with matching passwords "abc" passes the first four
                // checks and stops at the phone-length toast.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this,"账号不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(confirm)) {
                    Toast.makeText(this,"请确认密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password.equals(confirm)){
                    Toast.makeText(this,"两次输入不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
               if (username.length() != 11){
                   Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                   return;
               }
               if (password.length() < 8){
                   Toast.makeText(this,"密码最少为8位",Toast.LENGTH_SHORT).show();
                   return;
               }
               RequestParams params = new RequestParams("https://api.example/car/user.php");
               params.addBodyParameter("s_type","userRegister");
               params.addBodyParameter("phone",username);
               params.addBodyParameter("pwd",password);
               params.addBodyParameter("type","1");
               // The code is sent untrimmed and is not checked for being empty.
               params.addBodyParameter("code",codeEdt.getText().toString());
                XHttpRequest.getInstance().httpPost(this, params, new MyCallBack() {
                    @Override
                    public void onCallBack(boolean isSuccess, Object obj) {
                        // A failed request shows the failure toast. On success, "data" equal to
                        // "-1" means the server refused, and its "msg" is shown. Any other value
                        // counts as registered and closes the screen. A body that is not JSON, or
                        // that lacks "data", throws JSONException and falls back to the failure
                        // toast.
                        if(!isSuccess){
                            Toast.makeText(RegisterActivity.this,"注册失败",Toast.LENGTH_SHORT).show();
                        }else {
                            try {
                                JSONObject response = new JSONObject(obj.toString());
                                if (response.getString("data").equals("-1")){
                                    Toast.makeText(RegisterActivity.this,response.getString("msg"),Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(RegisterActivity.this,"注册成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(RegisterActivity.this,"注册失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                break;
        }
    }



    /**
     * Re-reads the phone from the field rather than taking the value already validated in onClick.
     */
    private void getCode(){
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("s_type","userBack")
                .add("phone",usernameEdt.getText().toString().trim())
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("https://api.example/car/user.php")
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports what 1, the same as a refusal from the server.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The whole body is read as one string and the HTTP status is not consulted; only
                // "data" equal to "1" counts as sent.
                String responseString = response.body().string();

                try {
                    JSONObject job = new JSONObject(responseString);
                    if (job.getString("data").equals("1")){
                        handler.sendEmptyMessage(0);
                    }else {
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so it uses that thread's
     * looper. Messages from the OkHttp thread are therefore handled where views may be touched.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0){
                // Cancels any earlier countdown so two timers do not both rewrite the button.
                if (count != null)
                count.cancel();
                // Runs for 60000 ms with a tick every 1000 ms.
                count = new TimeCount(60000,1000);
                // Not started once the activity is destroyed, so no tick reaches the button after
                // onDestroy.
                if (!isDestroyed())
                count.start();
                Toast.makeText(RegisterActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(RegisterActivity.this,"发送失败",Toast.LENGTH_SHORT).show();
            }
            // Returning false lets Handler's own handleMessage run too, which does nothing by
            // default.
            return false;
        }
    });

    @Override
    public void back(View v) {
        super.back(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and then stops the countdown.
        ButterKnife.unbind(this);
        if (count != null)
        count.cancel();
    }

    /**
     * Inner class, so its callbacks reach the activity's getCodeBtn and resources directly.
     */
    class TimeCount extends CountDownTimer{

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeBtn.setBackgroundColor(Color.parseColor("#B6B6D8"));
            // Reapplied on every tick, which keeps the code button from taking taps until
            // onFinish.
            getCodeBtn.setClickable(false);
            // Integer division drops the fraction; for example, 59500 ms left shows as 59.
            getCodeBtn.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onFinish() {
            getCodeBtn.setText("重新获取验证码");
            getCodeBtn.setClickable(true);
            // Restores the button's normal background after the grey set on each tick.
            // setBackground needs API 16, as the annotation states.
            getCodeBtn.setBackground(getResources().getDrawable(R.drawable.btn_location_backg));
        }
    }
}
