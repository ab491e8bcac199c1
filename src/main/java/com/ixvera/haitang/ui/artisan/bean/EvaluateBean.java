/*
 * Holds one review: reviewer avatar URL, nickname, star rating and comment text. It has getters
 * only, and the float rating reads 0 when unset.
 */
package com.ixvera.haitang.ui.artisan.bean;

import com.ixvera.haitang.base.BasicBean;

public class EvaluateBean extends BasicBean {
    private String headerUrl;//头像
    private String nickName;//昵称
    private float stars;//星级
    private String comment;//评价内容

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public float getStars() {
        return stars;
    }

    public String getComment() {
        return comment;
    }
}
