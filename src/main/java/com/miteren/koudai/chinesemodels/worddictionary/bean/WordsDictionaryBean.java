/*
 * Word dictionary search results (chinese/dictionaries/search/): each item's name, pinyin,
 * explanation and type (1 a character, 2 a phrase, else an idiom).
 */
package com.miteren.koudai.chinesemodels.worddictionary.bean;

import java.util.List;

public class WordsDictionaryBean {
    /**
     * Null until setList runs, so a missing result must be checked before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One search hit; nothing in its strings marks its kind, so type alone tells a character from
     * a phrase or an idiom.
     */
    public static class ListBean {
        private String name;
        private String pinyin;
        private String explanation;
        /**
         * Defaults to 0 when unset, and 0 is neither 1 nor 2, so such an item falls into the idiom
         * case of the file comment's mapping.
         */
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
