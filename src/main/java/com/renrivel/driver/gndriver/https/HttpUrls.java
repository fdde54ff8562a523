/*
 * Holds the server endpoint addresses as constants built from two base prefixes. Several names
 * resolve to the same script; for example GET_ORDER_URL, FIND_SOMETHING_URL, ACCEPT_ORDER_URL and
 * PUBLIC_ORDER_URL all point to goods.php, and callers pick the operation with a form field such
 * as s_type, as ZhaoHuoFragment and UpdateService do.
 */
package com.renrivel.driver.gndriver.https;

public class HttpUrls {
    /**
     * 车主端URL
     */
    public static final String URL = "https://freight.example/car/";

    /**
     * 车主端服务
     */
    public static final String REGISTER_URL = URL + "user.php";

    public static final String LOGIN_URL = URL + "user.php";

    public static final String GET_DUANXIN_CODE = URL + "user.php";

    public static final String UPLOAD = URL + "car.php";

    //货源信息
    public static final String GET_ORDER_URL = URL + "goods.php";

    //附近车找货货源信息
    public static final String FIND_SOMETHING_URL = URL + "goods.php";
    public static final String FIND_SOMETHING_COMMON_URL = URL + "goods.php";

    //抢单
    public static final String ACCEPT_ORDER_URL = URL + "goods.php";

    //发布和取消货单
    public static final String PUBLIC_ORDER_URL = URL + "goods.php";

    //用户信息
    public static final String USERINFO_DATA = URL + "user.php";

    //保存位置信息数据
    public static final String SAVE_LOCATION_DATA = URL + "location.php";

    //停车场信息
    public static final String GET_PARK_DATA_URL = URL + "parkingLot.php";

    //司机端url
    public static final String DRIVER_URL = "https://freight.example/driver/";
}
