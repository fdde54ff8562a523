/*
 * Lists the driver's goods orders under four status tabs, with states 1 to 4, paged in blocks of
 * 20. A tab click resets the page to 0, records the state and posts a form request. The response
 * is parsed on the main thread; it replaces the list on page 0 or appends to it on later pages,
 * and a message then rebuilds the adapter. The load-more footer asks for the next page. The footer
 * is removed once a page returns fewer than 20 rows and is restored when a tab loads page 0.
 * dataCall holds the latest list request so older responses are ignored. Confirming an order posts
 * a status change and reports the result through the same handler.
 */
package com.renrivel.driver.gndriver.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseFragment;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.adapter.OrderAdapter;
import com.renrivel.driver.gndriver.bean.OrderBean;
import com.renrivel.driver.gndriver.utils.CommonUtils;
import com.renrivel.driver.gndriver.utils.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.unfinish_tv)
    TextView unFinishTv ;//未完成
    @Bind(R.id.finish_tv)
    TextView finishTv ;//已完成
    @Bind(R.id.retreat_tv)
    TextView retreatTv ;
    @Bind(R.id.tousu_tv)
    TextView tousuTv ;//投诉中
    @Bind(R.id.mListView)
    ListView mListView ;
    /**
     * Stays null until the first response. Page 0 replaces it and later pages append to it.
     */
    private List<OrderBean> mList ;
    /**
     * Every network callback reaches the UI through this handler. what 1 rebuilds the adapter, 10
     * and 11 report the confirm result, and an arg2 of 20 removes the footer.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Bails out once the fragment is detached, because getActivity() and the list would
            // then no longer be usable.
            if(!isAdded()){//页面已关闭
                return false;
            }
            if(msg.what == 1){
                setadapter();
            }else if(msg.what == 10){
                Toast.makeText(getActivity(),"已确认完成",Toast.LENGTH_SHORT).show();
                // A successful confirm closes the hosting activity instead of reloading the list.
                getActivity().finish();
            }else if(msg.what == 11){
                Toast.makeText(getActivity(),"已确认完成失败",Toast.LENGTH_SHORT).show();
            }
            // arg2 is checked independently of what, so the footer message, sent with what 0, does
            // nothing but remove the footer.
            if(msg.arg2 == 20){
                mListView.removeFooterView(footerView);
            }
            return false;
        }
    });
    /**
     * Static, so the page index is shared by every instance of this fragment; onCreateView resets
     * it.
     */
    private static int PAGE;
    private View footerView ;
    private Call dataCall ;//最近一次的列表请求，之前请求的返回不再显示
    /**
     * The current tab's state code, from 1 to 4. Load-more sends it so the next page comes from
     * the same tab.
     */
    private static int STATE ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order,null);
        ButterKnife.bind(this,view);
        // The footer is inflated once, and that same view is removed and re-added as the end of
        // the data is reached or a tab is switched.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more,null);
        // The statics are reset because they outlive any previous instance of the fragment.
        PAGE = 0 ;
        STATE = 1 ;
        // The footer is added here, before any adapter is set on the list.
        mListView.addFooterView(footerView);
        reset();
        getData("1",String.valueOf(PAGE));
        unFinishTv.setSelected(true);

        footerView.findViewById(R.id.loading_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is raised before the request is sent. If the newest request fails,
                // onFailure lowers it again.
                PAGE = PAGE + 1 ;
                getData(String.valueOf(STATE),String.valueOf(PAGE));
            }
        });
        return view ;
    }

    private void getData(String state , String page){
        // The loading dialog is dismissed in both onFailure and onResponse.
        CommonUtils.getLoading(getActivity(),"加载中。。。。");
        if(page.equals("0") && mListView.getFooterViewsCount() == 0){//换页签时恢复加载更多
            mListView.addFooterView(footerView);
        }
        // A new client is built for every request.
        OkHttpClient mClient = new OkHttpClient();
        // "top" carries the page index as a string and "num" fixes the page size at 20, the same
        // number used below to detect the last page.
        RequestBody requestBody = new FormBody.Builder().add("s_type","driverGoodsOrder")
                .add("state",state)
                .add("userId",getUserID())
                .add("top",page)
                .add("num","20")
                .build();
        Request request = new Request.Builder().url("https://driver-service.example/car/goods.php").post(requestBody).build();
        // The call is saved before it is queued so both callbacks can tell whether they belong to
        // the newest request.
        dataCall = mClient.newCall(request);
        dataCall.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                CommonUtils.dismiss();
                handler.post(new Runnable() {//加载更多失败时退回页码
                    @Override
                    public void run() {
                        // Only the newest request rolls back, and never below 0. For example, a
                        // failed load of page 2 sets PAGE back to 1, so the next tap asks for page
                        // 2 again.
                        if(call == dataCall && PAGE != 0){
                            PAGE--;
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                CommonUtils.dismiss();
                // The body can be read only once, so it is kept as a string before parsing.
                String json = response.body().string();
                try {
                    JSONObject job = new JSONObject(json);
                    // When "data" is missing or null nothing is posted. The list stays as it was
                    // and the page is not rolled back.
                    if(!job.isNull("data")){
                        final JSONArray array = job.getJSONArray("data");
                        handler.post(new Runnable() {//列表在主线程更新
                            @Override
                            public void run() {
                                if(call != dataCall){
                                    return;
                                }
                                // A short page means there is no more data. For example, 7 rows is
                                // fewer than 20, so a message with arg2 20 removes the footer.
                                if(array.toString().equals("[]") || array.length() < 20){
                                    Message msg = Message.obtain();
                                    msg.arg2 = 20 ;
                                    handler.sendMessage(msg);
                                }
                                Gson gson = GsonUtils.getGson();
                                // PAGE is read when this runnable runs, not when the request was
                                // sent. Page 0 replaces the list and any other page appends to it.
                                if(PAGE != 0){
                                    List<OrderBean> list = gson.fromJson(array.toString(),new TypeToken<List<OrderBean>>() {}.getType());
                                    mList.addAll(list);
                                }else{
                                    mList = gson.fromJson(array.toString(),new TypeToken<List<OrderBean>>() {}.getType());
                                }
                                Message msg = Message.obtain();
                                msg.what = 1 ;
                                handler.sendMessage(msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void setadapter(){
        // A new adapter is built over the current mList after every successful load, including
        // appended pages.
        OrderAdapter adapter = new OrderAdapter(getActivity(),mList,getUserID());
        mListView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OrderAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, OrderAdapter.ViewHolder holder, int position) {
                switch (view.getId()){
                    // Tapping a row's bottom_two_tv confirms that order as finished, using its id.
                    case R.id.bottom_two_tv:
                        enterFinish(mList.get(position).getId());

                        break;
                }
            }
        });
    }

    /**
     * Clears the highlight on all four tabs so that exactly one can be selected afterwards.
     */
    private void reset(){
        unFinishTv.setSelected(false);
        finishTv.setSelected(false);
        retreatTv.setSelected(false);
        tousuTv.setSelected(false);
    }


    @OnClick({R.id.unfinish_tv,R.id.finish_tv,R.id.retreat_tv,R.id.tousu_tv,R.id.back_img})
    @Override
    public void onClick(View v) {
        // PAGE is reset before the switch, so it also happens when back is pressed.
        reset();
        PAGE = 0 ;
        switch (v.getId()){
            case R.id.back_img:
                getActivity().finish();
                break;
            case R.id.unfinish_tv:
                // STATE is saved so later load-more requests stay on this tab.
                STATE = 1 ;
                getData("1","0");
                unFinishTv.setSelected(true);
                break;
            case R.id.finish_tv:
                STATE = 2 ;
                getData("2","0");
                finishTv.setSelected(true);
                break;
            case R.id.retreat_tv:
                STATE = 3 ;
                getData("3","0");
                retreatTv.setSelected(true);
                break;
            case R.id.tousu_tv:
                STATE = 4 ;
                getData("4","0");
                tousuTv.setSelected(true);
                break;
        }
    }


    /**
     * Posts a goodStatus change of type "2" for the order id. Success posts message 10 and every
     * failure path posts 11.
     */
    private void enterFinish(String id ){
        OkHttpClient mClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder().add("s_type","goodStatus")
                .add("userId",getUserID())
                .add("type","2")
                .add("id",id)
                .build();

        Request requset = new Request.Builder().post(body).url("https://driver-service.example/car/goods.php")
                .build();
        mClient.newCall(requset).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(11);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject job = new JSONObject(json);
                    // Only a "data" value of "1" counts as success. If the key is missing,
                    // getString throws and the catch block below posts 11.
                    if(job.getString("data").equals("1")){
                        handler.sendEmptyMessage(10);
                    }else{
                        handler.sendEmptyMessage(11);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(11);
                }
            }
        });
    }
}
