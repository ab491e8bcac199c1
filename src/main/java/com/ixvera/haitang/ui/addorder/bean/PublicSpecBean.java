/*
 * Holds one spec entry's texts for the order form and can be serialized. The name and options
 * getters turn null into an empty string; the spec title getter returns its value as stored.
 */
package com.ixvera.haitang.ui.addorder.bean;

import java.io.Serializable;

public class PublicSpecBean implements Serializable {
    private String specTitle;//规格标题
    private String title;//名称
    private String content;//选项

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
