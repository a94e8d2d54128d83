/*
 * Stores four ints, cid, page, free_page and total_page, each reading 0 when unset; nothing here
 * keeps page or free_page within total_page.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class ClickReadDetailBean implements Serializable {

    private int cid;
    private int page;
    /**
     * free_page and total_page are independent fields, so any comparison between them is left to
     * callers.
     */
    private int free_page;
    private int total_page;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getFree_page() {
        return free_page;
    }

    public void setFree_page(int free_page) {
        this.free_page = free_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
