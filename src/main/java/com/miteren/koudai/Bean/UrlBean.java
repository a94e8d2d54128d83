/*
 * Holds one url String, which is null until set and never validated here.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class UrlBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
