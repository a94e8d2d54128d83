/*
 * Bundles a word list, rightNum and currentTime in public fields. getInstance only calls the
 * constructor, and the list is kept by reference, so later edits to it show through here.
 */
package com.miteren.koudai.Bean;

import java.util.List;

/**
 * 给听写结果页用的数据类
 */
public class DictationResultBean {
    public List<WordUnitBean.ListBean> word_list;
    public int rightNum;
    public int currentTime;
    public DictationResultBean(List<WordUnitBean.ListBean> word_list, int rightNum, int currentTime) {
        this.word_list = word_list;
        this.rightNum = rightNum;
        this.currentTime = currentTime;
    }
    public static DictationResultBean getInstance(List<WordUnitBean.ListBean> word_list, int rightNum, int currentTime){
        return new DictationResultBean(word_list,rightNum,currentTime);
    }
}
