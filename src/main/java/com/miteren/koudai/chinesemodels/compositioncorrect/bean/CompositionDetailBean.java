/*
 * Holds the detail of one composition as a plain data object: the composition itself, whether the
 * current user has liked it, and the list of likers. The nested CompositionBean carries the
 * composition's text, counts, review state and image paths. Inside this class the simple name
 * CompositionBean refers to that nested class, not to the top-level bean of the same name that the
 * adapters import. Every member is a private field with a plain getter and setter that does no
 * checks, so each value is whatever was last set.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.bean;

import java.util.List;

/**
 * 习作详情实体类
 */

public class CompositionDetailBean {

    private CompositionBean composition;  //习作详情
    /**
     * Defaults to false, so a detail object whose field was never set reads as not liked.
     */
    private boolean is_awesome;  //是否点赞，true-已点赞，false-未点赞
    /**
     * Null until set, so callers must handle a missing list as well as an empty one.
     */
    private List<AwesomeBean> awesome_list;  //点赞列表

    public CompositionBean getComposition() {
        return composition;
    }

    public void setComposition(CompositionBean composition) {
        this.composition = composition;
    }

    /**
     * The getter keeps the whole field name after its is prefix, which gives isIs_awesome.
     */
    public boolean isIs_awesome() {
        return is_awesome;
    }

    public void setIs_awesome(boolean is_awesome) {
        this.is_awesome = is_awesome;
    }

    public List<AwesomeBean> getAwesome_list() {
        return awesome_list;
    }

    public void setAwesome_list(List<AwesomeBean> awesome_list) {
        this.awesome_list = awesome_list;
    }

    /**
     * Because it is static, it can be created without an enclosing CompositionDetailBean.
     */
    public static class CompositionBean {
        private String author;  //作者
        private int awesome_number;  //总计收到的点赞
        private int background;
        private String comment;  //评语
        private String commit_time;  //提交时间
        private String content;  //习作内容
        private int id;  //id
        private boolean is_selected;  //是否选中，true-选中，false-没选中
        private String name;  //题目
        private int read_number;  //阅读数
        /**
         * As an int this defaults to 0, which the scale above reads as pending review when no
         * value has been set.
         */
        private int review_status;  //审核状态，0-待审核，1-已通过，2-未通过
        private int uid;  //uid
        private int word_number;  //总字数
        /**
         * Null until set. getContent_path returns the same list object that was passed to
         * setContent_path, since neither method copies it.
         */
        private List<String> content_path;  //图片

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getAwesome_number() {
            return awesome_number;
        }

        public void setAwesome_number(int awesome_number) {
            this.awesome_number = awesome_number;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRead_number() {
            return read_number;
        }

        public void setRead_number(int read_number) {
            this.read_number = read_number;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getWord_number() {
            return word_number;
        }

        public void setWord_number(int word_number) {
            this.word_number = word_number;
        }

        public List<String> getContent_path() {
            return content_path;
        }

        public void setContent_path(List<String> content_path) {
            this.content_path = content_path;
        }

    }


}
