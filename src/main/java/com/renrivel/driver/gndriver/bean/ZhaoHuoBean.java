/*
 * Read-only summary of one cargo listing, with only getters and all values as strings, including
 * price and weight. Its fields can only be set by reflection, for example a JSON mapper keyed on
 * these exact field names, so renaming a field changes which key it reads.
 */
package com.renrivel.driver.gndriver.bean;

/**
 * 货源列表
 */
public class ZhaoHuoBean {
    private String id;
    private String s_city;
    private String t_city;
    private String length;
    private String type;
    private String weight;
    private String carType;
    private String u_goodsNum;
    private String price;
    private String tel;
    private String head_image;

    public String getId() {
        return id;
    }

    public String getS_city() {
        return s_city;
    }

    public String getT_city() {
        return t_city;
    }

    public String getLength() {
        return length;
    }

    public String getType() {
        return type;
    }

    public String getWeight() {
        return weight;
    }

    public String getCarType() {
        return carType;
    }

    public String getU_goodsNum() {
        return u_goodsNum;
    }

    public String getPrice() {
        return price;
    }

    public String getTel() {
        return tel;
    }

    public String getHead_image() {
        return head_image;
    }
}
