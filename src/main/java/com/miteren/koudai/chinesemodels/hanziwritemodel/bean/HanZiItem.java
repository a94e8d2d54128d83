/*
 * One character the user wrote on the dictation pad, kept in Realm: the lesson it belongs to
 * (lessonid), the character's id and text, a creation-time id (cid), and the written picture as
 * Base64 PNG text (imgdata, hanziwritemodel.utils.BitmapUtil). isselect and isedit are screen state
 * of the notebook (ChineseNotePadActivity): selected for deletion, and the page's mode.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.bean;

import io.realm.RealmObject;

public class HanZiItem extends RealmObject {
    private int lessonid;
    private int id;
    private String word;
    private long cid;
    private String imgdata;
    private boolean isselect;
    private boolean isedit;

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getImgdata() {
        return imgdata;
    }

    public void setImgdata(String imgdata) {
        this.imgdata = imgdata;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public boolean isIsedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }
}
