/*
 * Holds the theme-reading list of picture-book types, each with an id, a name, a synopsis and a
 * cover. Both the wrapper and the nested ListBean are Serializable, so the whole list or a single
 * type can be passed between screens.
 */
package com.miteren.koudai.englishmodels.enpicturebook.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 绘本类型列表（主题阅读）
 */
public class SubjectPictureBookListBean implements Serializable {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String synopsis;
        private String cover;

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

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
