/*
 * The pinyin comparison groups (assets pinyin/JSON/biyibi.json): key holds one list per group; an
 * entry has a title "x-y", a detail text, its sound file and, optionally, four spelling examples
 * (text and sound file).
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.bean;

import java.util.List;

/**
 * Holds the parsed groups. The fields are set only through the setters, so key stays null until
 * setKey runs.
 */
public class BiyibiBean {
    /**
     * The outer index picks a group and the inner index an entry in it. getKey returns this same
     * list object, so a change made through it changes the bean.
     */
    private List<List<KeyBean>> key;

    public List<List<KeyBean>> getKey() {
        return key;
    }

    public void setKey(List<List<KeyBean>> key) {
        this.key = key;
    }

    /**
     * One entry of a group. Any field that is never set stays null.
     */
    public static class KeyBean {
        private String title;
        private String detail;
        private String sound;
        /**
         * Stays null for an entry without examples until setSpell is called, so a reader has to
         * check it before iterating.
         */
        private List<SpellBean> spell;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public List<SpellBean> getSpell() {
            return spell;
        }

        public void setSpell(List<SpellBean> spell) {
            this.spell = spell;
        }

        /**
         * One spelling example: the text to show and the name of the sound file to play for it.
         */
        public static class SpellBean {
            private String text;
            private String sound;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }
        }
    }
}
