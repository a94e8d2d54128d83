/*
 * One course as a list item: id, name, learner count and cover, with plain getters and setters and
 * no checks. It is Serializable and is shared by the sub-category lists and
 * ExcCourseseLessonListBean.
 */
package com.miteren.koudai.excellentcoursesmodel.bean;

import java.io.Serializable;

/**
 * 精品课程（列表中的一门课）
 */
public class ExcCourseseLessonBean implements Serializable {

    private int id;
    private String name;
    private int people;//学习人数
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

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
