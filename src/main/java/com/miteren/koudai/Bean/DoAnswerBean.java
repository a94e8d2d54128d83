/*
 * Holds a total count and a list of TopicBean objects, a type resolved from this package; nothing
 * keeps total equal to list.size().
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class DoAnswerBean implements Serializable {

    private int total;
    private List<TopicBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TopicBean> getList() {
        return list;
    }

    public void setList(List<TopicBean> list) {
        this.list = list;
    }
}
