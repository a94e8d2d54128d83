/*
 * Wraps a list of LableBean items, stored and returned by reference, so a change such as setSelect
 * on an item is seen by every holder of the list.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class GradeBean implements Serializable {

    private List<LableBean> list;

    public List<LableBean> getList() {
        return list;
    }

    public void setList(List<LableBean> list) {
        this.list = list;
    }
}
