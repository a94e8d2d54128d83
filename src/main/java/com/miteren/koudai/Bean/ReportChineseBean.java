/*
 * Collects a report's values: an analysis string, several int counts, an exam summary that reuses
 * ParentMixBean, and two lists, belong_time of strings and study_time of integers. It only stores
 * and returns them, so the nested exam and the lists are shared by reference with whoever set or
 * reads them.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class ReportChineseBean {

    private String analysis;
    /**
     * The int counts default to 0 when never set, which cannot be told apart from a real 0.
     */
    private int chinese_composition_contribution;
    private int chinese_composition_read_number;

    private int chinese_listen_book_number;
    private int chinese_poetry_read_number;
    private int chinese_word_write_number;
    /**
     * exam is the same ParentMixBean object that was set, so changes made through either reference
     * show up in both.
     */
    private ParentMixBean exam;
    /**
     * belong_time and study_time are separate lists with no enforced matching length. Code that
     * pairs them by index must check both sizes, and a null Integer in study_time throws when
     * unboxed.
     */
    private List<String> belong_time;
    private List<Integer> study_time;

    public ParentMixBean getExam() {
        return exam;
    }

    public void setExam(ParentMixBean exam) {
        this.exam = exam;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public int getChinese_composition_contribution() {
        return chinese_composition_contribution;
    }

    public void setChinese_composition_contribution(int chinese_composition_contribution) {
        this.chinese_composition_contribution = chinese_composition_contribution;
    }

    public int getChinese_composition_read_number() {
        return chinese_composition_read_number;
    }

    public void setChinese_composition_read_number(int chinese_composition_read_number) {
        this.chinese_composition_read_number = chinese_composition_read_number;
    }

    public int getChinese_listen_book_number() {
        return chinese_listen_book_number;
    }

    public void setChinese_listen_book_number(int chinese_listen_book_number) {
        this.chinese_listen_book_number = chinese_listen_book_number;
    }

    public int getChinese_poetry_read_number() {
        return chinese_poetry_read_number;
    }

    public void setChinese_poetry_read_number(int chinese_poetry_read_number) {
        this.chinese_poetry_read_number = chinese_poetry_read_number;
    }

    public int getChinese_word_write_number() {
        return chinese_word_write_number;
    }

    public void setChinese_word_write_number(int chinese_word_write_number) {
        this.chinese_word_write_number = chinese_word_write_number;
    }

    public List<String> getBelong_time() {
        return belong_time;
    }

    public void setBelong_time(List<String> belong_time) {
        this.belong_time = belong_time;
    }

    public List<Integer> getStudy_time() {
        return study_time;
    }

    public void setStudy_time(List<Integer> study_time) {
        this.study_time = study_time;
    }
}
