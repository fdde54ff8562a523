/*
 * Screen where a driver enters profile details and two photos, then submits them for
 * certification. Picking a photo opens an image chooser, and onActivityResult shows the picked
 * image, resolves its file path and uploads it at once, storing the reply's msg value in
 * headImgUrl or driverImgUrl. Text rows open an input dialog that writes into the matching
 * TextView. certifyDriver refuses to submit until both URLs are set, then posts the text fields,
 * user id and both URLs. The outcome goes to handler, which runs on the main thread, records
 * success in SPUtils and closes the screen.
 */
package com.renrivel.driver.gndriver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.renrivel.driver.gndriver.permission.PermissionUtils;
import com.renrivel.driver.gndriver.utils.DialogUtils;
import com.renrivel.driver.gndriver.utils.FatoryUtils;
import com.renrivel.driver.gndriver.utils.FileUtils;
import com.renrivel.driver.gndriver.utils.SPUtils;
import com.renrivel.driver.gndriver.widget.CircleImageView;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class RenZhengDriverActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which picker returned: 2 is the head photo, 3 the
     * driver card photo.
     */
    private static final int HEAD_REQUESTCODE = 2;
    private static final int DRIVER_REQUESTCODE = 3;
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.driver_card_img)
    ImageView driverCardImg;
    @Bind(R.id.nickname_tv)
    TextView nicknameTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.city_tv)
    TextView cityTv;
    @Bind(R.id.card_tv)
    TextView cardTv;
    @Bind(R.id.adds_tv)
    TextView addsTv;
    @Bind(R.id.tuijian_edt)
    EditText tuijianEdt;

    /**
     * Local files of the last picked images, set in onActivityResult just before each upload.
     */
    private File headFile;
    private File driverFile;
    /**
     * Server values from the two uploads. Each stays null until its upload succeeds and parses,
     * and certifyDriver checks both before submitting.
     */
    private String headImgUrl;
    private String driverImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renzheng_driver);
        ButterKnife.bind(this);
        // Asks for storage access up front, since picked images are later read through their file
        // paths.
        PermissionUtils.verifyStoragePermissions(this);
    }

    @Override
    public void back(View v) {
        super.back(v);
    }

    @OnClick({R.id.set_card_group, R.id.set_city_group
            , R.id.set_head_group, R.id.set_phone_group
            , R.id.set_nickname_group, R.id.commit_tv
            , R.id.set_adds_group, R.id.set_driver_card_group
    })
    @Override
    public void onClick(View v) {
        // All eight bound views route here. Each row either opens an image picker or an input
        // dialog for one TextView, and the submit button starts certification.
        switch (v.getId()) {
            case R.id.set_head_group:
                // 图片
                Intent headIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // onActivityResult reads only the returned Uri, not any bitmap the return-data
                // extra might add.
                headIntent.setType("image/*");
                headIntent.putExtra("crop", true);
                headIntent.putExtra("return-data", true);
                startActivityForResult(headIntent, HEAD_REQUESTCODE);
                break;
            case R.id.set_nickname_group:
                // 文字
                DialogUtils.getInstance().showInPutDialog(this, nicknameTv);
                break;
            case R.id.set_card_group:
                DialogUtils.getInstance().showInPutDialog(this, cardTv);
                break;
            case R.id.set_phone_group:
                DialogUtils.getInstance().showInPutDialog(this, phoneTv);
                break;
            case R.id.set_driver_card_group:
                // 图片
                Intent driverIntent = new Intent(Intent.ACTION_GET_CONTENT);
                driverIntent.setType("image/*");
                driverIntent.putExtra("crop", true);
                driverIntent.putExtra("return-data", true);
                startActivityForResult(driverIntent, DRIVER_REQUESTCODE);
                break;
            case R.id.set_city_group:
                // 文字
                DialogUtils.getInstance().showInPutDialog(this, cityTv);
                break;
            case R.id.set_adds_group:
                // 文字
                DialogUtils.getInstance().showInPutDialog(this, addsTv);
                break;
            case R.id.commit_tv:
                // 上传
                certifyDriver();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When no Intent comes back, nothing is shown or uploaded.
        if (data != null) {
            if (requestCode == HEAD_REQUESTCODE) {
                Uri uri = data.getData();
                headImg.setImageURI(uri);
                // The Uri is turned into a filesystem path because the upload sends a File.
                String img_path = FileUtils.getImageAbsolutePath(RenZhengDriverActivity.this, uri);
                headFile = new File(img_path);
                Bitmap bm = BitmapFactory.decodeFile(img_path);
                FatoryUtils.imageZoom(bm);
                // Type 1 marks the head photo. For example, choosing a head image sets headFile
                // now and headImgUrl once the server replies.
                uploadPic(1, headFile);

            } else if (requestCode == DRIVER_REQUESTCODE) {
                Uri uri = data.getData();
                driverCardImg.setImageURI(uri);
                String img_path = FileUtils.getImageAbsolutePath(RenZhengDriverActivity.this, uri);
                driverFile = new File(img_path);
                Bitmap bm = BitmapFactory.decodeFile(img_path);
                FatoryUtils.imageZoom(bm);
                // Type 2 selects the usercar form field and fills driverImgUrl on success.
                uploadPic(2, driverFile);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(final int type, File file) {
        // Multipart so that the File is sent as a file part.
        RequestParams params = new RequestParams("https://driver-app.example/driver/upTest.php");
        params.setMultipart(true);
        // Type 1 means the head photo and any other value means the driver card photo. The same
        // test in the callback decides which URL field the reply fills.
        if (type == 1) {
            params.addBodyParameter("head", file);
        } else {
            params.addBodyParameter("usercar", file);
        }
        XHttpRequest.getInstance().defultPost(RenZhengDriverActivity.this, params, new MyCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, Object obj) {
                if (!isSuccess) {
                    Toast.makeText(RenZhengDriverActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The msg field of the JSON reply is kept as the image's server value. A
                        // missing msg throws JSONException, which is shown as an upload failure
                        // and leaves the URL unchanged.
                        JSONObject response = new JSONObject(obj.toString());
                        if (type == 1) {
                            headImgUrl = response.getString("msg");
                        } else {
                            driverImgUrl = response.getString("msg");
                        }
                        Toast.makeText(RenZhengDriverActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RenZhengDriverActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * OkHttp callbacks run off the main thread, so certifyDriver posts its outcome here to show
     * toasts and finish the activity. A what of 1 means certified; any other value means failure,
     * and every failure path sends 2.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // 认证成功
                SPUtils.put(getApplicationContext(), getUserID(), RENZHENG_DRIVER_KEY, true);
                Toast.makeText(RenZhengDriverActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(RenZhengDriverActivity.this, "认证失败", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    /**
     * 认证司机信息
     */
    private void certifyDriver() {
        // Both images must have uploaded successfully first, while the text fields are sent as
        // they are, even when empty.
        if(TextUtils.isEmpty(headImgUrl)){
            Toast.makeText(this,"头像未上传成功请稍后",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(driverImgUrl)){
            Toast.makeText(this,"驾驶证未上传成功请稍后",Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpClient client = new OkHttpClient();
        // The values come from the TextViews filled by the input dialogs, the two upload replies
        // and the tuijianEdt text.
        RequestBody body = new FormBody.Builder().add("s_type","drvierInfo")
                .add("nick",nicknameTv.getText().toString())
                .add("IdNo",cardTv.getText().toString())
                .add("phone",phoneTv.getText().toString())
                .add("shengshi",cityTv.getText().toString())
                .add("adds",addsTv.getText().toString())
                .add("userId",getUserID())
                .add("headImg",headImgUrl)
                .add("driverImg",driverImgUrl)
                .add("code",tuijianEdt.getText().toString())
                .build();
        Request request = new Request.Builder().url("https://driver-app.example/driver/user.php").post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported as message 2, the same as a rejection.
                handler.sendEmptyMessage(2);
                Log.d("result", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                try {
                    JSONObject job = new JSONObject(responseText);
                    Message msg = Message.obtain();
                    // Success only when the integer data field equals 1. A missing or non-numeric
                    // data field throws, and that case also sends 2.
                    if(1 == job.getInt("data")){
                        msg.what = 1;
                    }else{
                        msg.what = 2;
                    }
                    handler.sendMessage(msg) ;
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }
}
