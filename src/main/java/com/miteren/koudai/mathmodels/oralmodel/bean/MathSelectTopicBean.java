/*
 * Models a two-level tree of units and their lessons. The outer list holds ListBean units, each
 * with a name and a lesson_list of LessonListBean entries; each entry carries an id, name,
 * topic_number and test_number. All three levels are Serializable, so the whole tree or a single
 * lesson can be passed between screens. Every list is returned as stored and may be null.
 */
package com.miteren.koudai.mathmodels.oralmodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 口算单元与知识点（math/oral/get_unit_list）
 */
public class MathSelectTopicBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String name;
        private List<LessonListBean> lesson_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public void setLesson_list(List<LessonListBean> lesson_list) {
            this.lesson_list = lesson_list;
        }

        /**
         * Static nested class, so instances exist without a ListBean and are referred to elsewhere
         * as MathSelectTopicBean.ListBean.LessonListBean. Its int fields default to 0 when a value
         * is never set.
         */
        public static class LessonListBean implements Serializable {

            private int id;
            private String name;
            private int topic_number;
            private int test_number;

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

            public int getTopic_number() {
                return topic_number;
            }

            public void setTopic_number(int topic_number) {
                this.topic_number = topic_number;
            }

            public int getTest_number() {
                return test_number;
            }

            public void setTest_number(int test_number) {
                this.test_number = test_number;
            }

        }
    }
}
