/*
 * Holds a list of records, each with an int feedback_type, content, result and image strings, and
 * a boolean status; the outer and nested classes are both Serializable.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackRecordBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * feedback_type is a bare int with no fixed set of values here.
         */
        private int feedback_type;
        private String content;
        /**
         * status is a boolean, so it holds only two states, and it reads as false when unset.
         */
        private boolean status;
        private String result;
        /**
         * image is a single String, so each record holds at most one image value.
         */
        private String image;

        public int getFeedback_type() {
            return feedback_type;
        }

        public void setFeedback_type(int feedback_type) {
            this.feedback_type = feedback_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
