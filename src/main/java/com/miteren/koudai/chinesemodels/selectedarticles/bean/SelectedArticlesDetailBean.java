/*
 * Serializable bean with name, author, content and comment strings, read_number and awesome_number
 * counts, the is_awesome flag, and a list of TablesBean entries that each hold a name. All values
 * are read and written through plain getters and setters.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作文详情（chinese/get_composition_info）
 */
public class SelectedArticlesDetailBean implements Serializable {

    private String name;
    private String author;
    /**
     * read_number and awesome_number are primitive ints, so both read 0 before they are set.
     */
    private int read_number;
    private String content;
    private int awesome_number;
    /**
     * Defaults to false; its getter is named isIs_awesome and its setter setIs_awesome.
     */
    private boolean is_awesome;
    private String comment;
    /**
     * Null until set; getTables returns the list itself rather than a copy.
     */
    private List<TablesBean> tables;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAwesome_number() {
        return awesome_number;
    }

    public void setAwesome_number(int awesome_number) {
        this.awesome_number = awesome_number;
    }

    public boolean isIs_awesome() {
        return is_awesome;
    }

    public void setIs_awesome(boolean is_awesome) {
        this.is_awesome = is_awesome;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<TablesBean> getTables() {
        return tables;
    }

    public void setTables(List<TablesBean> tables) {
        this.tables = tables;
    }

    /**
     * Static nested and Serializable, so serializing the outer bean can include its tables
     * entries.
     */
    public static class TablesBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
