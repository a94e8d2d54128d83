/*
 * Carries a count and a list of entries, where each entry holds an int id, a name and an avatar
 * string, all as plain mutable fields.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class FriendBean implements Serializable {

    /**
     * total is stored separately from list, so nothing keeps it equal to list.size(). It stays 0
     * until setTotal is called.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry type. It implements Serializable itself because Java serialization needs
     * every object in the list to be serializable.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String avatar;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
