/*
 * Holds one writing material's detail: a title, a read count and an ordered list of ContentBean
 * sections, each a heading name with its text.
 */
package com.miteren.koudai.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * 写作素材详情（chinese/get_material_info）
 */
public class WriteMaterialDetailBean {

    private String name;
    /**
     * Defaults to 0 when the count is absent, which reads the same as a real count of zero.
     */
    private int read_number;  //阅读数
    private List<ContentBean> content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One section; its name and content are separate from the material's own name above.
     */
    public static class ContentBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
