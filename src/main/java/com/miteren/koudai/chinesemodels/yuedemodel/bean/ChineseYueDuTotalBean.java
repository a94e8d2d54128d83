/*
 * Holds the book list that the reading-with-sound list and search replies are parsed into:
 * ChineseYueDuListBean carries the list, and each ListBean is one book. Every level is
 * Serializable, so the whole list can go into an Intent extra and reach the playing screen.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 悦读有声
 */
public class ChineseYueDuTotalBean implements Serializable {
    /**
     * 悦读有声列表（chinese/listen_book_info, search_listen_book）
     */
    public static class ChineseYueDuListBean implements Serializable {

        /**
         * Null when the reply has no list, so callers check both for null and for size zero before
         * reading it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One book: id, display name, cover image address and the paths of its audio and lyric
         * files, with underscored names kept so a field-name-based JSON parser can fill them.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String name;
            private String cover;
            private String audio_path;
            private String lrc_path;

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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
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
