/*
 * Adapter over a JSON array of objects, used by the city picker, that renders one text line per
 * object.
 */
package com.renrivel.driver.gndriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * 列出每一项的 name
 */
public class TextAdapter extends BaseAdapter {

    private Context mContext;
    private JSONArray mArray;

    public TextAdapter(Context context, JSONArray array) {
        this.mContext = context;
        this.mArray = array;
    }

    @Override
    public int getCount() {
        // A null array shows as an empty list.
        return mArray == null ? 0 : mArray.length();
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
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the row can be cast
            // directly below. Inflating with the parent and false gives the row the list's layout
            // params without attaching it.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mArray.optJSONObject(position).optString("name"));
        return convertView;
    }
}
