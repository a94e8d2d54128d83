/*
 * Holds several lists of strings plus a list of ExamsBean questions, each in a private field with
 * a plain getter and setter. Nothing here ties the lists together, so whoever fills them must keep
 * any shared index or equal sizes across them.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class DoInternationalListBean {

    /**
     * All seven String lists start as null and are stored by reference, so iterate only after a
     * null check.
     */
    private List<String> syllSoundPath;
    private List<String> compareSyll;
    private List<String> pronunciationAnima;
    private List<String> livePronunciation;
    private List<String> compareIntro;
    private List<String> comparePronunciationStep;
    private List<String> compareWords;
    /**
     * exams also starts as null. Each ExamsBean inside it carries its own question, answer list
     * and singleChoice string.
     */
    private List<ExamsBean> exams;

    public List<String> getSyllSoundPath() {
        return syllSoundPath;
    }

    public void setSyllSoundPath(List<String> syllSoundPath) {
        this.syllSoundPath = syllSoundPath;
    }

    public List<String> getCompareSyll() {
        return compareSyll;
    }

    public void setCompareSyll(List<String> compareSyll) {
        this.compareSyll = compareSyll;
    }

    public List<String> getPronunciationAnima() {
        return pronunciationAnima;
    }

    public void setPronunciationAnima(List<String> pronunciationAnima) {
        this.pronunciationAnima = pronunciationAnima;
    }

    public List<String> getLivePronunciation() {
        return livePronunciation;
    }

    public void setLivePronunciation(List<String> livePronunciation) {
        this.livePronunciation = livePronunciation;
    }

    public List<String> getCompareIntro() {
        return compareIntro;
    }

    public void setCompareIntro(List<String> compareIntro) {
        this.compareIntro = compareIntro;
    }

    public List<String> getComparePronunciationStep() {
        return comparePronunciationStep;
    }

    public void setComparePronunciationStep(List<String> comparePronunciationStep) {
        this.comparePronunciationStep = comparePronunciationStep;
    }

    public List<String> getCompareWords() {
        return compareWords;
    }

    public void setCompareWords(List<String> compareWords) {
        this.compareWords = compareWords;
    }

    public List<ExamsBean> getExams() {
        return exams;
    }

    public void setExams(List<ExamsBean> exams) {
        this.exams = exams;
    }

    /**
     * A static nested class, so an ExamsBean can be created without an enclosing
     * DoInternationalListBean instance.
     */
    public static class ExamsBean {

        //选择标记
        private String singleChoice = "";
        //问题
        private String question;
        //答案
        private List<String> answer;

        /**
         * Returns the empty string rather than null until a setter runs, because the field is
         * initialised that way; calling setSingleChoice(null) drops that guarantee.
         */
        public String getSingleChoice() {
            return singleChoice;
        }

        public void setSingleChoice(String singleChoice) {
            this.singleChoice = singleChoice;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        /**
         * Unlike singleChoice, answer and question have no initial value, so both return null
         * until they are set.
         */
        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }
    }
}
