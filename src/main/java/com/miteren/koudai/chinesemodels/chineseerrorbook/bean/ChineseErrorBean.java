/*
 * Holds a page of exercise records that have wrong answers, as the get_history_error reply lists
 * them. Each ListBean carries the reply's fields plus two flags set on the screen.
 * ChineseErrorFragment copies its edit mode into isEdit, and ChineseErrorAdapter flips isSelected
 * on tap.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook.bean;

import java.util.List;

/**
 * 语文错题本：有错题的练习记录
 */
public class ChineseErrorBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id; //练习记录id
        private String name; //练习名称
        private int error_number; //错题数
        /**
         * Shown as received; no code here parses or formats it.
         */
        private String create_time;
        private boolean isEdit; //是否在编辑状态
        private boolean isSelected; //编辑时是否选中要删除

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getError_number() {
            return error_number;
        }

        public void setError_number(int error_number) {
            this.error_number = error_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Flipped by the adapter's select icon; nothing in this class resets it when edit mode
         * ends.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
