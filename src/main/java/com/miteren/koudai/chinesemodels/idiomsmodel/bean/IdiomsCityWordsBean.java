/*
 * A list of idiom words with a picture each: the item's name and image path.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.bean;

import java.util.List;

public class IdiomsCityWordsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String image_path;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }
}
