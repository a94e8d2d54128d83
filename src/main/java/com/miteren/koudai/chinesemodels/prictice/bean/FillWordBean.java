/*
 * Plain data holder for a list of WordBean entries. Each entry keeps a head text, an int position,
 * the selected word, a true result and a parsing result as independent fields. Nothing in the bean
 * links or checks these values against each other. Callers fill and read each field.
 */
package com.miteren.koudai.chinesemodels.prictice.bean;

import java.util.List;

public class FillWordBean {

    /**
     * Null until setList is called; getList returns the same list instance that was stored, so
     * edits made through it change this bean's contents.
     */
    private List<WordBean> mList;



    public List<WordBean> getList() {
        return mList;
    }

    public void setList(List<WordBean> list) {
        mList = list;
    }

    public static class WordBean {

        private String head;
        private String myParsingResult;
        /**
         * Stays 0 unless setPosition is called, because it is a primitive int and nothing else
         * assigns it.
         */
        private int position;
        private String selectWord; //选择的词语

        private String trueResult;

        public String getMyParsingResult() {
            return myParsingResult;
        }

        public void setMyParsingResult(String myParsingResult) {
            this.myParsingResult = myParsingResult;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTrueResult() {
            return trueResult;
        }

        public void setTrueResult(String trueResult) {
            this.trueResult = trueResult;
        }


        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getSelectWord() {
            return selectWord;
        }

        public void setSelectWord(String selectWord) {
            this.selectWord = selectWord;
        }
    }
}
