/*
 * Holds one practice entry as plain data: a set of String fields plus three nested shapes, which
 * are an exam with its answers, sentence pairs held as sentenseCn and sentenseEn, and
 * pronunciation groups of words. There is no logic. Every getter returns the stored reference and
 * every setter replaces it, so lists handed out are shared with callers, and edits through them
 * change this object. Fields never set stay null, so callers must check before iterating the lists
 * or reading exam.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class InternationalListBean {

    /**
     * wordsPractice is a flat list of strings, unlike sentensesPractice and pronunciationGroup
     * below, which hold nested objects.
     */
    private List<String> wordsPractice;

    private String syll;
    private String syllTypeName;
    private String wordIntro;
    private String wordImg;
    private String wordEn;
    private String livePronunciation;
    private String pronunciationAnima;
    private String pronunciationStep;
    private String syllSoundPath;
    /**
     * exam is a single nested object, not a list, so an entry carries at most one question.
     */
    private ExamBean exam;

    private List<SentensesPracticeBean> sentensesPractice;

    /**
     * Each PronunciationGroupBean carries its own syll next to its word list; nothing links it to
     * the top-level syll field.
     */
    private List<PronunciationGroupBean> pronunciationGroup;

    public String getSyllSoundPath() {
        return syllSoundPath;
    }

    public void setSyllSoundPath(String syllSoundPath) {
        this.syllSoundPath = syllSoundPath;
    }

    public String getPronunciationAnima() {
        return pronunciationAnima;
    }

    public void setPronunciationAnima(String pronunciationAnima) {
        this.pronunciationAnima = pronunciationAnima;
    }

    public String getWordIntro() {
        return wordIntro;
    }

    public void setWordIntro(String wordIntro) {
        this.wordIntro = wordIntro;
    }

    public String getWordImg() {
        return wordImg;
    }

    public void setWordImg(String wordImg) {
        this.wordImg = wordImg;
    }

    public String getLivePronunciation() {
        return livePronunciation;
    }

    public void setLivePronunciation(String livePronunciation) {
        this.livePronunciation = livePronunciation;
    }

    public String getSyll() {
        return syll;
    }

    public void setSyll(String syll) {
        this.syll = syll;
    }

    public String getSyllTypeName() {
        return syllTypeName;
    }

    public void setSyllTypeName(String syllTypeName) {
        this.syllTypeName = syllTypeName;
    }

    public ExamBean getExam() {
        return exam;
    }

    public void setExam(ExamBean exam) {
        this.exam = exam;
    }

    public String getPronunciationStep() {
        return pronunciationStep;
    }

    public void setPronunciationStep(String pronunciationStep) {
        this.pronunciationStep = pronunciationStep;
    }

    public String getWordEn() {
        return wordEn;
    }

    public void setWordEn(String wordEn) {
        this.wordEn = wordEn;
    }

    public List<SentensesPracticeBean> getSentensesPractice() {
        return sentensesPractice;
    }

    public void setSentensesPractice(List<SentensesPracticeBean> sentensesPractice) {
        this.sentensesPractice = sentensesPractice;
    }

    public List<String> getWordsPractice() {
        return wordsPractice;
    }

    public void setWordsPractice(List<String> wordsPractice) {
        this.wordsPractice = wordsPractice;
    }

    public List<PronunciationGroupBean> getPronunciationGroup() {
        return pronunciationGroup;
    }

    public void setPronunciationGroup(List<PronunciationGroupBean> pronunciationGroup) {
        this.pronunciationGroup = pronunciationGroup;
    }

    /**
     * Pairs a question string with its answers. Nothing here checks how many answers have
     * isCorrect set, so zero or several may be marked.
     */
    public static class ExamBean {
        private String question;

        private List<AnswerBean> answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public static class AnswerBean {
            private String word;
            /**
             * isCorrect defaults to false, so an answer whose value was never set reads as not
             * correct.
             */
            private boolean isCorrect;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            /**
             * Under JavaBeans naming, this getter and setIsCorrect expose a property called
             * isCorrect; renaming either method changes or splits that property.
             */
            public boolean isIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(boolean isCorrect) {
                this.isCorrect = isCorrect;
            }
        }
    }

    public static class SentensesPracticeBean {
        private String sentenseCn;
        private String sentenseEn;

        public String getSentenseCn() {
            return sentenseCn;
        }

        public void setSentenseCn(String sentenseCn) {
            this.sentenseCn = sentenseCn;
        }

        public String getSentenseEn() {
            return sentenseEn;
        }

        public void setSentenseEn(String sentenseEn) {
            this.sentenseEn = sentenseEn;
        }
    }

    /**
     * syll here is independent of the outer entry's syll, and words may be null or empty.
     */
    public static class PronunciationGroupBean {
        private String syll;
        private List<String> words;

        public String getSyll() {
            return syll;
        }

        public void setSyll(String syll) {
            this.syll = syll;
        }

        public List<String> getWords() {
            return words;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }
    }
}
