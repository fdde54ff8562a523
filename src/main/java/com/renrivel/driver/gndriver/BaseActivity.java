/*
 * Base activity that reads login and certification state saved through SPUtils, each getter
 * passing a file name, a key and a default for when nothing is stored. The constants name those
 * files and keys and are shared with BaseFragment, and back(View) simply finishes the activity.
 */
package com.renrivel.driver.gndriver;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.renrivel.driver.gndriver.utils.SPUtils;

public class BaseActivity extends FragmentActivity {

    public static final String LOGIN_DATA_HEAD = "login_data"; // 登录数据头

    public static final String LOGIN_RESPONSE_FILE = "login_response";
    public static final String LOGIN_RESPONSE_KEY = "userid";
    public static final String USERNAME_KEY = "username";
    public static final String PHONE_KEY = "phone";
    public static final String RENZHENG_CAR_KEY = "renzheng_car";
    public static final String RENZHENG_DRIVER_KEY = "renzheng_driver";
    public static final String IS_LOGIN_KEY = "login_key";
    public static final String IS_LOGIN_FILE = "is_login";//是否登录过
    public static final String RENZHENG_FILE = "renzheng_file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 判断是否登录过
     */
    public boolean getIsLogin(){
        // Defaults to false, so a check made before any login flag is saved treats the user as
        // logged out.
        return (boolean) SPUtils.get(getApplicationContext(),IS_LOGIN_FILE,IS_LOGIN_KEY,false);
    }

    /**返回**/
    public void back(View v){
        finish();
    }

    public String getHead(){
        return (String) SPUtils.get(getApplication(), LOGIN_RESPONSE_FILE, LOGIN_DATA_HEAD, "");
    }

    public String getUserID(){
        return  (String)SPUtils.get(getApplicationContext(),LOGIN_RESPONSE_FILE,LOGIN_RESPONSE_KEY,"");
    }

    /**是否认证**/
    public boolean getIsRenzheng(){
        // The file name here is the current user ID from getUserID, so this flag and the one in
        // isRZCar are kept separately for each user.
        return (boolean)SPUtils.get(getApplicationContext(),getUserID(),RENZHENG_DRIVER_KEY,false);
    }

    public boolean isRZCar(){
        return (boolean)SPUtils.get(getApplicationContext(),getUserID(),RENZHENG_CAR_KEY,false);
    }

    public String getKFPhone(){
        // Unlike BaseFragment.getPhone, PHONE_KEY is used here as the file name, with "phone_num"
        // as the key.
        return (String)SPUtils.get(getApplicationContext(),PHONE_KEY,"phone_num","");
    }
}
