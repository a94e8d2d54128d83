/*
 * Holds one record with an id, name, cover, subject and publishing text, two page counts and a
 * list of typed sub-entries, each with its own id, name and cover. The getters hand back the
 * stored fields directly, and the setters overwrite them with no range or null checks.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class HomePageBean implements Serializable {

    private int id;
    private String name;
    private String cover;
    private String subject;
    private String publishing;
    /**
     * free_page and total_page are independent ints that both default to 0, so an unset record
     * reads as 0 free pages out of 0 total. Nothing here relates one count to the other.
     */
    private int free_page;
    private int total_page;
    /**
     * The list is stored by reference and stays null until set, so a missing list and an empty
     * list are distinct states that callers must tell apart.
     */
    private List<PictureBookTypeListBean> picture_book_type_list;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPublishing() {
        return publishing;
    }

    public void setPublishing(String publishing) {
        this.publishing = publishing;
    }

    public int getFree_page() {
        return free_page;
    }

    public void setFree_page(int free_page) {
        this.free_page = free_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<PictureBookTypeListBean> getPicture_book_type_list() {
        return picture_book_type_list;
    }

    public void setPicture_book_type_list(List<PictureBookTypeListBean> picture_book_type_list) {
        this.picture_book_type_list = picture_book_type_list;
    }

    /**
     * Static nested entry type. It is Serializable so the list above can be serialized together
     * with its outer object.
     */
    public static class PictureBookTypeListBean implements Serializable {

        private int id;
        private String name;
        private String cover;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
