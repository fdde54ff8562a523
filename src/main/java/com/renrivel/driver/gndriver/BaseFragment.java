/*
 * Fragment counterpart of BaseActivity that reads the same stored login data through SPUtils,
 * using the hosting activity as context. Several keys come from BaseActivity's constants, so a
 * fragment and its activity read the same entries.
 */
package com.renrivel.driver.gndriver;

import android.support.v4.app.Fragment;

import com.renrivel.driver.gndriver.utils.SPUtils;

public class BaseFragment extends Fragment {


    public static final String LOGIN_RESPONSE_FILE = "login_response";
    public static final String LOGIN_RESPONSE_KEY = "userid";
    public static final String USERNAME_KEY = "username";
    public static final String RENZHENG_CAR_KEY = "renzheng_car";
    public static final String RENZHENG_DRIVER_KEY = "renzheng_driver";
    public static final String RENZHENG_FILE = "renzheng_file";

    public boolean getIsLogin(){
        // getActivity() is null while the fragment is not attached, so these getters belong in
        // callbacks that run after attachment.
        return (boolean)SPUtils.get(getActivity(),BaseActivity.IS_LOGIN_FILE,BaseActivity.IS_LOGIN_KEY,false);
    }

    public String getUserID(){
        return  (String)SPUtils.get(getActivity(),LOGIN_RESPONSE_FILE,LOGIN_RESPONSE_KEY,"");
    }


    public String getHead(){
        return  (String)SPUtils.get(getActivity(),LOGIN_RESPONSE_FILE,BaseActivity.LOGIN_DATA_HEAD,"");
    }

    /**是否认证**/
    public boolean getIsRenzheng(){
        // Reads from the file named by the current user ID, matching BaseActivity.getIsRenzheng.
        return (boolean)SPUtils.get(getActivity(),getUserID(),RENZHENG_DRIVER_KEY,false);
    }

    public String getUserName(){
        return (String)SPUtils.get(getActivity(),LOGIN_RESPONSE_FILE,BaseActivity.USERNAME_KEY,"");
    }

    public String getPhone(){
        return (String)SPUtils.get(getActivity(),LOGIN_RESPONSE_FILE,BaseActivity.PHONE_KEY,"");
    }
}
