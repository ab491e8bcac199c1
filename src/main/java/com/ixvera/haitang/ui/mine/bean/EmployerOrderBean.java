/*
 * Data holder for one order row, with getters only. It has the same fields as ArtisanOrderBean,
 * plus createDate, checkStatus and cancelStatus. status is an int, while the two extra status
 * codes are strings.
 */
package com.ixvera.haitang.ui.mine.bean;

import com.ixvera.haitang.base.BasicBean;

public class EmployerOrderBean extends BasicBean {
    private String id;//订单id
    private String title;//需求名称
    private String used;//用途
    private String number;//张数
    private String price;//单张价格
    private String day;//要求天数
    private double totalPrice;//总价
    private String headerUrl;//接单人头像
    private String nickName;//接单人昵称
    private String timeLeft;//剩余天数
    private String createDate;//接单时间
    private int status;//状态（1：待接单；2：制作中；3：评审中；4、5：已完成；6：已取消）
    /**
     * Because these codes are strings, a check against them is a string comparison such as
     * "1".equals(checkStatus), which also handles null.
     */
    private String checkStatus;//审核状态，"1" 待审核
    private String cancelStatus;//取消状态，"2" 时显示接单人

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

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCancelStatus() {
        return cancelStatus;
    }
}
