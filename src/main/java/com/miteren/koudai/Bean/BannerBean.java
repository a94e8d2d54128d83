/*
 * Stores the two values with no validation; id reads as 0 and banner as null until they are set.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

/**
 * 轮播图：图片地址和点击后打开的内容id
 */
public class BannerBean implements Serializable {

    private int id;
    private String banner;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
