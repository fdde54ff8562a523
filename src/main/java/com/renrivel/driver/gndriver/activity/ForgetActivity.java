/*
 * Password reset screen: the user requests a verification code for an 11-character phone number,
 * then submits a new password with that code. Both requests are posted with OkHttp on a background
 * thread. Each callback reports its outcome to the main thread by sending an empty message to
 * handler, whose what code picks the toast. A successful code request starts a 60-second TimeCount
 * that disables the code button and shows the seconds left. A successful reset closes the
 * activity.
 */
package com.renrivel.driver.gndriver.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;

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

public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.username_edt)
    EditText usernameEdt;
    @Bind(R.id.code_edt)
    EditText codeEdt;
    @Bind(R.id.password_edt)
    EditText passwordEdt;
    @Bind(R.id.confirm_edt)
    EditText confirmEdt;
    @Bind(R.id.get_code_btn)
    Button getCodeBtn;
    private TimeCount timeCount;
    /**
     * Message codes are 0 for reset succeeded, 10 for reset failed, 1 for code sent, and any other
     * value (the callbacks use 2) for sending failed. The handler is created on the main thread,
     * so these branches run there and may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what==0){
                Toast.makeText(ForgetActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                finish();
            }else if(message.what==10){
                Toast.makeText(ForgetActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
            }else if(message.what==1){
                Toast.makeText(ForgetActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                // A new successful send replaces any running countdown, so two timers never update
                // the button at once.
                if(timeCount!=null){
                    timeCount.cancel();
                }
                timeCount = new TimeCount(60000,1000);//60秒倒计时
                // By then onDestroy has already cancelled the old timer, so a reply that arrives
                // after the screen closed must not start a new timer that would write to the
                // cleared button field.
                if(!isDestroyed()){//页面已关闭时不再计时
                    timeCount.start();
                }
            }else{
                Toast.makeText(ForgetActivity.this,"发送失败",Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        Log.d("result","222");
    }

    @OnClick({R.id.get_code_btn, R.id.forget_password_btn})
    public void onClick(View view){
        // All three fields are read up front, though the code button only uses username.
        String username = usernameEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString().trim();
        String confirm = confirmEdt.getText().toString().trim();
        switch (view.getId()){
            case R.id.get_code_btn:
                // The only phone check is that the trimmed text has exactly 11 characters.
                if(username.length()!=11){
                    Toast.makeText(ForgetActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }else{
                    getCode();
                }
                break;
            case R.id.forget_password_btn:
                // The checks run in this order, and the first failure shows its toast and stops.
                // For example, a filled-in but mismatched confirmation is reported before any
                // length problem.
                if(TextUtils.isEmpty(username)){
                    Toast.makeText(ForgetActivity.this,"账号不能为空",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(password)){
                    Toast.makeText(ForgetActivity.this,"密码不能为空",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(confirm)){
                    Toast.makeText(ForgetActivity.this,"请确认密码",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(!password.equals(confirm)){
                    Toast.makeText(ForgetActivity.this,"两次输入不一致",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(username.length()!=11){
                    Toast.makeText(ForgetActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(password.length()<8){
                    Toast.makeText(ForgetActivity.this,"密码最少为8位",Toast.LENGTH_SHORT).show();
                    break;
                }

                changePassword();
                break;
        }
    }

    private void getCode(){
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("s_type","userBack")
                .add("phone",usernameEdt.getText().toString().trim())
                .build();
        Request request = new Request.Builder()
                .post(requestBody).url("https://api.example/car/user.php")
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, which is why results go through
        // handler instead of showing toasts here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    // Success means the response's "data" field reads as "1"; any other value, a
                    // missing key, or a body that is not JSON all send 2.
                    if(jsonObject.getString("data").equals("1")){
                        handler.sendEmptyMessage(1);
                    }else{
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**返回**/
    @Override
    public void back(View v) {
        super.back(v);
    }

    private void changePassword(){
        OkHttpClient okHttpClient = new OkHttpClient();
        // The code field is the only one sent untrimmed.
        RequestBody requestBody = new FormBody.Builder()
                .add("s_type","userReset")
                .add("phone",usernameEdt.getText().toString().trim())
                .add("pwd",passwordEdt.getText().toString().trim())
                .add("type","1")
                .add("code",codeEdt.getText().toString())
                .build();
        Request request = new Request.Builder()
                .post(requestBody).url("https://api.example/car/user.php")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(10);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getString("data").equals("1")){
                        handler.sendEmptyMessage(0);
                    }else{
                        handler.sendEmptyMessage(10);
                    }
                } catch (Exception e) {
                    // Catching Exception here turns any parse problem into failure code 10.
                    handler.sendEmptyMessage(10);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer callbacks run on the main thread, so none can run between these two lines;
        // cancelling after unbind still keeps any tick from reaching the now-null getCodeBtn.
        ButterKnife.unbind(this);
        if(timeCount!=null){
            timeCount.cancel();
        }
    }

    /**
     * An inner class, so its callbacks can reach getCodeBtn on the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        /**
         * Restores the button's text, clickability and drawable background. setBackground needs
         * API 16, as the TargetApi annotation declares.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onFinish() {//计时完毕时触发
            getCodeBtn.setText("重新获取验证码");
            getCodeBtn.setClickable(true);
            getCodeBtn.setBackground(getResources().getDrawable(R.drawable.btn_location_backg));
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button disabled and shows the whole seconds left by integer
            // division; for example, 59400 ms remaining shows 59.
            getCodeBtn.setBackgroundColor(Color.parseColor("#B6B6D8"));
            getCodeBtn.setClickable(false);
            getCodeBtn.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
}
