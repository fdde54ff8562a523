/*
 * Lets the user pick a city and hands it back to the caller as the "city" extra of a result. The
 * screen offers a locate button, six fixed city buttons and a list built from the "cityList" array
 * in the city.json asset. A list row opens ChoiceCityCommonActivity with the row position, and the
 * city that activity returns is passed back the same way. Every path ends in setRequest, which
 * sets the result and finishes.
 */
package com.renrivel.driver.gndriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.adapter.TextAdapter;
import com.renrivel.driver.gndriver.utils.AssetsUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceCityActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.location_btn)
    Button locationBtn;
    @Bind(R.id.city_one)
    Button oneBtn;
    @Bind(R.id.city_two)
    Button twoBtn;
    @Bind(R.id.city_three)
    Button threeBtn;
    @Bind(R.id.city_four)
    Button fourBtn;
    @Bind(R.id.city_five)
    Button fiveBtn;
    @Bind(R.id.city_six)
    Button sixBtn;
    @Bind(R.id.mListView)
    ListView mListView;

    /**
     * Public and static, so the parsed array outlives this instance and other classes can read it
     * without one.
     */
    public static JSONArray citisArray;

    private int requestCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_city);
        ButterKnife.bind(this);

        String citys = AssetsUtils.getFromAssets(this,"city.json");
        try {
            JSONObject citysObj = new JSONObject(citys);
            citisArray = citysObj.optJSONArray("cityList");
            // If city.json does not parse, the list gets no adapter and citisArray keeps whatever
            // it held before; a missing "cityList" key sets it to null instead.
            mListView.setAdapter(new TextAdapter(this,citisArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The caller's request code is kept so it can be sent back as the result code, with 9999
        // used when the extra is absent.
        requestCode = getIntent().getIntExtra("requestCode",9999);
        locationBtn.setText("全国");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(ChoiceCityActivity.this,ChoiceCityCommonActivity.class);
                    intent.putExtra("position",position);
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(intent,1);
            }
        });
    }

    /**返回**/
    @Override
    public void back(View v) {
        super.back(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1 && resultCode==RESULT_OK){
            // Only a RESULT_OK pick from the city list is forwarded; a cancelled pick leaves this
            // screen open.
            String str = data.getStringExtra("city");
            setRequest(str);
        }
    }

    @OnClick({R.id.location_btn, R.id.city_one, R.id.city_two, R.id.city_three, R.id.city_four, R.id.city_five, R.id.city_six})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.location_btn://定位
                setRequest(locationBtn.getText().toString().trim());
                break;
            case R.id.city_one:
                setRequest(oneBtn.getText().toString().trim());
                break;
            case R.id.city_two:
                setRequest(twoBtn.getText().toString().trim());
                break;
            case R.id.city_three:
                setRequest(threeBtn.getText().toString().trim());
                break;
            case R.id.city_four:
                setRequest(fourBtn.getText().toString().trim());
                break;
            case R.id.city_five:
                setRequest(fiveBtn.getText().toString().trim());
                break;
            case R.id.city_six:
                setRequest(sixBtn.getText().toString().trim());
                break;
        }
    }

    private void setRequest(String city){
        Intent intent = new Intent(ChoiceCityActivity.this,MainActivity.class);
        intent.putExtra("city",city);
        // The stored request code is used as the result code, so a caller that started this screen
        // with code 3 receives resultCode 3 along with the city. The MainActivity component in the
        // intent is only carried as result data.
        setResult(requestCode,intent);
        finish();
    }

}
