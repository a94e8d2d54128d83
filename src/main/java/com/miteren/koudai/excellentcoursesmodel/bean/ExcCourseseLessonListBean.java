/*
 * Wraps one list of ExcCourseseLessonBean courses, Serializable like its items, and null until
 * set.
 */
package com.miteren.koudai.excellentcoursesmodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 子分类下的精品课程列表
 */
public class ExcCourseseLessonListBean implements Serializable {

    private List<ExcCourseseLessonBean> list;

    public List<ExcCourseseLessonBean> getList() {
        return list;
    }

    public void setList(List<ExcCourseseLessonBean> list) {
        this.list = list;
    }
}
