/*
 * Wraps a list of IdAndNameBean items, stored and returned by the same reference without copying.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class IdAndNameListBean implements Serializable {

    private List<IdAndNameBean> list;

    public List<IdAndNameBean> getList() {
        return list;
    }

    public void setList(List<IdAndNameBean> list) {
        this.list = list;
    }
}
