/*
 * Lets the user pick a truck length and a truck type from two lists. It returns both as text once
 * each list has a checked row.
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

/**
 * 选择车长、车型
 */
public class ChoiceLengthActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.length_list)
    ListView lengthList;
    @Bind(R.id.type_list)
    ListView typeList;

    /**
     * Sent back as the result code instead of RESULT_OK, so the caller tells replies apart by it.
     * It is 9999 when the intent gives none.
     */
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_length);
        ButterKnife.bind(this);
        requestCode = getIntent().getIntExtra("requestCode", 9999);
        lengthList.setOnItemClickListener(this);
        typeList.setOnItemClickListener(this);
    }

    // 车长和车型都选好后返回
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so every tap re-checks both of them. For example,
        // tapping a length first leaves type at INVALID_POSITION and nothing happens. The next tap
        // on a type finds both set and finishes.
        int length = lengthList.getCheckedItemPosition();
        int type = typeList.getCheckedItemPosition();
        if (length != ListView.INVALID_POSITION && type != ListView.INVALID_POSITION) {
            Intent intent = new Intent();
            intent.putExtra("length", lengthList.getItemAtPosition(length).toString());
            intent.putExtra("type", typeList.getItemAtPosition(type).toString());
            setResult(requestCode, intent);
            finish();
        }
    }
}
