/*
 * Read-only holder for one cargo listing's detail record, with every value stored as a string. It
 * has no setters or constructor arguments, so its private fields can only be filled by reflection.
 * A JSON mapper such as Gson does this by matching field names to the reply's keys, so renaming a
 * field changes which key it reads.
 */
package com.renrivel.driver.gndriver.bean;

/**
 * 货源详情
 */
public class CommonBean {
    private String id;
    private String username;
    private String publish_date;
    private String u_goodsNum;
    private String s_city;
    private String t_city;
    private String length;
    private String type;
    private String weight;
    private String carType;
    private String remarks;
    private String price;
    private String tel;
    private String head_image;

    public String getUsername() {
        return username;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getU_goodsNum() {
        return u_goodsNum;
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

    public String getRemarks() {
        return remarks;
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
