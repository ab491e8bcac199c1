/*
 * Holds one home order: id, title, use, sheet count, unit price and required days, all strings
 * with getters only. HomeOrderAdapter joins title with usedName and adds unit suffixes when
 * showing them.
 */
package com.ixvera.haitang.ui.home.bean;

import com.ixvera.haitang.base.BasicBean;

public class HomeOrderBean extends BasicBean {
    private String id;//订单id
    private String title;//需求名称
    private String usedName;//用途
    private String number;//张数
    private String price;//单张价格
    private String day;//要求天数

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsedName() {
        return usedName;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getDay() {
        return day;
    }
}
