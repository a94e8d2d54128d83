/*
 * Wraps one list of ExpandUnitBean themes; the getter returns the stored list, null until set.
 */
package com.miteren.koudai.expandmodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拓展分类下的主题列表
 */
public class ExpandUnitListBean implements Serializable {

    private List<ExpandUnitBean> list;

    public List<ExpandUnitBean> getList() {
        return list;
    }

    public void setList(List<ExpandUnitBean> list) {
        this.list = list;
    }
}
