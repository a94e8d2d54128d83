/*
 * Bundles member status, sign-in values, an expiry string, punch_the_clock and a circle_list of
 * SchoolMateBean into one plain data object. It has only getters and setters and no logic, so each
 * value is read exactly as it was last set.
 */
package com.miteren.koudai.Bean;

import com.miteren.koudai.personcenter.schoolmatecircle.bean.SchoolMateBean;

import java.util.List;

public class RecommendMainBean {

    private String member_status_content;
    /**
     * member_status is a bare int kept separately from member_status_content; nothing here keeps
     * the two in step.
     */
    private int member_status;
    /**
     * is_sign_in defaults to false, and sign_in_integral and punch_the_clock default to 0 when
     * never set.
     */
    private boolean is_sign_in;
    private int sign_in_integral;
    /**
     * expires_date is kept as an unparsed string.
     */
    private String expires_date;
    private int punch_the_clock;
    /**
     * circle_list is stored and returned by reference and stays null until set.
     */
    private List<SchoolMateBean> circle_list;

    public List<SchoolMateBean> getCircle_list() {
        return circle_list;
    }

    public void setCircle_list(List<SchoolMateBean> circle_list) {
        this.circle_list = circle_list;
    }

    public String getMember_status_content() {
        return member_status_content;
    }

    public void setMember_status_content(String member_status_content) {
        this.member_status_content = member_status_content;
    }

    public int getMember_status() {
        return member_status;
    }

    public void setMember_status(int member_status) {
        this.member_status = member_status;
    }

    public boolean isIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(boolean is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public int getSign_in_integral() {
        return sign_in_integral;
    }

    public void setSign_in_integral(int sign_in_integral) {
        this.sign_in_integral = sign_in_integral;
    }

    public String getExpires_date() {
        return expires_date;
    }

    public void setExpires_date(String expires_date) {
        this.expires_date = expires_date;
    }

    public int getPunch_the_clock() {
        return punch_the_clock;
    }

    public void setPunch_the_clock(int punch_the_clock) {
        this.punch_the_clock = punch_the_clock;
    }
}
