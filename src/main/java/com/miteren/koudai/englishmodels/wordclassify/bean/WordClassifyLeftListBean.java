/*
 * The word categories of the word-classify screen (english/word/type/get_list): id, name, cover
 * image, whether the category is open to the user, and is_select, the screen's own mark of the
 * chosen category.
 */
package com.miteren.koudai.englishmodels.wordclassify.bean;

import java.util.List;

public class WordClassifyLeftListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String cover;
        private boolean is_open;
        private boolean is_select;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
