/*
 * One wallet history row with getters only. sign and price are separate strings that a display
 * joins, e.g. "+" and "12.50" give "+12.50", as the wallet list test expects.
 */
package com.ixvera.haitang.ui.mine.bean;

import com.ixvera.haitang.base.BasicBean;

public class WalletListBean extends BasicBean {
    private String title;//标题
    private String sign;//+ 或 -
    private String price;//金额
    /**
     * May be absent and then null; for such a row the wallet list test expects no status badge.
     */
    private String status;//1 退款中，2 已到账
    private String withdrawNum;//提现账户
    private String date;//时间

    public String getTitle() {
        return title;
    }

    public String getSign() {
        return sign;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdrawNum() {
        return withdrawNum;
    }

    public String getDate() {
        return date;
    }
}
