/*
 * Nests a topic list in which each TopicListBean pairs a TopicTypeBean with a ContentBean. The
 * TopicTypeBean holds an int type, and the ContentBean holds a list of file paths and a parsing
 * string. Every level only stores references, so any level may be null when it was never set.
 * Callers must check each level before going deeper.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class SpecialTestResultBean implements Serializable {

    private List<TopicListBean> topic_list;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    public static class TopicListBean implements Serializable {

        /**
         * topic_type wraps its int in an object, so getTopic_type() must be non-null before the
         * type can be read. content works the same way.
         */
        private TopicTypeBean topic_type;
        private ContentBean content;

        public TopicTypeBean getTopic_type() {
            return topic_type;
        }

        public void setTopic_type(TopicTypeBean topic_type) {
            this.topic_type = topic_type;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class TopicTypeBean implements Serializable {

            /**
             * Any int is accepted for type, and it reads as 0 when it was never set.
             */
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class ContentBean implements Serializable {

            /**
             * file_path may be null or empty, and the bean holds no count or index into it.
             */
            private List<String> file_path;
            private String parsing;

            public List<String> getFile_path() {
                return file_path;
            }

            public void setFile_path(List<String> file_path) {
                this.file_path = file_path;
            }

            public String getParsing() {
                return parsing;
            }

            public void setParsing(String parsing) {
                this.parsing = parsing;
            }
        }
    }
}
