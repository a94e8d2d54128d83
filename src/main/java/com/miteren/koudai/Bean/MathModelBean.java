/*
 * Nests three levels: a list of entries, each holding a list of modes, each holding only a logo
 * string.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class MathModelBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * modes stays null until set, so reaching a logo needs a null check at both list levels.
         * For example, check getList() and then getModes() before calling get(0).getLogo().
         */
        private List<ModesBean> modes;

        public List<ModesBean> getModes() {
            return modes;
        }

        public void setModes(List<ModesBean> modes) {
            this.modes = modes;
        }

        public static class ModesBean implements Serializable {

            private String logo;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
