/*
 * Describes a set of pages, each with a page number, an image path and a list of statements. Each
 * statement carries an id, four axis ints, Chinese text and a sound path. All values are ints or
 * strings stored without checks, and every list is shared by reference.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class PictureBookAllBean implements Serializable {

    private List<PagesBean> pages;

    public List<PagesBean> getPages() {
        return pages;
    }

    public void setPages(List<PagesBean> pages) {
        this.pages = pages;
    }

    public static class PagesBean implements Serializable {

        /**
         * page is stored apart from the entry's index in pages, so nothing here guarantees that
         * pages.get(i).getPage() equals i or i + 1.
         */
        private int page;
        private String image_path;
        /**
         * statements stays null for a page that was never given any, which is a different state
         * from an empty list.
         */
        private List<StatementsBean> statements;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public List<StatementsBean> getStatements() {
            return statements;
        }

        public void setStatements(List<StatementsBean> statements) {
            this.statements = statements;
        }

        public static class StatementsBean implements Serializable {

            private int id;
            /**
             * The four axis values are independent ints that default to 0. Nothing here checks
             * that width or height is positive, or relates the values to the page image.
             */
            private int axis_x;
            private int axis_y;
            private int axis_width;
            private int axis_height;
            private String chinese_text;
            /**
             * sound_path stays null until set, so a statement can exist without one.
             */
            private String sound_path;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAxis_x() {
                return axis_x;
            }

            public void setAxis_x(int axis_x) {
                this.axis_x = axis_x;
            }

            public int getAxis_y() {
                return axis_y;
            }

            public void setAxis_y(int axis_y) {
                this.axis_y = axis_y;
            }

            public int getAxis_width() {
                return axis_width;
            }

            public void setAxis_width(int axis_width) {
                this.axis_width = axis_width;
            }

            public int getAxis_height() {
                return axis_height;
            }

            public void setAxis_height(int axis_height) {
                this.axis_height = axis_height;
            }

            public String getChinese_text() {
                return chinese_text;
            }

            public void setChinese_text(String chinese_text) {
                this.chinese_text = chinese_text;
            }

            public String getSound_path() {
                return sound_path;
            }

            public void setSound_path(String sound_path) {
                this.sound_path = sound_path;
            }
        }
    }
}
