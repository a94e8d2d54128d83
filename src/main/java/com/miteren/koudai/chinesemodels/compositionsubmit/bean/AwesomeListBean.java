/*
 * Wrapper for a list of AwesomeBean users, reused from the compositioncorrect package, with only a
 * getter and setter for that list.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.bean;

import com.miteren.koudai.chinesemodels.compositioncorrect.bean.AwesomeBean;

import java.util.List;

/**
 * 作文点赞列表（chinese/get_composition_awesome_list）
 */
public class AwesomeListBean {

    private List<AwesomeBean> list;

    public List<AwesomeBean> getList() {
        return list;
    }

    public void setList(List<AwesomeBean> list) {
        this.list = list;
    }
}
