/*
 * Nests a list of groups, each holding a list of words with the word, its Chinese text, a phonetic
 * string and a selection flag. Every accessor reads or writes its field directly.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class NewWordListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * word_list stays null until set, so callers must check it before iterating.
         */
        private List<WordListBean> word_list;

        public List<WordListBean> getWord_list() {
            return word_list;
        }

        public void setWord_list(List<WordListBean> word_list) {
            this.word_list = word_list;
        }

        public static class WordListBean implements Serializable {

            private String word;
            private String chinese;
            private String phonetic;
            /**
             * is_select defaults to false and is stored on each word object. Selecting a word in
             * one group therefore leaves an equal word in another group unselected.
             */
            private boolean is_select;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getChinese() {
                return chinese;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public String getPhonetic() {
                return phonetic;
            }

            public void setPhonetic(String phonetic) {
                this.phonetic = phonetic;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
