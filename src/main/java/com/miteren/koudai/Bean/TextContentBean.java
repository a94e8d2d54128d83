/*
 * Holds one text: an id, a title, content as a list of strings and an audio string.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class TextContentBean implements Serializable {

    private int id;
    private String title;
    /**
     * Content is held as a list of separate strings. The bean keeps the caller's list as-is and
     * may hold null.
     */
    private List<String> content;
    private String audio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
