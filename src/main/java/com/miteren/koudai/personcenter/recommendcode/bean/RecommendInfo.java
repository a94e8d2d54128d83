/*
 * The invite information: the user's own invite code, the code they joined with, the rules text,
 * how many friends they invited and the free VIP days earned, the share content and the list of
 * invited members.
 */
package com.miteren.koudai.personcenter.recommendcode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field keeps its Java default until a setter runs: the two ints read 0 and the strings,
 * share and list read null. It implements Serializable, and so do both nested types, so a whole
 * object with its share and list beans can be written as one unit.
 */
public class RecommendInfo implements Serializable {

    private String user_code;
    private String recommend_code;
    private String introduce;
    /**
     * A plain int, so a value that was never set and a real count of zero both read as 0 and
     * cannot be told apart.
     */
    private int total;
    private int total_day;
    /**
     * Null until setShare is called, so any code that reads the title, link or image must check it
     * first.
     */
    private ShareBean share;
    /**
     * setList keeps the caller's own list rather than a copy, and getList hands back that same
     * list. A change made through either side shows in both.
     */
    private List<ListBean> list;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal_day() {
        return total_day;
    }

    public void setTotal_day(int total_day) {
        this.total_day = total_day;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing RecommendInfo.
     * All four strings are null until they are set.
     */
    public static class ShareBean implements Serializable {

        private String title;
        private String sub_title;
        private String share_url;
        private String share_image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }
    }

    /**
     * One row per entry in the list. commit_time stays a String, so any parsing or sorting by time
     * is left to the code that shows the rows.
     */
    public static class ListBean implements Serializable {

        private String nickname;
        private String avatar;
        private String commit_time;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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
    }
}
