/*
 * Parking-lot record that Gson fills in ParkFragment from the server's park list. Each field name
 * must match a key in the reply.
 */
package com.renrivel.driver.gndriver.bean;

import java.util.List;

/**
 * 停车场
 */
public class ParkBean {
    private String id;
    private String name;
    private String introduce;
    private String surplus;
    private String address;
    private String contact;
    private String tel;
    /**
     * Nested string lists that ParkFragment turns back into JSON text for the charge_mode extra.
     */
    private List<List<String>> charge_mode;

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getTel() {
        return tel;
    }

    public List<List<String>> getCharge_mode() {
        return charge_mode;
    }
}
