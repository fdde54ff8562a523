/*
 * Second step of city picking: lists the cities of one province and returns the tapped city's name
 * to the caller. The province list is the static array held by ChoiceCityActivity.
 */
package com.renrivel.driver.gndriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.adapter.TextAdapter;

import org.json.JSONArray;

/**
 * 选择省份下的城市
 */
public class ChoiceCityCommonActivity extends BaseActivity {
    @Bind(R.id.mListView)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_city_common);
        ButterKnife.bind(this);

        // The province index comes from the launching intent. With no extra it falls back to 0,
        // the first province. citisArray must already be filled, since it is read here without a
        // check.
        int position = getIntent().getIntExtra("position", 0);
        final JSONArray citys = ChoiceCityActivity.citisArray.optJSONObject(position).optJSONArray("city");
        mListView.setAdapter(new TextAdapter(this, citys));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result carries only the name string under "city", with RESULT_OK, and then
                // the screen closes.
                Intent intent = new Intent();
                intent.putExtra("city", citys.optJSONObject(position).optString("name"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
