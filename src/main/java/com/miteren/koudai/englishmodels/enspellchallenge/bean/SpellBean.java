/*
 * One word of a spelling challenge level: its id and text as the backend sends them, and the
 * evaluator's parsed Result for the user's reading, set by EnSpellActivity (not sent by the
 * backend).
 */
package com.miteren.koudai.englishmodels.enspellchallenge.bean;

import com.miteren.koudai.utils.result.Result;

public class SpellBean {

    private int id;//单词ID
    private String word;//单词
    private transient Result result;//评测结果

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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
