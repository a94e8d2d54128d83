/*
 * Holds the level list of the word challenge as ListBean entries, one per level. Each entry
 * carries an id, an order, a fraction value and two flags, unlock and select. The wrapper only
 * stores and returns the list, which stays null until setList runs, so callers must check it
 * before iterating.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 字词闯关列表（chinese/word_through/get_list）
 */
public class ChallengeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Only the entries are Serializable, so a single level can go through Java serialization while
     * ChallengeBean itself cannot.
     */
    public static class ListBean implements Serializable {
        private int id;
        private int order;
        private int fraction;
        private boolean is_unlock;
        private boolean is_select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public boolean isIs_unlock() {
            return is_unlock;
        }

        public void setIs_unlock(boolean is_unlock) {
            this.is_unlock = is_unlock;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
