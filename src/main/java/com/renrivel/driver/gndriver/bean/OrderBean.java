/*
 * Read-only record of one driver order. Every value is a string, including price and weight, so no
 * number parsing happens here. With only getters, its fields are filled by reflection, such as a
 * JSON mapper keyed on these exact field names.
 */
package com.renrivel.driver.gndriver.bean;

/**
 * 司机订单
 */
public class OrderBean {
    private String id;
    private String publish_date;
    private String type;
    private String length;
    private String weight;
    private String s_city;
    private String t_city;
    private String remark;
    private String price;
    private String carType;
    private String tel;

    public String getId() {
        return id;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getType() {
        return type;
    }

    public String getLength() {
        return length;
    }

    public String getWeight() {
        return weight;
    }

    public String getS_city() {
        return s_city;
    }

    public String getT_city() {
        return t_city;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public String getCarType() {
        return carType;
    }

    public String getTel() {
        return tel;
    }
}
