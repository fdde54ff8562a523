/*
 * List adapter that shows each parking lot's name, address and free-space count from a list of
 * ParkBean. It reuses row views through a holder stored as each row's tag.
 */
package com.renrivel.driver.gndriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.bean.ParkBean;

import java.util.List;

public class ParkAdapter extends BaseAdapter {

    private Context mContext;
    private List<ParkBean> mList;

    public ParkAdapter(Context context, List<ParkBean> list) {
        this.mContext = context;
        // The list is kept by reference, not copied, so later changes to that list object show
        // after the next refresh.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Item and id lookups return placeholders. Callers read the list by position instead, as
        // ParkFragment does.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated, and its holder stored as the tag, only when there is no view to
        // recycle. Recycled rows reuse the tag and skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_park, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.parkNameTv.setText(mList.get(position).getName());
        holder.addsTv.setText(mList.get(position).getAddress());
        // The surplus value is appended to a fixed label as-is, with no number formatting.
        holder.freeTv.setText("空闲车位: " + mList.get(position).getSurplus());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.park_name_tv)
        TextView parkNameTv;
        @Bind(R.id.adds_tv)
        TextView addsTv;
        @Bind(R.id.free_tv)
        TextView freeTv;

        /**
         * Binding here runs once per inflated row, not once per displayed item.
         */
        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
