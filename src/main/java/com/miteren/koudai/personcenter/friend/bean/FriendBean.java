/*
 * A user found by the friend search (us/search_user): id, nickname, avatar, VIP flag and
 * whether the current user follows them.
 */
package com.miteren.koudai.personcenter.friend.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole object serializes as-is, for example into
 * an Intent extra. No serialVersionUID is declared, so adding or removing a field changes the
 * computed one and older serialized copies no longer read back.
 */
public class FriendBean implements Serializable {

    private int id;
    private String nickname;
    private String avatar;
    private boolean is_vip;
    /**
     * Both flags default to false and id to 0 until set, so an unset bean reads as a non-VIP user
     * who is not followed.
     */
    private boolean is_attention;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isIs_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }
}
