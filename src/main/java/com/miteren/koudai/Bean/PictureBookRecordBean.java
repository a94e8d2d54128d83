/*
 * Wraps a list of entries typed as PictureBookHomeBean.ListBean.PictureBookListBean, reusing that
 * nested type instead of declaring its own.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class PictureBookRecordBean implements Serializable {

    private List<PictureBookHomeBean.ListBean.PictureBookListBean> list;

    public List<PictureBookHomeBean.ListBean.PictureBookListBean> getList() {
        return list;
    }

    public void setList(List<PictureBookHomeBean.ListBean.PictureBookListBean> list) {
        this.list = list;
    }
}
