package com.miteren.koudai.Bean;

import java.io.Serializable;

/**
 * Holds version, is_force, content and url values, which are stored and returned without checks.
 */
public class UpdateBean implements Serializable {

    /**
     * version is a String, so any ordering of versions needs parsing outside this class.
     */
    private String version;
    /**
     * Defaults to false when it was never set.
     */
    private boolean is_force;
    private String content;
    /**
     * Stored as a plain String and not validated as a URL.
     */
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
