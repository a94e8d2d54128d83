/*
 * Describes one item with an int type, a name, a url, a cover, an int position and a nested holder
 * of a single id. Values pass through unchanged, and none are validated.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {

    /**
     * type and position are plain ints that default to 0 when unset, and no allowed range is
     * enforced here.
     */
    private int type;
    private String name;
    private String url;
    private String cover;
    private int position;
    /**
     * request_data stays null until set, so callers must check it before calling getId on it.
     */
    private RequestDataBean request_data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RequestDataBean getRequest_data() {
        return request_data;
    }

    public void setRequest_data(RequestDataBean request_data) {
        this.request_data = request_data;
    }

    /**
     * Static nested holder with only an id. It is Serializable so the outer object can be
     * serialized with it attached.
     */
    public static class RequestDataBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
