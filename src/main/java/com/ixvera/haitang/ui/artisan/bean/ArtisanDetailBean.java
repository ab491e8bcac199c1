/*
 * Describes one artisan for the detail screen: id, avatar URL, nickname, introduction, order
 * count, star rating and join time. The work images come as a single comma-separated string that
 * callers must split.
 */
package com.ixvera.haitang.ui.artisan.bean;

import com.ixvera.haitang.base.BasicBean;

public class ArtisanDetailBean extends BasicBean {
    private String userId;//匠人id
    private String headerUrl;//头像
    private String nickName;//昵称
    private String introduce;//简介
    private String orders;//接单数
    /**
     * stars is the only numeric field; as a primitive float it reads 0 when never set, while the
     * string fields read null.
     */
    private float stars;//星级
    private String joinTime;//入驻时间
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

    public String getIntroduce() {
        return introduce;
    }

    public String getOrders() {
        return orders;
    }

    public float getStars() {
        return stars;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getImageUrls() {
        return imageUrls;
    }
}
