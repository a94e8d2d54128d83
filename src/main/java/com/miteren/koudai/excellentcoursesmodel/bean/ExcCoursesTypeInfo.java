/*
 * Holds a course type's page data: a list of BannerBean carousel items and a list of ListBeanX
 * sub-categories. Each sub-category has an id, title, sub_title, a banner string and its own list
 * of ExcCourseseLessonBean courses. All classes implement Serializable, so the whole tree can be
 * written out, provided BannerBean is serializable as well.
 */
package com.miteren.koudai.excellentcoursesmodel.bean;

import com.miteren.koudai.Bean.BannerBean;

import java.io.Serializable;
import java.util.List;

/**
 * 精品课类型信息：轮播图和各子分类
 */
public class ExcCoursesTypeInfo implements Serializable {

    private List<BannerBean> banners;
    private List<ListBeanX> list;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX implements Serializable {

        private int id;
        private String title;
        private String sub_title;
        private String banner;
        /**
         * Uses the same course type as ExcCourseseLessonListBean, so items from either source
         * carry the same fields.
         */
        private List<ExcCourseseLessonBean> list;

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

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public List<ExcCourseseLessonBean> getList() {
            return list;
        }

        public void setList(List<ExcCourseseLessonBean> list) {
            this.list = list;
        }
    }
}
