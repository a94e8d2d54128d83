/*
 * Holds account fields: id, token, nickname, phone, avatar, an expires_date string and an int
 * rank, each stored exactly as given.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    private int id;
    /**
     * The token is stored and returned as-is; this class never inspects, trims or clears it.
     */
    private String token;
    private String nickname;
    private String phone;
    private String avatar;
    /**
     * expires_date is kept as a String, so no date parsing or expiry check happens in this bean.
     */
    private String expires_date;
    /**
     * rank is an int with no range check, and it reads as 0 when it was never set.
     */
    private int rank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExpires_date() {
        return expires_date;
    }

    public void setExpires_date(String expires_date) {
        this.expires_date = expires_date;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
