/*
 * Wraps a list of PictureBooklevelBean items from the enpicturebook package. The list reference is
 * null until set and is returned unchanged.
 */
package com.miteren.koudai.Bean;

import com.miteren.koudai.englishmodels.enpicturebook.bean.PictureBooklevelBean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {

    private List<PictureBooklevelBean> list;

    public List<PictureBooklevelBean> getList() {
        return list;
    }

    public void setList(List<PictureBooklevelBean> list) {
        this.list = list;
    }
}
