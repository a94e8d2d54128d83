/*
 * Pairs an int total with a list of LessonListBean entries. Each entry holds an id, a name, an
 * is_todo flag and an int fraction.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class TestLessonListBean implements Serializable {

    /**
     * total is set separately from list, and nothing ties it to list.size(), so the two can
     * differ.
     */
    private int total;
    private List<LessonListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LessonListBean> getList() {
        return list;
    }

    public void setList(List<LessonListBean> list) {
        this.list = list;
    }

    public static class LessonListBean implements Serializable {

        private int id;
        private String name;
        private boolean is_todo;
        /**
         * fraction reads as 0 when it was never set, and no range is checked.
         */
        private int fraction;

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

        public boolean isIs_todo() {
            return is_todo;
        }

        public void setIs_todo(boolean is_todo) {
            this.is_todo = is_todo;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }
    }
}
