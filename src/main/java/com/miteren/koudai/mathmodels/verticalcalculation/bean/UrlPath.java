/*
 * Holds a single url string, exposed through a plain getter and setter.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.bean;

public class UrlPath {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
