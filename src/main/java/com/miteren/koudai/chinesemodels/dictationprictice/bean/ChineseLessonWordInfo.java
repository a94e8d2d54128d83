/*
 * Carries one list of DictationWordBean entries for a lesson, with a getter and setter and no
 * other logic.
 */
package com.miteren.koudai.chinesemodels.dictationprictice.bean;

import com.miteren.koudai.Bean.DictationWordBean;

import java.util.List;

/**
 * 听写练习：课程下的生字（chinese/get_lesson_word）
 */
public class ChineseLessonWordInfo {

    private List<DictationWordBean> list;

    public List<DictationWordBean> getList() {
        return list;
    }

    public void setList(List<DictationWordBean> list) {
        this.list = list;
    }
}
