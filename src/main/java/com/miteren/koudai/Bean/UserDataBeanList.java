/*
 * Holds a page of UserDataBean entries, together with an int total, an is_founder flag and a
 * share_url string.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class UserDataBeanList implements Serializable {

    /**
     * total is set apart from list, and nothing makes it equal list.size().
     */
    private int total;
    private boolean is_founder;
    private String share_url;
    /**
     * Null until setList is called. The stored list is the caller's own object.
     */
    private List<UserDataBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isIs_founder() {
        return is_founder;
    }

    public void setIs_founder(boolean is_founder) {
        this.is_founder = is_founder;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public List<UserDataBean> getList() {
        return list;
    }

    public void setList(List<UserDataBean> list) {
        this.list = list;
    }
}
