/*
 * A character in the word dictionary (chinese/word/get_info/): one entry per reading (pinyin).
 */
package com.miteren.koudai.chinesemodels.worddictionary.bean;

import com.miteren.koudai.Bean.SingleWordBean;
import java.util.List;

public class WordBean {
    private List<SingleWordBean> list;

    public List<SingleWordBean> getList() {
        return list;
    }

    public void setList(List<SingleWordBean> list) {
        this.list = list;
    }
}
