/*
 * Loads network images into ImageViews through xUtils' global image manager. Every load uses one
 * shared options object, and its params builder puts the JVM's default SSL socket factory on each
 * request before it is sent.
 */
package com.renrivel.driver.gndriver.utils;

import android.content.Context;
import android.widget.ImageView;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import javax.net.ssl.SSLSocketFactory;

public class HttpLoadImg {

    /**用系统的证书校验，不用 xUtils 默认的信任全部证书**/
    private static final ImageOptions OPTIONS = new ImageOptions.Builder()
            .setParamsBuilder(new ImageOptions.ParamsBuilder() {
                @Override
                public RequestParams buildParams(RequestParams params, ImageOptions options) {
                    // The builder runs for every request built with these options, so each image
                    // load gets the factory, not just the first one.
                    params.setSslSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
                    return params;
                }
            })
            .build();

    /**xUtils 加载网络图片**/
    public static void loadImg(Context context, String url, ImageView imageView) {
        x.image().bind(imageView, url, OPTIONS);
    }
}
