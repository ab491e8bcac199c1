/*
 * Holds one search keyword, search_name, which SearchLabelAdapter shows; its setter lets code
 * build labels without parsing.
 */
package com.ixvera.haitang.ui.home.bean;

import com.ixvera.haitang.base.BasicBean;

public class SearchLabelBean extends BasicBean {
    private String search_name;//搜索词

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
