/*
 * Stand-in for WlMusic's TimeBean: the played and the total time of the source, in seconds.
 */
package com.ywl5320.bean;

public class TimeBean {

    private int currSecs;
    private int totalSecs;

    public TimeBean(int currSecs, int totalSecs) {
        this.currSecs = currSecs;
        this.totalSecs = totalSecs;
    }

    public int getCurrSecs() {
        return currSecs;
    }

    public void setCurrSecs(int currSecs) {
        this.currSecs = currSecs;
    }

    public int getTotalSecs() {
        return totalSecs;
    }

    public void setTotalSecs(int totalSecs) {
        this.totalSecs = totalSecs;
    }
}
