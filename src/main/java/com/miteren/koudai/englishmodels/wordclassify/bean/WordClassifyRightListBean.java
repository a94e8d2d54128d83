/*
 * The words of one category (english/word/type/get_info) or of a search (english/word/type/search):
 * each with its text, Chinese meaning, picture and sound.
 */
package com.miteren.koudai.englishmodels.wordclassify.bean;

import java.util.List;

/**
 * Plain holder filled from a response; a category listing and a search result share this one
 * shape.
 */
public class WordClassifyRightListBean {

    /**
     * Stays null if never set, so callers should check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id is an int, so an unset id reads as 0.
         */
        private int id;
        private String word;
        private String chinese;
        /**
         * image_path and sound_path are kept as the strings given; nothing here checks or resolves
         * them.
         */
        private String image_path;
        private String sound_path;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getSound_path() {
            return sound_path;
        }

        public void setSound_path(String sound_path) {
            this.sound_path = sound_path;
        }
    }
}
