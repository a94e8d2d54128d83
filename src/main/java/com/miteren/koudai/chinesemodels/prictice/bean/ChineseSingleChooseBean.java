/*
 * Plain data holder for a list of choice entries, where each Beans entry pairs a content string
 * with a selected flag; the list reference is stored and returned as is.
 */
package com.miteren.koudai.chinesemodels.prictice.bean;

import java.util.List;

public class ChineseSingleChooseBean {

    private List<Beans> mBeans;

    public List<Beans> getBeans() {
        return mBeans;
    }

    public void setBeans(List<Beans> beans) {
        mBeans = beans;
    }

    public static class Beans {

        private String content;
        private boolean isSelect;
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Boolean getSelect() {
            return isSelect;
        }

        /**
         * The argument is unboxed into the primitive field, so it must not be null; getSelect
         * boxes the stored value again.
         */
        public void setSelect(Boolean select) {
            isSelect = select;
        }
    }
}
