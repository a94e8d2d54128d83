/*
 * Holds a course-video response: a synopsis text plus a list of video entries, each with name,
 * path, duration and three independent boolean flags that callers can read and flip. It carries
 * data only and has no logic; both the outer class and the nested entry implement Serializable so
 * instances can be passed whole.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class VideoPlayingBean implements Serializable {

    private String synopsis;
    /**
     * Stays null until setList is called, so readers must check it before iterating.
     */
    private List<ListBean> list;

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One video entry; a fresh instance has duration 0 and all three flags false until the
     * matching setters run.
     */
    public static class ListBean implements Serializable {

        private String name;
        private String video_path;
        /**
         * Stored as a plain int with no unit conversion here.
         */
        private int duration;
        private boolean is_open;
        private boolean is_read;
        private boolean is_check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVideo_path() {
            return video_path;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
