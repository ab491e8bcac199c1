/*
 * Full detail of one order held in getter-only fields. It includes a list of spec beans and one
 * comma-separated string of reference image paths. Unlike the row beans, status is a string here.
 * Any field the JSON leaves out stays null; the popup test parses a bean with only a few keys, and
 * the popup must cope with the rest being null.
 */
package com.ixvera.haitang.ui.mine.bean;

import com.ixvera.haitang.base.BasicBean;
import com.ixvera.haitang.ui.addorder.bean.PublicSpecBean;

import java.util.List;

public class OrderDetailBean extends BasicBean {
    private String orderNo;//订单号
    private String title;//需求名称
    private String used;//用途
    private String usedName;//用途名称
    private String orderCategory;//分类
    private String orderCategoryName;//分类名称
    private String number;//张数
    private String price;//单张价格
    private String day;//要求天数
    private String demand;//需求说明
    /**
     * Stays null unless the data sets it, so code that walks the specs needs a null check first.
     */
    private List<PublicSpecBean> format;//规格
    /**
     * A single string, not a list: a reader splits it on commas, e.g. "a.jpg,b.jpg" gives "a.jpg"
     * and "b.jpg".
     */
    private String imageUrls;//参考图片，逗号分隔
    private String headerUrl;//头像
    private String nickName;//昵称
    /**
     * The kind of id EaseMobHelper.callChatIM puts into the chat screen's "userId" extra.
     */
    private String hxId;//对方环信账号
    /**
     * Kept as a string, so it is compared as text, e.g. "2".equals(status), not as a number.
     */
    private String status;//状态 1-6
    private String timeLeft;//剩余天数
    private String workTime;//开始时间
    private String commitDate;//提交时间
    private String reviewDay;//评审周期
    private String reviewDate;//完成时间
    private String cancelDate;//取消时间
    private String cancelReason;//取消原因
    private String url;//作品提交地址

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getUsed() {
        return used;
    }

    public String getUsedName() {
        return usedName;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public String getOrderCategoryName() {
        return orderCategoryName;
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

    public String getDemand() {
        return demand;
    }

    public List<PublicSpecBean> getFormat() {
        return format;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHxId() {
        return hxId;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getCommitDate() {
        return commitDate;
    }

    public String getReviewDay() {
        return reviewDay;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getUrl() {
        return url;
    }
}
