/*
 * The courses the user studies (us/course/get_curriculum_list): name, subject, cover and the
 * study progress in percent.
 */
package com.miteren.koudai.personcenter.mystudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one list of courses. list stays null until set, and getList hands back the stored
 * reference, so changes made through it alter this bean.
 */
public class MyStudyLessonBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and built only from int and String fields, so each course serializes on its
     * own.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String subject;
        /**
         * A plain string; nothing here loads or checks it.
         */
        private String cover;
        /**
         * Stored as given; nothing here keeps it within 0 to 100, and it reads 0 until set.
         */
        private int study_progress;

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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getStudy_progress() {
            return study_progress;
        }

        public void setStudy_progress(int study_progress) {
            this.study_progress = study_progress;
        }
    }
}
