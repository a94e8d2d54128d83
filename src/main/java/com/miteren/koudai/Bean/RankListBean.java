/*
 * Wraps a list of RankBean rows; getList returns null until setList stores a list.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class RankListBean implements Serializable {

    private List<RankBean> list;

    public List<RankBean> getList() {
        return list;
    }

    public void setList(List<RankBean> list) {
        this.list = list;
    }
}
