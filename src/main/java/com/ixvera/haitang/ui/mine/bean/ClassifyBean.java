/*
 * Selectable category entry: title and value are set outside these methods, while select is the
 * only field with a setter, so it can be toggled per entry when the list is shown.
 */
package com.ixvera.haitang.ui.mine.bean;

import com.ixvera.haitang.base.BasicBean;

public class ClassifyBean extends BasicBean {
    private String title;//名称
    private String value;//值
    private boolean select;//是否选中

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
