/*
 * Generic holder of a total count and a list of T; T is erased at runtime, and nothing ties total
 * to list.size().
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class BaseListBean<T> implements Serializable {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
