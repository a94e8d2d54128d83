/*
 * Carries an int fraction and topic_list, whose entries each hold an int id and topic_type, title
 * and stem strings, three string lists (file_list, options_list, true_result), a test_result
 * string, a parsing_path string and an is_right flag.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class DoAnswerResultBean implements Serializable {

    /**
     * fraction is stored apart from topic_list; nothing here sums the entries into it.
     */
    private int fraction;
    private List<TopicListBean> topic_list;

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    public static class TopicListBean implements Serializable {

        private int id;
        /**
         * topic_type is a bare int with no fixed set of values here, and it reads as 0 when unset.
         */
        private int topic_type;
        private String title;
        private String stem;
        /**
         * The three lists stay null when never set, so a loop over one needs a null check first.
         */
        private List<String> file_list;
        private List<String> options_list;
        /**
         * true_result is a List of strings while test_result is a single String, so comparing them
         * needs a conversion that this class does not perform.
         */
        private List<String> true_result;
        private String test_result;
        private String parsing_path;
        /**
         * is_right is stored, not computed here from true_result and test_result, so it can
         * disagree with them.
         */
        private boolean is_right;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopic_type() {
            return topic_type;
        }

        public void setTopic_type(int topic_type) {
            this.topic_type = topic_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public List<String> getFile_list() {
            return file_list;
        }

        public void setFile_list(List<String> file_list) {
            this.file_list = file_list;
        }

        public List<String> getOptions_list() {
            return options_list;
        }

        public void setOptions_list(List<String> options_list) {
            this.options_list = options_list;
        }

        public List<String> getTrue_result() {
            return true_result;
        }

        public void setTrue_result(List<String> true_result) {
            this.true_result = true_result;
        }

        public String getTest_result() {
            return test_result;
        }

        public void setTest_result(String test_result) {
            this.test_result = test_result;
        }

        public String getParsing_path() {
            return parsing_path;
        }

        public void setParsing_path(String parsing_path) {
            this.parsing_path = parsing_path;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public void setIs_right(boolean is_right) {
            this.is_right = is_right;
        }
    }
}
