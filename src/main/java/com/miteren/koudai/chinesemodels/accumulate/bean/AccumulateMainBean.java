/*
 * Holds the entries of one reply as AccumulateShareBean items; list is null until setList or
 * deserialization fills it.
 */
package com.miteren.koudai.chinesemodels.accumulate.bean;

import java.util.List;

/**
 * 日积月累内容列表（chinese/accumulation/get_list、get_type_info）
 */
public class AccumulateMainBean {

    private List<AccumulateShareBean> list;

    public List<AccumulateShareBean> getList() {
        return list;
    }

    public void setList(List<AccumulateShareBean> list) {
        this.list = list;
    }
}
