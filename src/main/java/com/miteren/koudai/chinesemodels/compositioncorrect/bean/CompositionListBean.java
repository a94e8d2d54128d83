/*
 * Wrapper for the CompositionBean entries returned by the listing requests named below, with one
 * getter and one setter.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.bean;

import java.util.List;

/**
 * 投稿作文列表（chinese/composition/contribute/get_list、get_my_list、get_ranking）
 */
public class CompositionListBean {

    private List<CompositionBean> list;

    public List<CompositionBean> getList() {
        return list;
    }

    public void setList(List<CompositionBean> list) {
        this.list = list;
    }
}
