/*
 * Holds one item with a name, an int name_type, an image path, content text, an audio path, an
 * is_right flag and a list of OldTopicBean topics. Values pass through the accessors unchanged.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class OldComprehensionBean implements Serializable {

    private String name;
    /**
     * name_type is a raw int that defaults to 0, and no allowed values are declared here.
     */
    private int name_type;
    private String image_path;
    private String content;
    private String audio_path;
    private boolean is_right;
    /**
     * topic_list is returned by reference, so adding to or removing from the returned list changes
     * this object's contents.
     */
    private List<OldTopicBean> topic_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getName_type() {
        return name_type;
    }

    public void setName_type(int name_type) {
        this.name_type = name_type;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudio_path() {
        return audio_path;
    }

    public void setAudio_path(String audio_path) {
        this.audio_path = audio_path;
    }

    public boolean isIs_right() {
        return is_right;
    }

    public void setIs_right(boolean is_right) {
        this.is_right = is_right;
    }

    public List<OldTopicBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<OldTopicBean> topic_list) {
        this.topic_list = topic_list;
    }
}
