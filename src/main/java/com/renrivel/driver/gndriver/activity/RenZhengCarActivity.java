/*
 * Collects a driver's profile, vehicle details and three photos, then submits them for
 * certification. Each photo is picked through the system content chooser, uploaded at once from
 * onActivityResult via uploadPic, and the "msg" value of the response is stored as that photo's
 * URL. certifyCar refuses to send anything until all three URLs are set and the route text
 * contains a '-'. The certification post runs on an OkHttp worker thread and reports through
 * handler, which on success saves a flag in SPUtils and closes the screen. Text rows are filled
 * through DialogUtils dialogs that write into the bound TextViews.
 */
package com.renrivel.driver.gndriver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.https.MyCallBack;
import com.renrivel.driver.gndriver.https.XHttpRequest;
import com.renrivel.driver.gndriver.utils.DialogUtils;
import com.renrivel.driver.gndriver.utils.FileUtils;
import com.renrivel.driver.gndriver.utils.SPUtils;

import java.io.File;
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

public class RenZhengCarActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.set_head_group)
    ViewGroup setHeadGroup;
    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.set_nickname_group)
    ViewGroup setNickNameGroup;
    @Bind(R.id.nickname_tv)
    TextView nickNameTv;
    @Bind(R.id.set_card_group)
    ViewGroup setCardGroup;
    @Bind(R.id.card_tv)
    TextView cardTv;
    @Bind(R.id.set_phone_group)
    ViewGroup setPhoneGroup;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.set_line_group)
    ViewGroup setLineGroup;
    @Bind(R.id.line_tv)
    TextView lineTv;
    @Bind(R.id.set_plate_num_group)
    ViewGroup setPlateNumGroup;
    @Bind(R.id.num_tv)
    TextView numTv;
    @Bind(R.id.set_plate_type_group)
    ViewGroup setPlateTypeGroup;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.set_cartype_group)
    ViewGroup setCarTypeGroup;
    @Bind(R.id.car_type_tv)
    TextView carTypeTv;
    @Bind(R.id.set_catlength_group)
    ViewGroup setCatLengthGroup;
    @Bind(R.id.length_tv)
    TextView lengthTv;
    @Bind(R.id.set_weight_group)
    ViewGroup setWeightGroup;
    @Bind(R.id.weight_tv)
    TextView weightTv;
    @Bind(R.id.tuijian_edt)
    EditText tuijianEdt;
    @Bind(R.id.driver_card_img)
    ImageView driverImg;
    @Bind(R.id.driver_uncard_img)
    ImageView unDriverImg;

    /**
     * These request codes route the chooser result in onActivityResult. They also pick the form
     * part name and the target URL field in uploadPic.
     */
    private static final int HEADER_REQUESTCODE = 1;
    private static final int UN_DRIVER_REQUESTCODE = 2;
    private static final int DRIVER_REQUESTCODE = 3;
    /**
     * Shared between onActivityResult and uploadPic. It is reassigned just before each upload, so
     * the upload sends the file chosen last.
     */
    private File picFile;

    private String img_path;

    private int clickNum;
    /**
     * The three URLs stay null until their upload's response parses. certifyCar checks all three
     * before submitting.
     */
    private String driverImgUrl;
    private String unDriverImgUrl;
    private String headImgUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renzheng_car);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        clickNum = 0;

    }

    /**
     * requestCode selects both the part name and the field that receives the URL. For example,
     * HEADER_REQUESTCODE (1) sends picFile as "head" and sets headImgUrl, while DRIVER_REQUESTCODE
     * (3) sends it as "attach" and sets driverImgUrl.
     */
    private void uploadPic(final int requestCode) {
        String url = "https://api.example/car/upTest.php";
        RequestParams params = new RequestParams(url);
        if (requestCode == HEADER_REQUESTCODE) {
            params.addBodyParameter("head", picFile);
        } else {
            params.addBodyParameter("attach", picFile);
        }
        params.setMultipart(true);
        XHttpRequest.getInstance().defultPost(this, params, new MyCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, Object obj) {
                // On a failed upload the stored URL is left as it was, so an earlier successful
                // upload for the same photo still counts.
                if (!isSuccess) {
                    Toast.makeText(RenZhengCarActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The response must be a JSON object with a string "msg". If "msg" is
                        // missing, getString throws, and the catch below shows the failure toast.
                        JSONObject jsonObject = new JSONObject(obj.toString());
                        if (requestCode == HEADER_REQUESTCODE) {
                             headImgUrl = jsonObject.getString("msg");
                        } else if (requestCode == DRIVER_REQUESTCODE) {
                            driverImgUrl = jsonObject.getString("msg");

                        } else if (requestCode == UN_DRIVER_REQUESTCODE) {
                            unDriverImgUrl = jsonObject.getString("msg");

                        }
                        Toast.makeText(RenZhengCarActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RenZhengCarActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Runs the three URL checks in a fixed order: driverImgUrl, then headImgUrl, then
     * unDriverImgUrl. Only the first missing one is reported, and no request is made until all
     * three pass.
     */
    private void certifyCar() {
        if (TextUtils.isEmpty(driverImgUrl)) {
            Toast.makeText(this, "行驶证未上传成功请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(headImgUrl)) {
            Toast.makeText(this, "头像未上传成功请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(unDriverImgUrl)) {
            Toast.makeText(this, "驾驶证未上传成功请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();

        String line = lineTv.getText().toString();
        // the line text has the form "start-end"
        int i = line.indexOf("-");
        // Only the first '-' splits the text. For example, "A-B-C" gives s_place "A" and e_s_place
        // "B-C". A string without a dash stops here, before either request is sent.
        if (i < 0) {
            Toast.makeText(this, "请填写常跑线路", Toast.LENGTH_SHORT).show();
            return;
        }
        String s_place=line.substring(0,i);
        String e_s_place=line.substring(i+1,line.length());

        // The checks above guarantee that the three image URL values are non-empty. The vehicle
        // fields are sent as text, in the same form as in the car request below.
        RequestBody body = new FormBody.Builder()
                .add("s_type", "userDriver")
                .add("username", nickNameTv.getText().toString())
                .add("idNo",cardTv.getText().toString())
                .add("phone",phoneTv.getText().toString())
                .add("head_image",headImgUrl)
                .add("s_place",s_place)
                .add("e_s_place", e_s_place)
                .add("code",tuijianEdt.getText().toString())
                .add("drivers_license",driverImgUrl)
                .add("driving_license",unDriverImgUrl)
                .add("carBrandNum",numTv.getText().toString())
                .add("carBrandType",typeTv.getText().toString())
                .add("carType",carTypeTv.getText().toString())
                .add("carLength",lengthTv.getText().toString())
                .add("load",weightTv.getText().toString())
                .add("userId",getUserID())
                .build();
        Request request = new Request.Builder().url("https://api.example/car/user.php").post(body).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns immediately, and its callbacks run on an OkHttp worker thread. For that
        // reason the results are passed to handler rather than shown here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
                Log.d("result", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText=response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(responseText);
                    Message message = Message.obtain();
                   // Only a "data" value of 1 counts as success. For example, {"data":0} becomes
                   // what=2, and a body without "data" reaches the catch, which also sends 2.
                   if(1==jsonObject.getInt("data")){
                        message.what=1;
                   }else{
                       message.what=2;
                   }
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }

            }
        });

        // This second post is sent right after the first is enqueued, without waiting for its
        // result. It goes out whether or not certification succeeds.
        String carUrl="https://api.example/car/car.php";
        RequestParams params = new RequestParams(carUrl);
        params.addBodyParameter("s_type","car");
        params.addBodyParameter("carBrandNum",numTv.getText().toString());
        params.addBodyParameter("carBrandType",typeTv.getText().toString());
        params.addBodyParameter("carType",carTypeTv.getText().toString());
        params.addBodyParameter("carLength",lengthTv.getText().toString());
        params.addBodyParameter("userId",getUserID());
        params.addBodyParameter("image",driverImgUrl);
        XHttpRequest.getInstance().httpPost(this, params, new MyCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, Object obj) {
                }

        });
    }


    @Override
    public void back(View view) {
        super.back(view);
    }

    /**
     * Created while the activity is being constructed, so it delivers on that thread's looper and
     * may show toasts and call finish. Message 1 stores RENZHENG_CAR_KEY as true under the current
     * user id and closes the screen; any other value only shows the failure toast.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==1){
                SPUtils.put(getApplicationContext(),getUserID(),RENZHENG_CAR_KEY,true);
                Toast.makeText(RenZhengCarActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(RenZhengCarActivity.this, "认证失败", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, as when the chooser returns nothing, skips all branches. The request
        // code then only decides which upload and preview run.
        if (data != null) {
            if (requestCode == DRIVER_REQUESTCODE) {
                Uri uri = data.getData();
                // picFile must be set before uploadPic, because the upload reads that field rather
                // than taking a parameter.
                img_path = FileUtils.getImageAbsolutePath(this, uri);
                picFile = new File(img_path);
                uploadPic(DRIVER_REQUESTCODE);
                // The preview is shown from the uri straight away, before the upload result
                // arrives, so a visible image does not mean its URL is stored.
                driverImg.setImageURI(uri);
            } else if (requestCode == HEADER_REQUESTCODE) {
                Uri uri = data.getData();
                img_path = FileUtils.getImageAbsolutePath(this, uri);
                picFile = new File(img_path);
                uploadPic(HEADER_REQUESTCODE);
                headImg.setImageURI(uri);
            } else if (requestCode == UN_DRIVER_REQUESTCODE) {
                Uri uri = data.getData();
                img_path = FileUtils.getImageAbsolutePath(this, uri);
                picFile = new File(img_path);
                uploadPic(UN_DRIVER_REQUESTCODE);
                unDriverImg.setImageURI(uri);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.commit_tv,R.id.set_head_group, R.id.set_nickname_group, R.id.set_card_group,
            R.id.set_phone_group, R.id.set_line_group, R.id.set_plate_num_group,
            R.id.set_plate_type_group, R.id.set_cartype_group, R.id.set_catlength_group,
            R.id.set_weight_group, R.id.set_driver_card_group, R.id.set_undriver_card_group})
    public void onClick(View view) {
        // Eight rows open the same input dialog for their own TextView. The line row uses a custom
        // dialog, the three photo rows start choosers, and commit submits.
        switch (view.getId()) {
            case R.id.set_head_group:
                Intent headerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                headerIntent.setType("image/*");
                // The "crop" and "return-data" extras are passed to the chooser, but
                // onActivityResult only reads data.getData(), so only the returned uri is used.
                headerIntent.putExtra("crop", true);
                headerIntent.putExtra("return-data", true);
                startActivityForResult(headerIntent, HEADER_REQUESTCODE);
                break;
            case R.id.set_nickname_group:
                DialogUtils.getInstance().showInPutDialog(this, nickNameTv);
                break;
            case R.id.set_card_group:
                DialogUtils.getInstance().showInPutDialog(this, cardTv);
                break;
            case R.id.set_phone_group:
                DialogUtils.getInstance().showInPutDialog(this, phoneTv);
                break;
            case R.id.set_line_group:
                DialogUtils.getInstance().showCustomDialog(RenZhengCarActivity.this, lineTv);
                break;
            case R.id.set_plate_num_group:
                DialogUtils.getInstance().showInPutDialog(this, numTv);
                break;
            case R.id.set_plate_type_group:
                DialogUtils.getInstance().showInPutDialog(this, typeTv);
                break;
            case R.id.set_cartype_group:
                DialogUtils.getInstance().showInPutDialog(this, carTypeTv);
                break;
            case R.id.set_catlength_group:
                DialogUtils.getInstance().showInPutDialog(this, lengthTv);
                break;
            case R.id.set_weight_group:
                DialogUtils.getInstance().showInPutDialog(this, weightTv);
                break;
            case R.id.set_driver_card_group:
                Intent driverIntent = new Intent(Intent.ACTION_GET_CONTENT);
                driverIntent.setType("image/*");
                driverIntent.putExtra("crop", true);
                driverIntent.putExtra("return-data", true);
                startActivityForResult(driverIntent, DRIVER_REQUESTCODE);
                break;
            case R.id.set_undriver_card_group:
                Intent unDriverIntent = new Intent(Intent.ACTION_GET_CONTENT);
                unDriverIntent.setType("image/*");
                unDriverIntent.putExtra("crop", true);
                unDriverIntent.putExtra("return-data", true);
                startActivityForResult(unDriverIntent, UN_DRIVER_REQUESTCODE);
                break;
            // Submitting reads every TextView at that moment. Values changed afterwards are not
            // sent.
            case R.id.commit_tv:
                certifyCar();
                break;
        }
    }
}
