/*
 * Holds seven public, mutable values for one entry, set together through the constructor or
 * through getInstance, which only forwards to it.
 */
package com.miteren.koudai.Bean;

public class MathEventBookCityBean {

    public int id;
    public String cover;
    public String name;
    public String subject;

    public String publishing;
    public int free_page;
    public int total_page;


    /**
     * Each call builds a new object and nothing is cached, so two calls with equal arguments give
     * distinct instances.
     */
    public static MathEventBookCityBean getInstance(int id, String cover, String name,
                                                    String subject, String publishing,
                                                    int free_page, int total_page
    ) {
        return new MathEventBookCityBean(id, cover, name, subject, publishing, free_page, total_page);
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so an instance can only be
     * created by supplying all seven values.
     */
    public MathEventBookCityBean(int id, String cover, String name, String subject,
                                 String publishing, int free_page, int total_page) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.subject = subject;
        this.publishing = publishing;
        this.free_page = free_page;
        this.total_page = total_page;
    }
}
