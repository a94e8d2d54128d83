/*
 * Holds the reading list reply: a total, the current difficulty, and groups that each have a name
 * and their articles. Each article carries an id, a title, score text, a seconds count and an open
 * flag. Getters and setters only; nothing is checked or computed.
 */
package com.miteren.koudai.englishmodels.enreadingprictice.bean;

import java.util.List;

/**
 * 阅读训练（写作训练）首页：当前难度，分组列表，每组下的文章
 */
public class EnReadingPricticeListBean {

    /**
     * Kept as sent; nothing here ties it to the sizes of the lists.
     */
    private int total;
    private DifficultyBean difficulty;
    /**
     * The outer list of groups; each ListBeanX nests its own articles.
     */
    private List<ListBeanX> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DifficultyBean getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(DifficultyBean difficulty) {
        this.difficulty = difficulty;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One named group; its list holds ListBean articles.
     */
    public static class ListBeanX {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String title;
            /**
             * The score is text, in the same form as fraction in EnReadingPricticeDetailBean.
             */
            private String fraction;
            /**
             * An int count. Its name matches the "second" field the test screen submits with
             * elapsed seconds.
             */
            private int second;
            /**
             * Read through isIs_open, a getter name built from the field name.
             */
            private boolean is_open;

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

            public String getFraction() {
                return fraction;
            }

            public void setFraction(String fraction) {
                this.fraction = fraction;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public boolean isIs_open() {
                return is_open;
            }

            public void setIs_open(boolean is_open) {
                this.is_open = is_open;
            }
        }
    }
}
