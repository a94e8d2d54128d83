/*
 * Holds the words of one challenge level as ListBean entries. Each entry keeps the word data from
 * the response next to two writing-result fields. Only the entries, not the wrapper, are
 * Serializable, and the list stays null until setList runs.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 单个关卡的字词（chinese/word_through/get_info）；isTrue 和 word_path 是本地记下的书写结果
 */
public class ChallengeWordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String word;
        private String pinyin;
        private String audio;
        /**
         * Stays null until setWord_path is called, so any reader of a word with no recorded result
         * must allow for null.
         */
        private String word_path;
        /**
         * Starts false, so a word with no recorded result reads as false from isTrue(); only
         * setTrue changes it.
         */
        private boolean isTrue;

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

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getWord_path() {
            return word_path;
        }

        public void setWord_path(String word_path) {
            this.word_path = word_path;
        }

        public boolean isTrue() {
            return isTrue;
        }

        public void setTrue(boolean isTrue) {
            this.isTrue = isTrue;
        }
    }
}
