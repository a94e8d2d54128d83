/*
 * Data holder for one contributed composition in the lists, with a getter and setter per field and
 * no checks. The underscored names are kept in both fields and accessors. If Gson maps this bean,
 * as GsonUtil does for other beans here, each field name is its JSON key, so renaming one breaks
 * the mapping.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.bean;

/**
 * 投稿作文列表中的一篇（最新投稿、排行榜、我的投稿、他人的投稿）
 */
public class CompositionBean {

    private int id;  //id
    private String name;  //题目
    private String author;  //作者
    private String content;  //习作内容
    /**
     * The commit time is kept as the text received; nothing here parses or formats it.
     */
    private String commit_time;  //提交时间
    private int awesome_number;  //点赞数
    private int read_number;  //阅读数
    /**
     * No check limits review_status to the three listed values; any int is stored.
     */
    private int review_status;  //审核状态，0-待审核，1-已通过，2-未通过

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public int getAwesome_number() {
        return awesome_number;
    }

    public void setAwesome_number(int awesome_number) {
        this.awesome_number = awesome_number;
    }

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }
}
