/*
 * A poem reached from inside another poem's page: its id as text and its page HTML, Serializable
 * so it can go into an Intent.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry.bean;

import java.io.Serializable;

/**
 * 古诗网页里点到的另一首古诗
 */
public class PoetryHtmlBean implements Serializable {

    private String pid;
    private String h5_content;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getH5_content() {
        return h5_content;
    }

    public void setH5_content(String h5_content) {
        this.h5_content = h5_content;
    }
}
