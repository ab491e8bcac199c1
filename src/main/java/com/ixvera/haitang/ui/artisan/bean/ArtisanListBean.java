/*
 * Describes one artisan in a list: a subset of the detail fields, with the work image URLs again
 * packed into one comma-separated string. stars is a primitive float, so an unset rating reads 0
 * rather than null.
 */
package com.ixvera.haitang.ui.artisan.bean;

import com.ixvera.haitang.base.BasicBean;

public class ArtisanListBean extends BasicBean {
    private String userId;//匠人id
    private String headerUrl;//头像
    private String nickName;//昵称
    private float stars;//星级
    private String orders;//接单数
    private String imageUrls;//作品图片，逗号分隔

    public String getUserId() {
        return userId;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public float getStars() {
        return stars;
    }

    public String getOrders() {
        return orders;
    }

    public String getImageUrls() {
        return imageUrls;
    }
}
