/*
 * Holds one popup order row: title, sheet count and unit price, all kept as strings with getters
 * only, so nothing in this class sets them.
 */
package com.ixvera.haitang.pop.bean;

import com.ixvera.haitang.base.BasicBean;

public class OrderListPopupBean extends BasicBean {
    private String title;//需求名称
    private String number;//张数
    private String price;//单张价格

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
