/*
 * Plain data holder for one content item together with its correct answer and the user's answer,
 * all kept as strings; no comparison between the two answers happens here.
 */
package com.miteren.koudai.chinesemodels.prictice.bean;

public class SortFillWordBean {

    private String trueResult;//正确答案
    private String myResult; //用户答案

    private String content; //单个内容


    public String getTrueResult() {
        return trueResult;
    }

    public void setTrueResult(String trueResult) {
        this.trueResult = trueResult;
    }

    public String getMyResult() {
        return myResult;
    }

    public void setMyResult(String myResult) {
        this.myResult = myResult;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
