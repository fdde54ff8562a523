/*
 * Feeds a ListView with one row per ZhaoHuoBean, showing the route, cargo details, count, price
 * and a head image loaded by HttpLoadImg. Rows are recycled through a ViewHolder kept in the row
 * view's tag. Each bind installs two click handlers. The phone icon dials the row's number. The
 * row body opens ZhaoHuoCommonActivity with the row's id and price when the user is logged in and
 * verified; otherwise it shows a prompt or opens the login screen. Login and verification state
 * come from SPUtils at click time, so they are never cached in the adapter.
 */
package com.renrivel.driver.gndriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.BaseActivity;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.activity.LoginActivity;
import com.renrivel.driver.gndriver.activity.ZhaoHuoCommonActivity;
import com.renrivel.driver.gndriver.bean.ZhaoHuoBean;
import com.renrivel.driver.gndriver.utils.CallUtils;
import com.renrivel.driver.gndriver.utils.HttpLoadImg;
import com.renrivel.driver.gndriver.utils.SPUtils;

import java.util.List;

public class ZhaoHuoAdapter extends BaseAdapter {

    private Context mContext ;
    /**
     * The caller's list itself is kept, not a copy, so rows reflect whatever that list holds when
     * the ListView asks for them.
     */
    private List<ZhaoHuoBean> mList ;

    public ZhaoHuoAdapter(Context context , List<ZhaoHuoBean> list){
        this.mContext = context ;
        this.mList = list ;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than throwing.
        return mList == null ? 0 : mList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A new row is inflated only when there is no recycled view to reuse. Otherwise the holder
        // stored in its tag is reused, so the id lookups run once per row view.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhaohuo,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The start and end city are joined with " - ", for example "A - B".
        holder.startEndTv.setText(mList.get(position).getS_city() + " - " + mList.get(position).getT_city());
        // Length, type, weight and car type are joined with "/" into one line, for example
        // "9.6/box/10/flatbed".
        holder.commonTv.setText(mList.get(position).getLength() + "/" +
        mList.get(position).getType() + "/" +
        mList.get(position).getWeight() + "/" + mList.get(position).getCarType());
        holder.numTv.setText(mList.get(position).getU_goodsNum());
        holder.priceTv.setText(mList.get(position).getPrice());
        HttpLoadImg.loadImg(mContext,mList.get(position).getHead_image(),holder.headImg);

        // The listeners are replaced on every bind, so a recycled row's handlers use the current
        // position and not that of the row it last showed.
        holder.callPhoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallUtils.getInstance().callPhone(mContext,mList.get(position).getTel());
            }
        });
        holder.commonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-short-circuit & evaluates both lookups. Only a user who is both logged
                // in and verified reaches the detail screen, which receives the row's "id" and
                // "price" extras.
                if(getIsRenzheng() & getIsLogin()){
                    mContext.startActivity(new Intent(mContext, ZhaoHuoCommonActivity.class)
                    .putExtra("id",mList.get(position).getId())
                    .putExtra("price",mList.get(position).getPrice()));
                }else if(!getIsRenzheng() && getIsLogin()){
                    Toast.makeText(mContext,"请先认证",Toast.LENGTH_SHORT).show();
                }else if(!getIsLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        return convertView;
    }

    /**
     * The verification flag is stored in a preferences file named by the stored login response. It
     * defaults to false when the key or file is absent.
     */
    private boolean getIsRenzheng(){
        return (boolean) SPUtils.get(mContext,getUserId(),BaseActivity.RENZHENG_DRIVER_KEY,false);
    }

    /**
     * The login flag defaults to false, so a fresh install counts as logged out.
     */
    public boolean getIsLogin(){
        return (boolean) SPUtils.get(mContext,BaseActivity.IS_LOGIN_FILE,BaseActivity.IS_LOGIN_KEY,false);
    }



    private String getUserId(){
        // An empty string is returned when no login response has been saved.
        return (String) SPUtils.get(mContext,BaseActivity.LOGIN_RESPONSE_FILE,BaseActivity.LOGIN_RESPONSE_KEY,"");
    }



    /**
     * Each field is filled by the generated ViewBinder. The holder is created once per inflated
     * row and stored as that row's tag.
     */
    class ViewHolder {
        @Bind(R.id.head_img)
        ImageView headImg;
        @Bind(R.id.price_tv)
        TextView priceTv ;
        @Bind(R.id.start_end_tv)
        TextView startEndTv;
        @Bind(R.id.common_tv)
        TextView commonTv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.num_tv)
        TextView numTv;
        @Bind(R.id.call_phone_img)
        ImageView callPhoneImg ;
        @Bind(R.id.common_group)
        ViewGroup commonGroup ;
        private ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
