/*
 * Data holder for one order row: private fields with getters only, so the values are set outside
 * these methods, as JSONUtils fills sibling beans in the tests. Counts, prices and days are
 * strings, while totalPrice is a double and status an int.
 */
package com.ixvera.haitang.ui.mine.bean;

import com.ixvera.haitang.base.BasicBean;

public class ArtisanOrderBean extends BasicBean {
    private String id;//订单id
    private String title;//需求名称
    private String used;//用途
    private String number;//张数
    private String price;//单张价格
    private String day;//要求天数
    /**
     * As a double this can carry binary rounding; ArithUtils.saveSecond rounds such a value to two
     * decimals for display.
     */
    private double totalPrice;//总价
    private String headerUrl;//头像
    private String nickName;//昵称
    private String timeLeft;//剩余天数
    private int status;//状态（1：待接单；2：制作中；3：评审中；4、5：已完成；6：已取消）

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsed() {
        return used;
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

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public int getStatus() {
        return status;
    }
}
