/*
 * Carries a list of publishing entries. Each entry holds an id, a publishing string and a select
 * flag that code can toggle through setSelect.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class PublishingBean implements Serializable {

    /**
     * Null until it is set. The stored list is the caller's own object, not a copy.
     */
    private List<PublishingListBean> publishing_list;

    public List<PublishingListBean> getPublishing_list() {
        return publishing_list;
    }

    public void setPublishing_list(List<PublishingListBean> publishing_list) {
        this.publishing_list = publishing_list;
    }

    public static class PublishingListBean implements Serializable {

        private int id;
        private String publishing;
        /**
         * Defaults to false. Nothing here limits selection to one entry, so any single-choice
         * behaviour has to be enforced by callers.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPublishing() {
            return publishing;
        }

        public void setPublishing(String publishing) {
            this.publishing = publishing;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
