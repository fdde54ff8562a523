/*
 * Shows a paged list of goods offers filtered by start city, destination city and vehicle length
 * and type, and lets the user change each filter on a picker screen. Each query posts the three
 * filter texts and a page index to the goods endpoint on an OkHttp background thread. Replies are
 * posted back to the main-thread handler, which replaces the list for page 0 or appends for later
 * pages, then rebuilds the adapter. The footer's load-more view raises PAGE, and the footer is
 * removed once a reply has fewer than 20 rows. dataCall holds the newest request so that stale
 * replies are dropped.
 */
package com.renrivel.driver.gndriver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrivel.driver.gndriver.BaseFragment;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.activity.ChoiceCityActivity;
import com.renrivel.driver.gndriver.activity.ChoiceLengthActivity;
import com.renrivel.driver.gndriver.activity.LoginActivity;
import com.renrivel.driver.gndriver.activity.OrderActivity;
import com.renrivel.driver.gndriver.adapter.ZhaoHuoAdapter;
import com.renrivel.driver.gndriver.bean.ZhaoHuoBean;
import com.renrivel.driver.gndriver.utils.CommonUtils;
import com.renrivel.driver.gndriver.utils.GsonUtils;
import com.renrivel.driver.gndriver.utils.SPUtils;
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

import static com.renrivel.driver.gndriver.https.HttpUrls.GET_ORDER_URL;

public class ZhaoHuoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * which filter a result belongs to.
     */
    private static final int START = 11;
    private static final int END = 12;
    private static final int TYPE = 13;

    @Bind(R.id.mListView)
    ListView mListView;
    @Bind(R.id.start_tv)
    TextView startTv;
    @Bind(R.id.end_tv)
    TextView endTv;
    @Bind(R.id.type_tv)
    TextView typeTv;

    private List<ZhaoHuoBean> mList;
    /**
     * Index of the last page requested; it is static, so every instance of this fragment shares
     * it. It is reset to 0 on resume and on each filter change, raised by load more, and lowered
     * again when the newest load fails.
     */
    private static int PAGE;
    private View footerView;
    private Call dataCall;  //最近一次的列表请求，之前请求的返回不再显示

    /**
     * Created with the looper of the thread that builds the fragment, the main thread, so both
     * messages run there. what 1 rebuilds the adapter and arg2 20 removes the footer; they arrive
     * as separate messages.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                setAdapter();
            }
            if (msg.arg2 == 20) {  //表示加载完成
                mListView.removeFooterView(footerView);
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhaohuo, null);
        ButterKnife.bind(this, view);

        // City saved by MyLocationListener from the last fix; it is empty until a fix has arrived,
        // and then the start filter shows the nationwide label.
        String adds = (String) SPUtils.get(getActivity(), "location_file", "location_adds", "");

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more, null);
        // A fresh view starts at page 0; onResume then issues the first request.
        PAGE = 0;
        mListView.addFooterView(footerView);

        if (adds.equals("") || adds == null) {
            startTv.setText("全国");
        } else {
            startTv.setText(adds);
        }

        //设置加载更多点击
        footerView.findViewById(R.id.loading_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PAGE is raised before the request so the reply handler knows to append;
                // onFailure steps it back if this is still the newest call.
                PAGE++;
                getData(String.valueOf(PAGE));
            }
        });

        return view;
    }

    private void getData(String page) {
        CommonUtils.getLoading(getActivity(), "加载中.....");
        // An earlier short page may have removed the footer; a new page-0 query adds it back so
        // more pages can load again.
        if (page.equals("0") && mListView.getFooterViewsCount() == 0) {  //重新查询时恢复加载更多
            mListView.addFooterView(footerView);
        }
        OkHttpClient okHttpClient = new OkHttpClient();

        // The page index goes in as top, and num fixes the page size at 20, the same number the
        // reply handler compares against to detect the last page.
        RequestBody body = new FormBody.Builder()
                .add("s_type", "goodsList")
                .add("top", page)
                .add("num", "20")
                .add("s_city", startTv.getText().toString())
                .add("t_city", endTv.getText().toString())
                .add("length", typeTv.getText().toString())
                .build();

        Request request = new Request.Builder()
                .url(GET_ORDER_URL)
                .post(body)
                .build();

        // Overwritten on every call, so only the newest request's callbacks pass the call ==
        // dataCall checks below.
        dataCall = okHttpClient.newCall(request);
        dataCall.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                CommonUtils.dismiss();
                // Posted to the main thread so the check reads dataCall and PAGE where they are
                // changed. Example: load more raised PAGE from 1 to 2 and the call failed, so PAGE
                // returns to 1 and the next tap asks for page 2 again.
                handler.post(new Runnable() {  //加载更多失败时退回页码
                    @Override
                    public void run() {
                        if (call == dataCall && PAGE != 0) {
                            PAGE--;
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                try {
                    CommonUtils.dismiss();
                    // A body that is not JSON throws JSONException, which is caught below; a
                    // missing or null data field also leaves the list as it is.
                    JSONObject responses = new JSONObject(response.body().string());
                    if (!responses.isNull("data")) {
                        final JSONArray data = responses.getJSONArray("data");
                        handler.post(new Runnable() {  //列表在主线程更新
                            @Override
                            public void run() {
                                // A reply to a request replaced by a newer getData call is
                                // dropped, so changing a filter during a load does not mix old
                                // rows into the new list.
                                if (call != dataCall) {
                                    return;
                                }
                                // Fewer than 20 rows means there is no further page. For example,
                                // 7 rows sends arg2 20 and the footer goes away; an empty array
                                // has length 0 and is caught the same way.
                                if (data.toString().equals("[]") || data.length() < 20) {
                                    Message message = Message.obtain();
                                    message.arg2 = 20;
                                    handler.sendMessage(message);
                                }
                                Gson gson = GsonUtils.getGson();
                                // Page 0 replaces the list with a newly parsed one; later pages
                                // append to the list built by an earlier page-0 reply.
                                if (PAGE != 0) {
                                    List<ZhaoHuoBean> zhaoHuos = gson.fromJson(data.toString(), new TypeToken<List<ZhaoHuoBean>>() {
                                    }.getType());
                                    mList.addAll(zhaoHuos);

                                } else {
                                    mList = gson.fromJson(data.toString(), new TypeToken<List<ZhaoHuoBean>>() {
                                    }.getType());
                                }

                                // The adapter is rebuilt through a handler message, so it runs
                                // after the footer-removal message queued above.
                                Message message = Message.obtain();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every reply builds a new adapter over mList instead of notifying the existing one.
     */
    private void setAdapter() {
        mListView.setAdapter(new ZhaoHuoAdapter(getActivity(), mList));
    }

    //相应页面回调值设置

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result intent gives null data, and then the filters and the
        // list stay unchanged.
        if (data != null) {
            switch (requestCode) {
                case START:
                    String start = data.getStringExtra("city");
                    startTv.setText(start);
                    PAGE = 0;
                    getData("0");
                    break;
                case END:
                    String end = data.getStringExtra("city");
                    endTv.setText(end);
                    PAGE = 0;
                    getData("0");
                    break;
                case TYPE:
                    String length = data.getStringExtra("length");
                    String type = data.getStringExtra("type");
                    // Length and type are joined into one label, and getData sends that whole text
                    // as the length field.
                    typeTv.setText(length + "、" + type);
                    PAGE = 0;
                    getData("0");
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.see_order_tv, R.id.start_group, R.id.end_group, R.id.length_type_group})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_order_tv:
                // The orders screen is opened only when logged in; otherwise the user goes to
                // LoginActivity.
                if (getIsLogin()) {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.start_group:   //出发地
                // The request code is also passed as an extra so the picker can read which filter
                // opened it.
                startActivityForResult(new Intent(getActivity(), ChoiceCityActivity.class).putExtra("requestCode", START), START);
                break;
            case R.id.end_group:
                startActivityForResult(new Intent(getActivity(), ChoiceCityActivity.class).putExtra("requestCode", END), END);
                break;
            case R.id.length_type_group:
                startActivityForResult(new Intent(getActivity(), ChoiceLengthActivity.class).putExtra("requestCode", TYPE), TYPE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, including from a picker, starts again at page 0. After a
        // picker result, onActivityResult has already queued a page-0 load, and this later one
        // replaces it through dataCall.
        PAGE = 0;
        getData("0");
    }
}
