/*
 * Carries one course's detail as plain fields with getters and setters: descriptive text, counts,
 * cover, prices, purchase and collection flags, and a catalog of chapters. Each CatalogBean has a
 * name and a list of AVBean items. Every class here implements Serializable, so the object can be
 * passed whole, which succeeds only if AVBean and the list implementations are serializable too.
 */
package com.miteren.koudai.excellentcoursesmodel.bean;

import com.miteren.koudai.Bean.AVBean;

import java.io.Serializable;
import java.util.List;

/**
 * 精品课程详情：简介和目录
 */
public class ExcCoursesInfo implements Serializable {

    /**
     * Fields that are never set keep Java defaults: numbers are 0, flags false, and text and lists
     * null.
     */
    private int id;
    private String name;
    private String title;
    private String synopsis;
    /**
     * synopsis and synopsis_html are separate strings; setting one does not change the other.
     */
    private String synopsis_html;
    private String grade;
    private int people;
    /**
     * study_progress, course_number and update_course_number are separate ints; nothing here
     * derives one from another or checks their ranges.
     */
    private int study_progress;
    private int course_number;
    private int update_course_number;
    private String cover;
    /**
     * Both prices are whole units of the smallest currency step, so showing 1990 means dividing by
     * 100 to get 19.90.
     */
    private int price;//不是Vip时课程的价格(分)
    private int vip_price;//vip课程价格(分)
    /**
     * is_have and is_collection are independent flags, so a bought course may or may not be
     * collected.
     */
    private boolean is_have;//是否已购买
    private boolean is_collection;
    /**
     * Null until set, so callers should check it before iterating over chapters.
     */
    private List<CatalogBean> catalog;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getSynopsis_html() {
        return synopsis_html;
    }

    public void setSynopsis_html(String synopsis_html) {
        this.synopsis_html = synopsis_html;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getStudy_progress() {
        return study_progress;
    }

    public void setStudy_progress(int study_progress) {
        this.study_progress = study_progress;
    }

    public int getCourse_number() {
        return course_number;
    }

    public void setCourse_number(int course_number) {
        this.course_number = course_number;
    }

    public int getUpdate_course_number() {
        return update_course_number;
    }

    public void setUpdate_course_number(int update_course_number) {
        this.update_course_number = update_course_number;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getVip_price() {
        return vip_price;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    public boolean isIs_have() {
        return is_have;
    }

    public void setIs_have(boolean is_have) {
        this.is_have = is_have;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public List<CatalogBean> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<CatalogBean> catalog) {
        this.catalog = catalog;
    }

    public static class CatalogBean implements Serializable {

        private String name;
        /**
         * Chapter items are typed AVBean.
         */
        private List<AVBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AVBean> getList() {
            return list;
        }

        public void setList(List<AVBean> list) {
            this.list = list;
        }

        /**
         * One lesson with an id, a name, a video path and two times in seconds. The watched share
         * is study_time / duration: for example, 90 of 600 is 15%. A duration of 0 has to be
         * handled before dividing.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String name;
            private String video_path;
            private int study_time;//已学习的秒数
            private int duration;//总时长(秒)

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

            public String getVideo_path() {
                return video_path;
            }

            public void setVideo_path(String video_path) {
                this.video_path = video_path;
            }

            public int getStudy_time() {
                return study_time;
            }

            public void setStudy_time(int study_time) {
                this.study_time = study_time;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
