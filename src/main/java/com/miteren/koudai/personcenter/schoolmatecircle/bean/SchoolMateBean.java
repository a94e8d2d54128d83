/*
 * A schoolmate-circle post: its author (nickname, avatar, VIP flag), time, subject text and
 * cover image.
 */
package com.miteren.koudai.personcenter.schoolmatecircle.bean;

import java.io.Serializable;

/**
 * Serializable, and UserBean is too, so a post can be written together with its author. Any string
 * that is never set stays null.
 */
public class SchoolMateBean implements Serializable {

    private String commit_time;
    private String subject;
    private String image;
    /**
     * Null until setUser runs, so reading the author's nickname, avatar or VIP flag needs a null
     * check first.
     */
    private UserBean user;

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean implements Serializable {

        private String nickname;
        private String avatar;
        /**
         * Defaults to false until setIs_vip is called.
         */
        private boolean is_vip;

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

        /**
         * A boolean getter takes the form is plus the capitalised field name, which is why the
         * prefix appears twice; bean introspection derives the property name is_vip from it.
         */
        public boolean isIs_vip() {
            return is_vip;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }
    }
}
