/*
 * Holds one history record as private fields with plain getters and setters. Nothing is validated
 * or computed, and unset values read 0, false or null.
 */
package com.miteren.koudai.Bean;

public class HistoryListBean {

    private int awesome_number;
    /**
     * commit_time stays a String, and no date parsing happens here.
     */
    private String commit_time;
    private int fraction;
    private int id;
    /**
     * The boolean is_release is read through isIs_release, which places the is prefix before the
     * field name.
     */
    private boolean is_release;
    private String name;
    private int read_number;
    private int time;
    /**
     * unit_id, lid and type are independent ints. The class attaches no meaning to the values of
     * type, so callers decide what each number selects.
     */
    private int unit_id;
    private int lid;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public boolean isIs_release() {
        return is_release;
    }

    public void setIs_release(boolean is_release) {
        this.is_release = is_release;
    }

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public int getAwesome_number() {
        return awesome_number;
    }

    public void setAwesome_number(int awesome_number) {
        this.awesome_number = awesome_number;
    }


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

    /**
     * fraction and time are stored as given with no range check, so negative or very large values
     * pass through unchanged.
     */
    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }
}
