/*
 * A class (team): its number (id), name, member counts and the share link. Passed between the
 * create screens as a Serializable extra.
 */
package com.miteren.koudai.personcenter.myclass.bean;

import java.io.Serializable;

public class TeamBean implements Serializable {

    private int id;
    private String name;
    private int people_number;
    private int user_count;
    private String share_url;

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

    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
