/*
 * Word questions of a unit practice or of the word self-test: each question (ListBean) has a type
 * (1 look at the word and choose the picture, 2 listen and choose the picture), a title and
 * content, the word's id (wid, the right option) and sound, a difficulty, the picture options and
 * the option the user chose (my_choose_id, 0 while unanswered).
 */
package com.miteren.koudai.englishmodels.englishwordprictice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a named set of word questions. It is Serializable together with its nested ListBean and
 * OptionsBean, so the whole tree can go into an Intent or Bundle.
 */
public class EnWordPricticeBean implements Serializable {

    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One question of the set. type selects which of the two picture-choice forms it is shown as,
     * and sound_path is the audio used by the listening form.
     */
    public static class ListBean implements Serializable {
        private int id;
        private int type;//1 看词选图 2 听音选图
        private String title;
        private String content;
        private int wid;//正确单词（选项）ID
        private String sound_path;
        private int difficulty;
        /**
         * Compared with wid to judge the answer: for example, wid 12 and my_choose_id 12 is right,
         * and 7 is wrong. Because 0 stands for unanswered, an option id of 0 could not be told
         * apart from no choice.
         */
        private int my_choose_id;
        private List<OptionsBean> options;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getWid() {
            return wid;
        }

        public void setWid(int wid) {
            this.wid = wid;
        }

        public String getSound_path() {
            return sound_path;
        }

        public void setSound_path(String sound_path) {
            this.sound_path = sound_path;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getMy_choose_id() {
            return my_choose_id;
        }

        public void setMy_choose_id(int my_choose_id) {
            this.my_choose_id = my_choose_id;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * One picture choice. Its id is the value that wid and my_choose_id refer to.
         */
        public static class OptionsBean implements Serializable {
            private int id;
            private String option;//图片路径
            private boolean is_select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
