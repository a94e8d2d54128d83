/*
 * A list of idioms (chinese/idiom/today_study/, chinese/idiom/search/, chinese/idiom/heat_search/).
 * Serializable: TodayLearnIdiomMainActivity passes it whole to the detail screen under "bean".
 */
package com.miteren.koudai.chinesemodels.learnidioms.bean;

import java.io.Serializable;
import java.util.List;

public class IdiomListBean implements Serializable {
    private List<IdiomBean> list;

    public List<IdiomBean> getList() {
        return list;
    }

    public void setList(List<IdiomBean> list) {
        this.list = list;
    }
}
