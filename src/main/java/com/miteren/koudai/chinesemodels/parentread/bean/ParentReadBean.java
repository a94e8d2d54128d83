package com.miteren.koudai.chinesemodels.parentread.bean;

import com.miteren.koudai.Bean.LableBean;
import java.io.Serializable;
import java.util.List;

/**
 * 家长必读：文章标签和标签下的文章列表（book/get_article_list）
 */
public class ParentReadBean implements Serializable {

    private List<LableBean> lable_list;
    private List<ListBean> list;

    public List<LableBean> getLable_list() {
        return lable_list;
    }

    public void setLable_list(List<LableBean> lable_list) {
        this.lable_list = lable_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private String synopsis;
        private String cover;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
