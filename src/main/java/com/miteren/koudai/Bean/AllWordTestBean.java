/*
 * Holds a count and a list of records, each with an id, commit time, time, fraction and unit name,
 * matching the JSON sample in the field comment.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class AllWordTestBean {


    /**
     * total : 4
     * list : [{"id":27,"commit_time":"2016-07-12 09:20:54","time":26,"fraction":80,"unit_name":"太阳"},{"id":26,"commit_time":"2016-07-12 08:30:42","time":42,"fraction":20,"unit_name":"太阳"},{"id":28,"commit_time":"2016-07-21 01:18:15","time":120,"fraction":40,"unit_name":"太阳系"},{"id":25,"commit_time":"2016-07-11 10:16:55","time":62,"fraction":60,"unit_name":"太阳"}]
     */

    private int total;
    /**
     * id : 27
     * commit_time : 2016-07-12 09:20:54
     * time : 26
     * fraction : 80
     * unit_name : 太阳
     */

    private List<ListBean> list;

    /**
     * total is stored as given and is not tied to the list size, so the two may differ.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, or null when nothing was set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so records can be created without an outer AllWordTestBean instance.
     */
    public static class ListBean {
        private int id;
        /**
         * Kept as the raw timestamp string; nothing here parses it.
         */
        private String commit_time;
        private int time;
        private int fraction;
        /**
         * A plain string; several records may share the same unit name, as the sample shows.
         */
        private String unit_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
