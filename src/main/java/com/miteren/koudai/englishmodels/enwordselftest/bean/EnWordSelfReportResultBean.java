/*
 * Serializable holder for one self-test report: an int vocabulary value with a text form, a list
 * of history entries each pairing a commit time with a vocabulary value, and a list of named
 * entries each with a fraction. The two nested classes are Serializable too, so the report and its
 * entries can be serialized together as one object. The class only stores and returns values and
 * never checks or converts them.
 */
package com.miteren.koudai.englishmodels.enwordselftest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自测报告
 */

public class EnWordSelfReportResultBean implements Serializable {

    /**
     * An int field, so it reads as 0 until it is set.
     */
    private int vocabulary;
    private String vocabulary_string;
    /**
     * Both lists stay null until their setters run, so callers must check before iterating.
     */
    private List<HistoryListBean> history_list;
    private List<VocabularyListBean> vocabulary_list;

    public int getVocabulary() {
        return vocabulary;
    }

    public void setVocabulary(int vocabulary) {
        this.vocabulary = vocabulary;
    }

    public String getVocabulary_string() {
        return vocabulary_string;
    }

    public void setVocabulary_string(String vocabulary_string) {
        this.vocabulary_string = vocabulary_string;
    }

    public List<HistoryListBean> getHistory_list() {
        return history_list;
    }

    public void setHistory_list(List<HistoryListBean> history_list) {
        this.history_list = history_list;
    }

    public List<VocabularyListBean> getVocabulary_list() {
        return vocabulary_list;
    }

    public void setVocabulary_list(List<VocabularyListBean> vocabulary_list) {
        this.vocabulary_list = vocabulary_list;
    }


    /**
     * The commit time is kept as a String and is never parsed here.
     */
    public static class HistoryListBean implements Serializable {

        private String commit_time;
        private int vocabulary;

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public int getVocabulary() {
            return vocabulary;
        }

        public void setVocabulary(int vocabulary) {
            this.vocabulary = vocabulary;
        }
    }

    /**
     * VocabularyAdapter shows one row per entry, with a color chosen by the entry's index in the
     * list.
     */
    public static class VocabularyListBean implements Serializable {

        /**
         * VocabularyAdapter casts this to int and shows it with a percent sign, so 45.6 is
         * displayed as 45%.
         */
        private double fraction;
        private String name;

        public double getFraction() {
            return fraction;
        }

        public void setFraction(double fraction) {
            this.fraction = fraction;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
