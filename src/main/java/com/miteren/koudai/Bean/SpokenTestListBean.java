/*
 * Wraps a lesson_list of LessonListBean entries, each with an id, a name and an int mode.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class SpokenTestListBean implements Serializable {

    /**
     * Null until it is set. getLesson_list returns the very list that was passed to the setter.
     */
    private List<LessonListBean> lesson_list;

    public List<LessonListBean> getLesson_list() {
        return lesson_list;
    }

    public void setLesson_list(List<LessonListBean> lesson_list) {
        this.lesson_list = lesson_list;
    }

    public static class LessonListBean implements Serializable {

        private int id;
        private String name;
        /**
         * mode is a bare int with no named constants or checks here, and it reads as 0 when it was
         * never set.
         */
        private int mode;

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

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
