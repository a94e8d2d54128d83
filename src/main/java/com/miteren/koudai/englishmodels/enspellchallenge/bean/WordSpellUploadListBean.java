/*
 * A spelling challenge record as the backend answers it (english/word/spell/post_history and
 * get_history): the overall score and one WordSpellUploadBean per word. Serializable, as it is
 * passed to EnSpellTestResultActivity in an intent.
 */
package com.miteren.koudai.englishmodels.enspellchallenge.bean;

import java.io.Serializable;
import java.util.List;

public class WordSpellUploadListBean implements Serializable {

    private int fraction;//总分
    private List<WordSpellUploadBean> list;

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public List<WordSpellUploadBean> getList() {
        return list;
    }

    public void setList(List<WordSpellUploadBean> list) {
        this.list = list;
    }
}
