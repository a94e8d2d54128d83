/*
 * Carries seven values about one book in public fields, all set in one call. getInstance forwards
 * its arguments to the constructor in the same order, so swapping two Strings or two ints still
 * compiles and silently fills the wrong fields.
 */
package com.miteren.koudai.Bean;

public class EventBookCityBean {
    public int id;
    public String cover;
    public String name;
    public String subject;
    public String publishing;
    public int free_page;
    public int total_page;

    public static EventBookCityBean getInstance(int id,String cover,String name,String subject,String publishing,int free_page,int total_page) {
        return new EventBookCityBean(id,cover,name,subject,publishing,free_page,total_page);
    }


    public EventBookCityBean(int id,String cover,String name,String subject,String publishing,int free_page,int total_page) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.subject = subject;
        this.publishing = publishing;
        this.free_page = free_page;
        this.total_page = total_page;
    }
}
