/*
 * Holds one record of user fields and counters. These are id, nickname, avatar, phone, an
 * expires_date string and rank. It also holds is_us and is_vip flags, sign_in_total,
 * new_message_number, click_to_read, attention_number and integral. Each field is read and written
 * independently, and no method derives one value from another.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class UserDataBean implements Serializable {

    private int id;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * expires_date is a String. is_vip is not computed from it, so the two can disagree unless
     * both are set together.
     */
    private String expires_date;
    private int rank;
    /**
     * is_us and is_vip both default to false when a bean is built without setting them.
     */
    private boolean is_us;
    private boolean is_vip;
    /**
     * The int counters sign_in_total, new_message_number, attention_number and integral default to
     * 0 and accept any int, negatives included.
     */
    private int sign_in_total;
    private int new_message_number;
    /**
     * click_to_read is an independent flag, false by default.
     */
    private boolean click_to_read;
    private int attention_number;
    private int integral;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public boolean isIs_us() {
        return is_us;
    }

    public void setIs_us(boolean is_us) {
        this.is_us = is_us;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public int getSign_in_total() {
        return sign_in_total;
    }

    public void setSign_in_total(int sign_in_total) {
        this.sign_in_total = sign_in_total;
    }

    public int getNew_message_number() {
        return new_message_number;
    }

    public void setNew_message_number(int new_message_number) {
        this.new_message_number = new_message_number;
    }

    public boolean isClick_to_read() {
        return click_to_read;
    }

    public void setClick_to_read(boolean click_to_read) {
        this.click_to_read = click_to_read;
    }

    public int getAttention_number() {
        return attention_number;
    }

    public void setAttention_number(int attention_number) {
        this.attention_number = attention_number;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
