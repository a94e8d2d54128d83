/*
 * Minimal holder for one message string, which is null until set.
 */
package com.miteren.koudai.Bean;

public class BaseStringBean {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
