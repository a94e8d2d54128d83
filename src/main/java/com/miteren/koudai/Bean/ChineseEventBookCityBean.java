/*
 * Public-field record of a book entry with id, cover, name, subject, publisher, and free and total
 * page counts; fields can be changed directly after construction.
 */
package com.miteren.koudai.Bean;

public class ChineseEventBookCityBean {
    public int id;
    public String cover;
    public String name;
    public String subject;
    public String publishing;
    public int free_page;
    public int total_page;

    /**
     * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
     */
    public static ChineseEventBookCityBean getInstance(int id, String cover, String name, String subject, String publishing, int free_page, int total_page) {
        return new ChineseEventBookCityBean(id, cover, name, subject, publishing, free_page, total_page);
    }

    /**
     * Stores each argument as given, with no checks.
     */
    public ChineseEventBookCityBean(int id, String cover, String name, String subject, String publishing, int free_page, int total_page) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.subject = subject;
        this.publishing = publishing;
        this.free_page = free_page;
        this.total_page = total_page;
    }

}
