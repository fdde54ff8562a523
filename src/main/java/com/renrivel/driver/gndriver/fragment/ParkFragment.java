/*
 * Parking tab that loads the parking-lot list from the server with OkHttp and shows it through
 * ParkAdapter. Tapping a row opens that lot's detail screen. The request callback runs on a worker
 * thread, so it only parses the reply into the static list and signals the handler, which sets the
 * adapter on the main thread. A loading dialog is shown before the request and dismissed in both
 * callbacks.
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
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.BaseFragment;
import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.activity.ParkCommonActivity;
import com.renrivel.driver.gndriver.adapter.ParkAdapter;
import com.renrivel.driver.gndriver.bean.ParkBean;
import com.renrivel.driver.gndriver.utils.CommonUtils;
import com.renrivel.driver.gndriver.utils.GsonUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

import static com.renrivel.driver.gndriver.https.HttpUrls.GET_PARK_DATA_URL;

/**
 * 附近停车场
 */
public class ParkFragment extends BaseFragment {

    @Bind(R.id.mListView)
    ListView mListView;

    /**
     * Static, so it outlives this fragment and other classes can reach it. It is replaced whole on
     * each successful load and stays null until the first one.
     */
    public static List<ParkBean> mList;

    /**
     * Built on the main thread with the fragment, so setting the adapter happens there. Message 1
     * is the only one it acts on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mListView.setAdapter(new ParkAdapter(getActivity(), mList));
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park, null);
        ButterKnife.bind(this, view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row index and this lot's charge_mode, serialised to JSON text by
                // Gson, so the detail screen can rebuild it.
                startActivity(new Intent(getActivity(), ParkCommonActivity.class)
                        .putExtra("position", position)
                        .putExtra("charge_mode", GsonUtils.getGson().toJson(mList.get(position).getCharge_mode())));
            }
        });
        // Every view creation fetches the list again, so switching back to this tab reloads it.
        getData();
        return view;
    }

    private void getData() {
        CommonUtils.getLoading(getActivity(), "加载中.....");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("s_type", "parkList")
                .build();
        Request request = new Request.Builder()
                .url(GET_PARK_DATA_URL)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonUtils.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it goes away even when the reply is
                // unusable.
                CommonUtils.dismiss();
                try {
                    JSONObject job = new JSONObject(response.body().string());
                    // A missing or null "data" leaves the previous list and adapter untouched. A
                    // "data" that is not an array throws, and the error is only logged.
                    if (!job.isNull("data")) {
                        mList = GsonUtils.getGson().fromJson(job.getJSONArray("data").toString(), new TypeToken<List<ParkBean>>() {
                        }.getType());
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
