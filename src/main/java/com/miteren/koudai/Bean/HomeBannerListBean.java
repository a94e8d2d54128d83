/*
 * Pairs one standalone HomeBannerBean, kept in dialog, with a list of further HomeBannerBean
 * items. Either one may be null when unset, and the list is shared by reference.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerListBean implements Serializable {

    private HomeBannerBean dialog;
    private List<HomeBannerBean> list;

    public HomeBannerBean getDialog() {
        return dialog;
    }

    public void setDialog(HomeBannerBean dialog) {
        this.dialog = dialog;
    }

    public List<HomeBannerBean> getList() {
        return list;
    }

    public void setList(List<HomeBannerBean> list) {
        this.list = list;
    }
}
