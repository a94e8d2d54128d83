/*
 * Holds the content of a WeChat share: target URL, title, subtitle and cover image, with plain
 * getters and setters.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class WechatShareBean implements Serializable {

    private String url;
    private String title;
    private String sub_title;
    /**
     * Stored as given; no loading or URL check happens here.
     */
    private String cover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
