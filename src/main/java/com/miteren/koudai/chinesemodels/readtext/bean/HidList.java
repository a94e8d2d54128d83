/*
 * Serializable holder for a list of Integer ids. The getter returns the stored list itself, not a
 * copy, and it is null until set.
 */
package com.miteren.koudai.chinesemodels.readtext.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提交朗读背诵数据后的记录id（chinese/post_recite_history）
 */
public class HidList implements Serializable {

    private List<Integer> id_list;

    public List<Integer> getId_list() {
        return id_list;
    }

    public void setId_list(List<Integer> id_list) {
        this.id_list = id_list;
    }
}
