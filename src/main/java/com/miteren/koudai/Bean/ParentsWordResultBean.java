/*
 * Holds one word result: an id, a commit_time string, int time and fraction, and a word_list of
 * WordListBean entries. Each entry carries a word's text, phonetic, sound, sentence and image
 * paths plus bold and is_right flags. The class only stores values: getters return the stored
 * references and setters replace them, so word_list is shared with callers.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class ParentsWordResultBean {

    private int id;
    /**
     * commit_time stays a raw string, and no parsing or format check happens here.
     */
    private String commit_time;
    /**
     * time and fraction are ints defaulting to 0, so a value never set and an actual 0 look the
     * same.
     */
    private int time;
    private int fraction;
    private List<WordListBean> word_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public List<WordListBean> getWord_list() {
        return word_list;
    }

    public void setWord_list(List<WordListBean> word_list) {
        this.word_list = word_list;
    }

    /**
     * Each WordListBean stands alone; its id is separate from the outer result's id, and nothing
     * here relates the two.
     */
    public static class WordListBean {

        private int id;
        private String word;
        private String chinese;
        private String phonetic;
        private String sound_path;
        /**
         * bold and is_right default to false when never set.
         */
        private boolean bold;
        /**
         * The three sentence fields are stored independently; any of them may be null while the
         * others are set.
         */
        private String sentence;
        private String sentence_sound_path;
        private String sentence_chinese;
        private String image_path;
        private boolean is_right;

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

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public String getSentence_sound_path() {
            return sentence_sound_path;
        }

        public void setSentence_sound_path(String sentence_sound_path) {
            this.sentence_sound_path = sentence_sound_path;
        }

        public String getSentence_chinese() {
            return sentence_chinese;
        }

        public void setSentence_chinese(String sentence_chinese) {
            this.sentence_chinese = sentence_chinese;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public void setIs_right(boolean is_right) {
            this.is_right = is_right;
        }
    }
}
