/*
 * Holds a word-unit list whose entries carry a word, its Chinese meaning, phonetic, sound path,
 * example sentence with translation and sound, image, the user's answer, a score and several
 * boolean flags. It has no logic, so any rule linking the flags is kept by the code that sets
 * them.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class WordUnitBean implements Serializable {

    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One word entry; a fresh instance has id and score 0, all string fields null and every flag
     * false until the matching setter runs.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String word;
        private String chinese;
        private String phonetic;
        private String sound_path;
        private String sentence;
        private String sentence_chinese;
        private String sentence_sound_path;
        private String image_path;
        /**
         * Null until an answer is recorded, so comparisons against word must handle null.
         */
        private String my_answer;
        /**
         * Plain int with no range check, so any value passed to setScore is kept as given.
         */
        private int score;
        /**
         * select and is_select are two separate fields; setting one leaves the other unchanged, so
         * code must read the same one it writes.
         */
        private boolean select;
        private boolean is_select;
        /**
         * is_check, is_right and is_strange are independent booleans; nothing here forces is_right
         * to false when is_check is false.
         */
        private boolean is_check;
        private boolean is_right;
        private boolean is_strange;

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

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public String getSound_path() {
            return sound_path;
        }

        public void setSound_path(String sound_path) {
            this.sound_path = sound_path;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public String getSentence_chinese() {
            return sentence_chinese;
        }

        public void setSentence_chinese(String sentence_chinese) {
            this.sentence_chinese = sentence_chinese;
        }

        public String getSentence_sound_path() {
            return sentence_sound_path;
        }

        public void setSentence_sound_path(String sentence_sound_path) {
            this.sentence_sound_path = sentence_sound_path;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getMy_answer() {
            return my_answer;
        }

        public void setMy_answer(String my_answer) {
            this.my_answer = my_answer;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public void setIs_right(boolean is_right) {
            this.is_right = is_right;
        }

        public boolean isIs_strange() {
            return is_strange;
        }

        public void setIs_strange(boolean is_strange) {
            this.is_strange = is_strange;
        }
    }
}
