/*
 * Holds the result of the practice-history request as one list of entries. Each ListBean carries
 * an id, lesson_name, ture_topic_number, topic_total and create_time, with create_time kept as an
 * unparsed String. The outer class and the nested type are Serializable, so records can be written
 * with Java serialization, for example as an Intent extra.
 */
package com.miteren.koudai.mathmodels.oralmodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 口算练习记录（math/oral/get_history_list）
 */
public class MathOralRecordBean implements Serializable {

    /**
     * Stays null until setList is called. getList returns it as is, so callers must handle a null
     * or empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String lesson_name;
        /**
         * ture_topic_number and topic_total are separate ints, and nothing checks that the first
         * is at most the second. Any ratio built from them must guard against topic_total being 0.
         */
        private int ture_topic_number;
        private int topic_total;
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public int getTure_topic_number() {
            return ture_topic_number;
        }

        public void setTure_topic_number(int ture_topic_number) {
            this.ture_topic_number = ture_topic_number;
        }

        public int getTopic_total() {
            return topic_total;
        }

        public void setTopic_total(int topic_total) {
            this.topic_total = topic_total;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

    }
}
