/*
 * The message list (us/get_message_list): each message has a title, a time, a read flag and the
 * page shown when it is opened.
 */
package com.miteren.koudai.personcenter.mymessage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the message list in one object. list stays null until set and is returned as stored, so a
 * null list and an empty list each reach the caller as they are.
 */
public class MessageBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so each item is serializable by itself without carrying an outer MessageBean. No
     * serialVersionUID is declared, so changing its fields changes the computed one.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String title;
        /**
         * Kept as the raw string; nothing here parses or formats the time.
         */
        private String create_time;
        /**
         * False until set, so a message with no read flag reads as unread.
         */
        private boolean have_read;
        private String html_path;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isHave_read() {
            return have_read;
        }

        public void setHave_read(boolean have_read) {
            this.have_read = have_read;
        }

        public String getHtml_path() {
            return html_path;
        }

        public void setHtml_path(String html_path) {
            this.html_path = html_path;
        }
    }
}
