/*
 * One idiom (chinese/get_idiom/): its id, name and pinyin, and the paths of its sound, video and
 * picture. The detail screen turns the paths into full URLs and hands the whole bean, as JSON, to
 * the page (loadChengYuDetail).
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.bean;

public class IdiomsDetailBean {
    private int id;
    private String name;
    private String pinyin;
    private String sound_path;
    private String video_path;
    private String image_path;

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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSound_path() {
        return sound_path;
    }

    public void setSound_path(String sound_path) {
        this.sound_path = sound_path;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
