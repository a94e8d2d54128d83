/*
 * Carries one word of a submitted challenge: its id, the written string, and is_true as an int
 * rather than a boolean, so copying from ChallengeWordBean's isTrue needs an explicit mapping.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.bean;

/**
 * 提交闯关记录（chinese/word_through/post_history 的 result_list）中的一个字
 */
public class PostWordInfoBean {

    private int id;
    private int is_true;
    private String word_str;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_true() {
        return is_true;
    }

    public void setIs_true(int is_true) {
        this.is_true = is_true;
    }

    public String getWord_str() {
        return word_str;
    }

    public void setWord_str(String word_str) {
        this.word_str = word_str;
    }
}
