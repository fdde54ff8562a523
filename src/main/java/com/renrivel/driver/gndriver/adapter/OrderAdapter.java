/*
 * Adapts a list of OrderBean into list rows, one per order. getView reuses a recycled row and its
 * ViewHolder through the view tag, copies the order's fields into the holder's TextViews and
 * attaches click handlers. bottom_two_tv forwards clicks to the listener set through
 * setOnItemChildClickListener, while bottom_one_tv dials the order's phone number. The list is
 * held by reference, not copied.
 */
package com.renrivel.driver.gndriver.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.bean.OrderBean;
import com.renrivel.driver.gndriver.utils.CallUtils;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderBean> mList;
    private String userId;
    private OnItemChildClickListener listener;
    private Handler hanlder = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {

            }
            return false;
        }
    });

    public OrderAdapter(Context context, List<OrderBean> list, String userId) {
        this.mContext = context;
        this.mList = list;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A fresh row is inflated only when no recycled view is offered. Its ViewHolder is stored
        // as the tag so later reuse skips the id lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.dateTv.setText(mList.get(position).getPublish_date());
        holder.typeTv.setText(mList.get(position).getType() + "  " + mList.get(position).getLength());
        holder.weightTv.setText(mList.get(position).getWeight());
        holder.startTv.setText(mList.get(position).getS_city());
        holder.endTv.setText(mList.get(position).getT_city());
        // A null remark shows the placeholder text instead of "null".
        String remark = mList.get(position).getRemark() == null ? "无备注" : mList.get(position).getRemark();
        holder.remarkTv.setText("备注: " + remark);
        holder.priceTv.setText(mList.get(position).getPrice());
        holder.carTypeTv.setText(mList.get(position).getCarType());
        final ViewHolder finalHolder = holder;
        // The listener field is read at click time, so a listener set after rows are drawn still
        // receives clicks. position is the row being bound now, because handlers are reassigned on
        // every getView call.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemChildClick(view, finalHolder, position);
                }
            }
        };
        holder.oneTv.setOnClickListener(onClickListener);
        holder.twoTv.setOnClickListener(onClickListener);

        // This replaces the shared handler set on oneTv just above. Tapping oneTv therefore dials
        // the order's tel, and only twoTv reaches onItemChildClick.
        holder.oneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallUtils.getInstance().callPhone(mContext,mList.get(position).getTel());
            }
        });

        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.weight_tv)
        TextView weightTv;
        @Bind(R.id.start_tv)
        TextView startTv;
        @Bind(R.id.end_tv)
        TextView endTv;
        @Bind(R.id.remark_tv)
        TextView remarkTv;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.bottom_one_tv)
        TextView oneTv;
        @Bind(R.id.bottom_two_tv)
        TextView twoTv;
        @Bind(R.id.car_type_tv)
        TextView carTypeTv;

        /**
         * Private, so only the adapter creates holders; ButterKnife.bind fills the annotated
         * fields from the row view.
         */
        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ----------Item Button Listener---------
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, ViewHolder holder, int position);
    }
}
