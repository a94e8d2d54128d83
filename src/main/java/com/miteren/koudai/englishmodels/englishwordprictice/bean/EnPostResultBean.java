/*
 * One answered word question as it is posted back: the question id and difficulty, whether the
 * answer was right and the id of the chosen option (rid).
 */
package com.miteren.koudai.englishmodels.englishwordprictice.bean;

import java.io.Serializable;

public class EnPostResultBean implements Serializable {

    private int id;//题目ID
    private int difficulty;//难度
    private boolean is_true;//是否答对
    private int rid;//选择的选项ID

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isIs_true() {
        return is_true;
    }

    public void setIs_true(boolean is_true) {
        this.is_true = is_true;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
