/*
 * Wraps xUtils POST requests behind a lazily created shared instance. Each outcome goes to a
 * MyCallBack as a success flag plus the body or the error text. httpPost shows a loading dialog
 * first and dismisses it in onFinished; defultPost sends the same request without the dialog.
 */
package com.renrivel.driver.gndriver.https;

import android.content.Context;

import com.renrivel.driver.gndriver.utils.CommonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import javax.net.ssl.SSLSocketFactory;

/**
 * xUtils 网络请求，回调在主线程
 */
public class XHttpRequest {
    private static XHttpRequest instance;

    public static XHttpRequest getInstance() {
        if (instance == null) {
            instance = new XHttpRequest();
        }
        return instance;
    }

    /**带加载框的post**/
    public void httpPost(Context context, RequestParams params, MyCallBack callBack) {
        CommonUtils.getLoading(context, "加载中.....");
        // The loading flag tells onFinished whether this request opened the dialog and so must
        // close it.
        post(params, callBack, true);
    }

    /**默认post**/
    public void defultPost(Context context, RequestParams params, MyCallBack callBack) {
        post(params, callBack, false);
    }

    private void post(RequestParams params, final MyCallBack callBack, final boolean loading) {
        // 用系统的证书校验，不用 xUtils 默认的信任全部证书
        params.setSslSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Success passes the raw response string, and callers parse it themselves.
                callBack.onCallBack(true, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure passes the exception message, which can be null.
                callBack.onCallBack(false, ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // onFinished runs after success, error or cancel, so the dialog is closed on every
            // path.
            @Override
            public void onFinished() {
                if (loading) {
                    CommonUtils.dismiss();
                }
            }
        });
    }
}
