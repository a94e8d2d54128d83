/*
 * Serializable data holders for poem categories and their poems, read and written through plain
 * getters and setters. A ChineseCategoryPoetryBean holds a category's name, its count as a string,
 * an expand flag and its poems as ListBean items. Each ListBean is one poem: its id, title,
 * author, read flag, and the audio and lyric paths the playing screen loads. Every nested level is
 * Serializable, so a List of ListBean can travel as the player's "mDatas" intent extra.
 */
package com.miteren.koudai.chinesemodels.shicimodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 中华古诗分类下的古诗
 */
public class ChineseCategoryPoetryTotalBean implements Serializable {
    /**
     * 一个古诗分类：分类名、首数、展开状态和分类下的古诗（chinese/poetry/search 也回这个形状）
     */
    public static class ChineseCategoryPoetryBean implements Serializable {

        private String name;
        /**
         * A string, not a number, so the value is only displayed and never used in arithmetic.
         */
        private String num;
        private boolean expand;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * The player builds the recording file name from this id, so poems sharing an id share
             * one recording.
             */
            private int id;
            private String title;
            private String author;
            private boolean is_read;
            private String audio_path;
            /**
             * A null or empty value means the player shows no lyrics.
             */
            private String lrc_path;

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

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public void setIs_read(boolean is_read) {
                this.is_read = is_read;
            }

            public String getAudio_path() {
                return audio_path;
            }

            public void setAudio_path(String audio_path) {
                this.audio_path = audio_path;
            }

            public String getLrc_path() {
                return lrc_path;
            }

            public void setLrc_path(String lrc_path) {
                this.lrc_path = lrc_path;
            }
        }
    }
}
