/*
 * Realm-stored record of a key, a result string and a lesson name; getInstance builds one from the
 * key and result alone.
 */
package com.miteren.koudai.Bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 退出考试展示的成绩，用realm本地数据存储
 */
public class ChineseExitResultBean extends RealmObject implements Serializable {

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    /**
     * Realm's primary key, so each stored record needs a distinct key.
     */
    @PrimaryKey
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String result;
    private String lessonName;

    /**
     * Realm needs a public no-argument constructor on model classes.
     */
    public ChineseExitResultBean(){}
    /**
     * lessonName is not set here and stays null until setLessonName runs.
     */
    public ChineseExitResultBean(String key,String result){
        this.key=key;
        this.result=result;
    }
    public static ChineseExitResultBean getInstance(String key, String result){
        return new ChineseExitResultBean(key,result);
    }
}
