package com.renrivel.driver.gndriver.utils;

import android.content.Context;
import android.widget.ImageView;

import org.xutils.x;

public class HttpLoadImg {

    /**xUtils 加载网络图片**/
    public static void loadImg(Context context, String url, ImageView imageView) {
        x.image().bind(imageView, url);
    }
}
