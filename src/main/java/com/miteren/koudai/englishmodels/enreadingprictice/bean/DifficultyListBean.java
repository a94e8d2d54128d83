/*
 * Holds the list of DifficultyBean entries in one field with a getter and setter; the list stays
 * null until it is set.
 */
package com.miteren.koudai.englishmodels.enreadingprictice.bean;

import java.util.List;

public class DifficultyListBean {


    private List<DifficultyBean> list;

    public List<DifficultyBean> getList() {
        return list;
    }

    public void setList(List<DifficultyBean> list) {
        this.list = list;
    }


}
