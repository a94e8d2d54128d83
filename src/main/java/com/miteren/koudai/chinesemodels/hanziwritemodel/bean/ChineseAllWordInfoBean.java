/*
 * The characters of a book by lesson: list -> lesson_list (id, name, open: 1 = locked for non-VIP
 * users) -> word_list (id, word). Lessons are Serializable: one travels to HanziWriteActivity as an
 * intent extra.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.bean;

import java.io.Serializable;
import java.util.List;

public class ChineseAllWordInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is not Serializable, so only a single lesson, not the whole entry, can be put into
     * an intent this way.
     */
    public static class ListBean {
        private List<LessonListBean> lesson_list;

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public void setLesson_list(List<LessonListBean> lesson_list) {
            this.lesson_list = lesson_list;
        }

        /**
         * Serializing a lesson also writes its word_list, so both the list's own class and
         * WordListBean must be serializable; as static nested classes, neither pulls in an
         * enclosing object.
         */
        public static class LessonListBean implements Serializable {
            private int id;
            private String name;
            /**
             * Any value other than 1, including the default 0 when the field is never set, leaves
             * the lesson without a lock icon in ChineseWordsListAdapter.
             */
            private int open;
            /**
             * May be null; ChineseWordsListAdapter then shows the lesson's header with no cells.
             */
            private List<WordListBean> word_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOpen() {
                return open;
            }

            public void setOpen(int open) {
                this.open = open;
            }

            public List<WordListBean> getWord_list() {
                return word_list;
            }

            public void setWord_list(List<WordListBean> word_list) {
                this.word_list = word_list;
            }

            /**
             * WordListBean must stay Serializable, or writing a lesson with words fails with
             * NotSerializableException.
             */
            public static class WordListBean implements Serializable {
                private int id;
                /**
                 * The text shown in each character cell of ChineseWordsListAdapter.
                 */
                private String word;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }
            }
        }
    }
}
