/*
 * Shows the details of one parking lot taken from the list held in ParkFragment.mList. onCreate
 * reads two intent extras: "charge_mode", a JSON array of charge types, and "position", the index
 * into that list. setData then fills the name, introduction, free-space, address and contact texts
 * and up to three charge-type rows. A four-image Gallery drives four indicator dots, and only the
 * dot at the selected index is marked selected. The call button dials the telephone of the same
 * list entry, so the shared list must still hold that index when the button is tapped.
 */
package com.renrivel.driver.gndriver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.bean.ParkBean;
import com.renrivel.driver.gndriver.fragment.ParkFragment;
import com.renrivel.driver.gndriver.utils.CallUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 附近停车场详情
 *
 */
public class ParkCommonActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener{
    @Bind(R.id.mGallery)
    Gallery mGallery;
    @Bind(R.id.point_one)
    ImageView pointOne;
    @Bind(R.id.point_two)
    ImageView pointTwo;
    @Bind(R.id.point_three)
    ImageView pointThree;
    @Bind(R.id.point_four)
    ImageView pointFour;
    @Bind(R.id.type_one_tv)
    TextView typeOneTv;
    @Bind(R.id.type_one_common_tv)
    TextView typeOneCommonTv;
    @Bind(R.id.type_two_tv)
    TextView typeTwoTv;
    @Bind(R.id.type_two_common_tv)
    TextView typeTwoCommonTv;
    @Bind(R.id.type_three_tv)
    TextView typeThreeTv;
    @Bind(R.id.type_three_common_tv)
    TextView typeThreeCommonTv;
    @Bind(R.id.free_tv)
    TextView freeTv;
    @Bind(R.id.adds_tv)
    TextView addsTv;
    @Bind(R.id.tel_name_tv)
    TextView telNameTv;
    @Bind(R.id.park_name_tv)
    TextView parkNameTv;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.one_group)
    ViewGroup oneGroup;
    @Bind(R.id.two_group)
    ViewGroup twoGroup;
    @Bind(R.id.three_group)
    ViewGroup threeGroup;
    /**
     * Drawable ids shown by the gallery; its four entries line up with the four indicator dots.
     */
    private int[] imgsRes;
    /**
     * Refers to the list object held in ParkFragment.mList rather than holding its own data.
     */
    private List<ParkBean> mList;
    /**
     * Each element is read as a two-item array: item 0 is the type label, item 1 is its detail
     * text.
     */
    private JSONArray array;
    /**
     * Index of the shown lot in mList, also used later by onClick to find the phone number.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkcommon);
        ButterKnife.bind(this);
        // The gallery opens on item 0, so after clearing all dots only the first one is marked.
        reset();//重置选中状态
        pointOne.setSelected(true);
        mList = ParkFragment.mList;
        try {
            // position is read after this parse inside the same try, so when the parse throws it
            // keeps the int default 0 instead of the extra.
            array = new JSONArray(getIntent().getStringExtra("charge_mode"));
            // 9999 is returned when the intent carries no "position" extra.
            position = getIntent().getIntExtra("position",9999);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setData();
        // Must be set before setAdapter, because the adapter's getCount reads imgsRes.length.
        imgsRes = new int[]{R.mipmap.car1,R.mipmap.car2,R.mipmap.car1,R.mipmap.car2};
        mGallery.setAdapter(new ImageAdapter());
        mGallery.setOnItemSelectedListener(this);
    }

    // 定义方法，重置图片全为白圆点
    private void reset(){
        pointOne.setSelected(false);
        pointTwo.setSelected(false);
        pointThree.setSelected(false);
        pointFour.setSelected(false);

    }
    // 根据下载的数据显示界面内容，停车场详情
    private void setData(){
        // Charge rows are filled first, then five texts taken from the same list entry.
        setChargeMode();

        parkNameTv.setText(mList.get(position).getName());
        contentTv.setText(mList.get(position).getIntroduce());
        freeTv.setText(mList.get(position).getSurplus());
        addsTv.setText(mList.get(position).getAddress());
        telNameTv.setText(mList.get(position).getContact());
    }

    // 根据收费方式数组显示泊车类型，没有的类型隐藏
    private void setChargeMode(){
        // The branch is chosen by array length. An empty array hides all three rows; length 1
        // fills row one; length 2 fills rows one and two. Any length of 3 or more fills three rows
        // and ignores the rest. Example: [["A","x"],["B","y"]] sets typeOneTv to A and
        // typeOneCommonTv to x, row two to B and y, and hides threeGroup.
        if (array.length() == 0){
            oneGroup.setVisibility(View.GONE);
            twoGroup.setVisibility(View.GONE);
            threeGroup.setVisibility(View.GONE);
        }else if (array.length() == 1){
            // optString gives an empty string when the inner array is shorter than the index asked
            // for, so a one-item entry shows a blank detail.
            typeOneTv.setText(array.optJSONArray(0).optString(0));
            typeOneCommonTv.setText(array.optJSONArray(0).optString(1));
            twoGroup.setVisibility(View.GONE);
            threeGroup.setVisibility(View.GONE);
        }else if (array.length() == 2){
            typeOneTv.setText(array.optJSONArray(0).optString(0));
            typeOneCommonTv.setText(array.optJSONArray(0).optString(1));
            typeTwoTv.setText(array.optJSONArray(1).optString(0));
            typeTwoCommonTv.setText(array.optJSONArray(1).optString(1));
            threeGroup.setVisibility(View.GONE);
        }else {
            typeOneTv.setText(array.optJSONArray(0).optString(0));
            typeOneCommonTv.setText(array.optJSONArray(0).optString(1));
            typeTwoTv.setText(array.optJSONArray(1).optString(0));
            typeTwoCommonTv.setText(array.optJSONArray(1).optString(1));
            typeThreeTv.setText(array.optJSONArray(2).optString(0));
            typeThreeCommonTv.setText(array.optJSONArray(2).optString(1));
        }
    }

    @Override
    public void back(View v) {
        super.back(v);
    }

    // 定义方法，Gallery图片切换位置和点的位置同步
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The parameter position here is the gallery index and hides the field of the same name.
        // An index above 3 leaves every dot cleared.
        reset();//重置选中状态
        switch (position){
            case 0:
                pointOne.setSelected(true);
                break;
            case 1:
                pointTwo.setSelected(true);
                break;
            case 2:
                pointThree.setSelected(true);
                break;
            case 3:
                pointFour.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @OnClick(R.id.call_phone_btn)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.call_phone_btn:
                // Uses the field position, the list index, not a gallery index.
                CallUtils.getInstance().callPhone(this,mList.get(position).getTel());
                break;
        }
    }

    // 定义类，继承BaseAdapter，为Gallery提供图片
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imgsRes.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new ImageView on every call without reusing convertView. Each view fills
            // the gallery cell and is center-cropped.
            ImageView img = new ImageView(ParkCommonActivity.this);
            Gallery.LayoutParams ly = new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,Gallery.LayoutParams.MATCH_PARENT);
            img.setLayoutParams(ly);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position runs from 0 to getCount()-1, so it always falls inside imgsRes.
            img.setImageResource(imgsRes[position]);
            return img;
        }
    }
}
