/*
 * Serializable holder for one audio or video item: its id, name, order, cover, and media and lyric
 * paths. It also carries playback state such as accumulated study time and whether the item is
 * playing, finished, expanded, in the middle or last. Plain getters and setters expose every
 * field, with no checks or derived values.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means every field is written with the object, so the list assigned to
 * lrc_content must itself be a serializable List implementation or serialization fails.
 */
public class AVBean implements Serializable {
    private int id;
    private String name;
    private int expand_type;
    private int order;
    private String cover;
    private String video_path;
    private String audio_path;
    private String lrc_path;
    /**
     * Lyric lines held as strings. The getter hands back this same list, not a copy, so edits made
     * through it change the bean.
     */
    private List<String> lrc_content;
    private int study_time;//音视频播放累计时间
    private boolean is_vertical;//是否是竖屏视频
    private boolean is_finish;//当前媒体是否看完
    private boolean is_open;//是否展开页面展示播放状态
    private boolean is_middle;//是否是中间部位 不展示标题和播放时间
    private int duration;
    /**
     * By JavaBeans naming, the accessors isPlaying and setPlaying describe a property called
     * playing, while the field itself is named isPlaying.
     */
    private boolean isPlaying;

    /**
     * Boolean getters put "is" before the whole field name, giving names such as isIs_last.
     */
    public boolean isIs_last() {
        return is_last;
    }

    public void setIs_last(boolean is_last) {
        this.is_last = is_last;
    }

    /**
     * Declared below its accessors, which Java allows; placement in the class does not change
     * behaviour.
     */
    private boolean is_last;

    public boolean isIs_middle() {
        return is_middle;
    }

    public void setIs_middle(boolean is_middle) {
        this.is_middle = is_middle;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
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

    public boolean isIs_vertical() {
        return is_vertical;
    }

    public void setIs_vertical(boolean is_vertical) {
        this.is_vertical = is_vertical;
    }

    public boolean isIs_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public int getStudy_time() {
        return study_time;
    }

    public void setStudy_time(int study_time) {
        this.study_time = study_time;
    }

    public List<String> getLrc_content() {
        return lrc_content;
    }

    public void setLrc_content(List<String> lrc_content) {
        this.lrc_content = lrc_content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExpand_type() {
        return expand_type;
    }

    public void setExpand_type(int expand_type) {
        this.expand_type = expand_type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getAudio_path() {
        return audio_path;
    }

    public void setAudio_path(String audio_path) {
        this.audio_path = audio_path;
    }

    public String getLrc_path() {
        return lrc_path;
    }

    public void setLrc_path(String lrc_path) {
        this.lrc_path = lrc_path;
    }
}
