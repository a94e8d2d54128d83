/*
 * Wraps a list of entries, each holding two int ids, an avatar, a name, an int fraction, a commit
 * time kept as text, a count and a boolean flag. Every accessor reads or writes its field
 * directly, with no checks or conversions.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class GoodworksBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        /**
         * uid is a separate int from id, and the two are never compared or linked here.
         */
        private int uid;
        private String avatar;
        private String name;
        /**
         * fraction is an int, so any part after the decimal point cannot be stored.
         * KnowledgePointBean keeps its fraction as a double instead.
         */
        private int fraction;
        /**
         * commit_time is kept as raw text, and no date parsing or format check happens here.
         */
        private String commit_time;
        private int awesome_number;
        /**
         * is_attention defaults to false when never set, which reads the same as an explicit
         * false.
         */
        private boolean is_attention;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public int getAwesome_number() {
            return awesome_number;
        }

        public void setAwesome_number(int awesome_number) {
            this.awesome_number = awesome_number;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }
    }
}
