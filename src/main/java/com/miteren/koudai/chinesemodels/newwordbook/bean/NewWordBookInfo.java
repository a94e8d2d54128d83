package com.miteren.koudai.chinesemodels.newwordbook.bean;

import com.miteren.koudai.Bean.DictationWordBean;

import java.util.List;

/**
 * 语文生字本（chinese/strange_word/get_list）：按加入日期分组的生字
 */
public class NewWordBookInfo {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {
        private String time;
        private List<DictationWordBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<DictationWordBean> getList() {
            return list;
        }

        public void setList(List<DictationWordBean> list) {
            this.list = list;
        }
    }
}
