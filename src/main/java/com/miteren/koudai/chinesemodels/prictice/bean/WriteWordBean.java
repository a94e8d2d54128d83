/*
 * Plain data holder for one written word. It keeps the user's word and the true word, a point path
 * string and image data in string form. All four fields start as null and change only through
 * their setters.
 */
package com.miteren.koudai.chinesemodels.prictice.bean;

public class WriteWordBean {
    private String myword;
    private String trueword;


    //POINT路径
    private String pointPath;

    private String imgData;//图片数据

    public String getMyword() {
        return myword;
    }

    public void setMyword(String myword) {
        this.myword = myword;
    }

    public String getTrueword() {
        return trueword;
    }

    public void setTrueword(String trueword) {
        this.trueword = trueword;
    }

    public String getPointPath() {
        return pointPath;
    }

    public void setPointPath(String pointPath) {
        this.pointPath = pointPath;
    }

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }
}
