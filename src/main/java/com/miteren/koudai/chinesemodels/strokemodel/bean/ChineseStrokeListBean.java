/*
 * A book's stroke-practice lessons by unit (chinese/get_chinese_exercise/): each unit's name and
 * lessons, a lesson's id, name, number of characters and open (1 = locked for non-VIP users).
 */
package com.miteren.koudai.chinesemodels.strokemodel.bean;

import java.util.List;

public class ChineseStrokeListBean {
    /**
     * The book's units in order; null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One unit: its name and its lessons.
     */
    public static class ListBean {
        private String name;
        /**
         * Null until set, so a caller iterating it must check for null.
         */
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
         * One lesson in the unit's list.
         */
        public static class LessonListBean {
            private int id;
            private String name;
            private int number;
            /**
             * An int flag compared by value, separate from the boolean is_open below.
             */
            private int open;
            /**
             * Has a getter but no setter, so code using this class can only read it.
             */
            private boolean is_open;
            /**
             * A flag with both getter and setter, read through isSeclet and changed through
             * setSeclet.
             */
            private boolean seclet;

            public boolean isIs_open() {
                return is_open;
            }

            public boolean isSeclet() {
                return seclet;
            }

            public void setSeclet(boolean seclet) {
                this.seclet = seclet;
            }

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

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getOpen() {
                return open;
            }

            public void setOpen(int open) {
                this.open = open;
            }
        }
    }
}
