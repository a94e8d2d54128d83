/*
 * The characters of one lesson for stroke practice (chinese/strokes/get_lesson_word/).
 */
package com.miteren.koudai.chinesemodels.strokemodel.bean;

import com.miteren.koudai.Bean.SingleWordBean;
import java.util.List;

public class ChineseLesson {
    private List<SingleWordBean> list;

    public List<SingleWordBean> getList() {
        return list;
    }

    public void setList(List<SingleWordBean> list) {
        this.list = list;
    }
}
