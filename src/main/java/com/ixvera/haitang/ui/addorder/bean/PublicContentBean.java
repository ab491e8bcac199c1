/*
 * Carries an order being published: order id, title, sheet count, unit price, days, total price
 * and the amount actually paid, all as strings. orderNum and day can only be set; the others have
 * both a getter and a setter. No price arithmetic happens here, so the totals are whatever the
 * caller stores.
 */
package com.ixvera.haitang.ui.addorder.bean;

import com.ixvera.haitang.base.BasicBean;

public class PublicContentBean extends BasicBean {
    private String orderNum;//订单id
    private String title;//需求名称
    private String page;//张数
    private String price;//单张价格
    private String day;//天数
    private String totalPrice;//总价
    private String realPrice;//实付金额

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }
}
