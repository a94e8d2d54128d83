/*
 * Holds one expand theme's detail and catalog: a collection flag, a SubTypeBean header with type
 * name, titles and cover, and the theme's AVBean list. Setters store values as given and getters
 * return them, so an unset list or header reads as null and the flag reads as false.
 */
package com.miteren.koudai.expandmodel.bean;

import com.miteren.koudai.Bean.AVBean;

import java.io.Serializable;
import java.util.List;

/**
 * 拓展主题详情和目录
 */
public class ExpandCatalogBean implements Serializable {

    private boolean is_collection;
    private SubTypeBean sub_type;
    private List<AVBean> list;

    /**
     * The getter keeps the is_ prefix of the field, giving isIs_collection rather than
     * isCollection.
     */
    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public SubTypeBean getSub_type() {
        return sub_type;
    }

    public void setSub_type(SubTypeBean sub_type) {
        this.sub_type = sub_type;
    }

    public List<AVBean> getList() {
        return list;
    }

    public void setList(List<AVBean> list) {
        this.list = list;
    }

    /**
     * Header strings stay null until set; nothing here fills in defaults.
     */
    public static class SubTypeBean implements Serializable {

        private String type_name;
        private String title;
        private String sub_title;
        private String cover;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
