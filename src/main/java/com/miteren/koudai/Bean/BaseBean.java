/*
 * Wraps a response as an int code, a nested StatusInfoBean holding a message string, and data kept
 * as a raw String rather than a typed object, so any structured payload in it needs separate
 * parsing.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private int code;
    /**
     * statusInfo stays null until it is set, so getStatusInfo().getMessage() throws
     * NullPointerException in that case.
     */
    private StatusInfoBean statusInfo;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class StatusInfoBean implements Serializable {

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
