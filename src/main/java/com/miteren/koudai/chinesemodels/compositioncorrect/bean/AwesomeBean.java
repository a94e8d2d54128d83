/*
 * Holds one user who liked a contributed composition: id, nickname, avatar, number of
 * contributions and a rank. Each has a getter and setter and there is no other logic.
 * AwesomeListBean wraps a list of these.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.bean;

/**
 * 投稿作文详情中的点赞用户
 */
public class AwesomeBean {

    private int id;  //用户 uid
    private String name;  //昵称
    private String avatar;  //头像
    private int count;  //已投稿篇数
    private int rank;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
