/*
 * Holds one ranking row: an id, a uid, an is_attention flag, a name, an avatar string and an int
 * fraction, all stored as given.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class RankBean implements Serializable {

    /**
     * id and uid are separate ints, and the bean does not relate one to the other.
     */
    private int id;
    private int uid;
    private boolean is_attention;
    private String name;
    private String avatar;
    /**
     * No range is enforced on fraction, and it reads as 0 when it was never set.
     */
    private int fraction;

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

    public boolean isIs_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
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

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }
}
