/*
 * Holds the data for one expand home screen as plain serializable beans: a banner list, one
 * recommend block of AVBean items, an all_read list of ExpandUnitBean themes, and a list of named
 * groups that each carry their own ExpandUnitBean list. The outer bean and both nested types only
 * store what their setters receive and hand it back from their getters, with no checks or copying.
 * Any field left unset reads as null, or 0 for ints.
 */
package com.miteren.koudai.expandmodel.bean;

import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.Bean.BannerBean;

import java.io.Serializable;
import java.util.List;

/**
 * 拓展首页
 */
public class ExpandBean implements Serializable {

    /**
     * Default Java serialization writes every field, including the nested beans and every list
     * element, so each element type must itself be serializable or writing this bean fails.
     */
    private List<BannerBean> banners;
    private RecommendBean recommend;
    private List<ExpandUnitBean> all_read;
    private List<ListBeanXX> list;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<ExpandUnitBean> getAll_read() {
        return all_read;
    }

    public void setAll_read(List<ExpandUnitBean> all_read) {
        this.all_read = all_read;
    }

    public List<ListBeanXX> getList() {
        return list;
    }

    public void setList(List<ListBeanXX> list) {
        this.list = list;
    }

    public static class RecommendBean implements Serializable {

        /**
         * count is kept exactly as set and is not derived from the size of list.
         */
        private int id;
        private String title;
        private String sub_title;
        private int count;
        private List<AVBean> list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<AVBean> getList() {
            return list;
        }

        public void setList(List<AVBean> list) {
            this.list = list;
        }
    }

    public static class ListBeanXX implements Serializable {

        private int id;
        private String name;
        private List<ExpandUnitBean> list;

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

        public List<ExpandUnitBean> getList() {
            return list;
        }

        public void setList(List<ExpandUnitBean> list) {
            this.list = list;
        }
    }
}
