/*
 * Holds WeChat user data: nickname, avatar image URL and unionid, with plain getters and setters.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class WeChatDataBean implements Serializable {

    private String nickname;
    private String headimgurl;
    /**
     * Null until set, so callers keying on it must check for null.
     */
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
