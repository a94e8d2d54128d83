/*
 * Holds one listening unit as plain getters and setters: a count, a text value named fraction, and
 * a list of ListBean sections. Each section pairs a title, audio path and transcript with its
 * OldTopicBean sub-questions and one is_right flag. Both classes implement Serializable, so the
 * whole unit can be written out in one piece, but that succeeds only if OldTopicBean and the list
 * implementations are serializable too.
 */
package com.miteren.koudai.englishmodels.listenprictice.bean;

import com.miteren.koudai.Bean.OldTopicBean;

import java.io.Serializable;
import java.util.List;

/**
 * 英语听力训练一个单元：每个大题一段音频和原文，下面若干小题（做题、结果、解析共用）
 */
public class EnListenPricticeListBean implements Serializable {

    /**
     * Set separately from list; nothing here keeps it equal to list.size().
     */
    private int total;
    private String fraction;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String title;
        private String audio_path;
        private String content; //听力原文
        /**
         * One flag for the whole section rather than one per sub-question; it stays false until
         * set.
         */
        private boolean is_right;
        private List<OldTopicBean> topic_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAudio_path() {
            return audio_path;
        }

        public void setAudio_path(String audio_path) {
            this.audio_path = audio_path;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public void setIs_right(boolean is_right) {
            this.is_right = is_right;
        }

        public List<OldTopicBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<OldTopicBean> topic_list) {
            this.topic_list = topic_list;
        }
    }
}
