/*
 * The words of one spelling challenge level (english/word/spell/get_info): their count and list.
 */
package com.miteren.koudai.englishmodels.enspellchallenge.bean;

import java.util.List;

public class SpellListBean {

    private int total;
    private List<SpellBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SpellBean> getList() {
        return list;
    }

    public void setList(List<SpellBean> list) {
        this.list = list;
    }
}
