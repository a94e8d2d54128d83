/*
 * Wraps the list of spoken-practice category cells. getList returns the stored list itself, not a
 * copy, and it is null until setList has run.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 口语分类列表（english/spoken/commonly/get_type_list/）
 */
public class EnSpokenClassifyListBean implements Serializable {

    private List<EnSpokenClassifyBean> list;

    public List<EnSpokenClassifyBean> getList() {
        return list;
    }

    public void setList(List<EnSpokenClassifyBean> list) {
        this.list = list;
    }
}
