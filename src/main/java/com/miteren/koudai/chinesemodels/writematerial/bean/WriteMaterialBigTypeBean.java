/*
 * Holds the material categories in two nested levels. Each ListBeanX group has a name and its own
 * list of ListBean sub-entries, and each sub-entry has an id, name, synopsis and cover path.
 * Reading a sub-entry takes two steps, getList() on the wrapper and then getList() on a group, and
 * either list may be null until set.
 */
package com.miteren.koudai.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * 写作素材大类（chinese/get_material_big_type）：每组一个名称和它的小类
 */
public class WriteMaterialBigTypeBean {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * ListBeanX is the group level. Its inner ListBean has the same fields as
     * WriteMaterialSmallTypeBean.ListBean but is a separate class, so values must be copied to
     * move between the two.
     */
    public static class ListBeanX {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String synopsis;  //简介
            private String cover_path;  //封面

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

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public String getCover_path() {
                return cover_path;
            }

            public void setCover_path(String cover_path) {
                this.cover_path = cover_path;
            }
        }
    }
}
