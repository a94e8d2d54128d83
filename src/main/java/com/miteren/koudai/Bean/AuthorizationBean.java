/*
 * Stores an access key id, an access key secret string and an int second, with plain getters and
 * setters and no checks on any value.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class AuthorizationBean implements Serializable {

    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * second is a primitive int, so an unset value reads as 0.
     */
    private int second;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
