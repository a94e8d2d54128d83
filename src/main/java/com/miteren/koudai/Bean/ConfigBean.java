/*
 * Stores a flat set of configuration values, each in its own private field behind a getter and
 * setter that copy the value in or out unchanged. Nothing is validated, converted or derived, so a
 * getter returns exactly what the last setter call gave it. Fields that are never set keep Java
 * defaults, null for the Strings and 0 for the ints, so readers must allow for both. The accessor
 * names repeat the field names letter for letter, underscores and the upper-case QR included, and
 * any name-based binding depends on that match.
 */
package com.miteren.koudai.Bean;

public class ConfigBean {

    /**
     * share_title, share_sub_title, share, ios_share and share_url are unrelated as far as this
     * class goes: none is built from another, so each has to be set on its own.
     */
    private String share_title;
    private String share_sub_title;
    private String share;
    /**
     * shuxuesiwei, xiaoshengshu and aoshu are plain ints with no range applied; they read 0 until
     * their setters run.
     */
    private int shuxuesiwei;
    private int xiaoshengshu;
    private int aoshu;
    /**
     * QR_code and teacher_help_QR_code keep the upper-case segment in both the field and its
     * accessor names, so renaming only one side breaks the match between them.
     */
    private String QR_code;
    private String help;
    private String automaticrenewal;
    /**
     * integral_rule and aso_integral_rule are stored separately, and setting one never touches the
     * other.
     */
    private String integral_rule;
    private String aso_integral_rule;
    private String ios_share;
    /**
     * Each protocol string has its own _url partner, secrecy_protocol_url or account_protocol_url.
     * The class keeps no link within a pair, so one can be set while the other stays null.
     */
    private String secrecy_protocol;
    private String evaluation;
    private String secrecy_protocol_url;
    private String account_protocol;
    private String account_protocol_url;
    private String teacher_help_html;
    private String word_download;
    /**
     * wx_nickname and teacher_help_wx_nickname are separate strings, and reading one never falls
     * back to the other when it is null.
     */
    private String wx_nickname;
    private String teacher_help_wx_nickname;
    private String teacher_help_QR_code;
    private String share_url;
    /**
     * The six android_..._check_switch ints are independent and start at 0. The class gives no
     * meaning to any value, so what 0 or 1 stands for is decided wholly by callers.
     */
    private int android_360_check_switch;
    private int android_huawei_check_switch;
    private int android_oppo_check_switch;
    private int android_vivo_check_switch;
    private int android_xiaomi_check_switch;
    private int android_yingyongbao_check_switch;

    /**
     * Like the other five switch getters, this returns 0 when the value was never set, and a
     * caller cannot tell that apart from an explicit 0.
     */
    public int getAndroid_360_check_switch() {
        return android_360_check_switch;
    }

    public void setAndroid_360_check_switch(int android_360_check_switch) {
        this.android_360_check_switch = android_360_check_switch;
    }

    public int getAndroid_huawei_check_switch() {
        return android_huawei_check_switch;
    }

    public void setAndroid_huawei_check_switch(int android_huawei_check_switch) {
        this.android_huawei_check_switch = android_huawei_check_switch;
    }

    public int getAndroid_oppo_check_switch() {
        return android_oppo_check_switch;
    }

    public void setAndroid_oppo_check_switch(int android_oppo_check_switch) {
        this.android_oppo_check_switch = android_oppo_check_switch;
    }

    public int getAndroid_vivo_check_switch() {
        return android_vivo_check_switch;
    }

    public void setAndroid_vivo_check_switch(int android_vivo_check_switch) {
        this.android_vivo_check_switch = android_vivo_check_switch;
    }

    public int getAndroid_xiaomi_check_switch() {
        return android_xiaomi_check_switch;
    }

    public void setAndroid_xiaomi_check_switch(int android_xiaomi_check_switch) {
        this.android_xiaomi_check_switch = android_xiaomi_check_switch;
    }

    public int getAndroid_yingyongbao_check_switch() {
        return android_yingyongbao_check_switch;
    }

    public void setAndroid_yingyongbao_check_switch(int android_yingyongbao_check_switch) {
        this.android_yingyongbao_check_switch = android_yingyongbao_check_switch;
    }

    public int getShuxuesiwei() {
        return shuxuesiwei;
    }

    public void setShuxuesiwei(int shuxuesiwei) {
        this.shuxuesiwei = shuxuesiwei;
    }

    public int getAoshu() {
        return aoshu;
    }

    public void setAoshu(int aoshu) {
        this.aoshu = aoshu;
    }

    public int getXiaoshengshu() {
        return xiaoshengshu;
    }

    public void setXiaoshengshu(int xiaoshengshu) {
        this.xiaoshengshu = xiaoshengshu;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Returns null until setWord_download is called, because no default is supplied.
     */
    public String getWord_download() {
        return word_download;
    }

    public void setWord_download(String word_download) {
        this.word_download = word_download;
    }

    public String getQR_code() {
        return QR_code;
    }

    public void setQR_code(String QR_code) {
        this.QR_code = QR_code;
    }

    public String getAccount_protocol() {
        return account_protocol;
    }

    public void setAccount_protocol(String account_protocol) {
        this.account_protocol = account_protocol;
    }

    public String getAccount_protocol_url() {
        return account_protocol_url;
    }

    public void setAccount_protocol_url(String account_protocol_url) {
        this.account_protocol_url = account_protocol_url;
    }

    public String getAso_integral_rule() {
        return aso_integral_rule;
    }

    public void setAso_integral_rule(String aso_integral_rule) {
        this.aso_integral_rule = aso_integral_rule;
    }

    /**
     * automaticrenewal has no underscores in its name, unlike its neighbours, and its accessors
     * follow the field name exactly.
     */
    public String getAutomaticrenewal() {
        return automaticrenewal;
    }

    public void setAutomaticrenewal(String automaticrenewal) {
        this.automaticrenewal = automaticrenewal;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getIntegral_rule() {
        return integral_rule;
    }

    public void setIntegral_rule(String integral_rule) {
        this.integral_rule = integral_rule;
    }

    public String getIos_share() {
        return ios_share;
    }

    public void setIos_share(String ios_share) {
        this.ios_share = ios_share;
    }

    public String getSecrecy_protocol() {
        return secrecy_protocol;
    }

    public void setSecrecy_protocol(String secrecy_protocol) {
        this.secrecy_protocol = secrecy_protocol;
    }

    public String getSecrecy_protocol_url() {
        return secrecy_protocol_url;
    }

    public void setSecrecy_protocol_url(String secrecy_protocol_url) {
        this.secrecy_protocol_url = secrecy_protocol_url;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShare_sub_title() {
        return share_sub_title;
    }

    public void setShare_sub_title(String share_sub_title) {
        this.share_sub_title = share_sub_title;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getTeacher_help_QR_code() {
        return teacher_help_QR_code;
    }

    public void setTeacher_help_QR_code(String teacher_help_QR_code) {
        this.teacher_help_QR_code = teacher_help_QR_code;
    }

    public String getTeacher_help_html() {
        return teacher_help_html;
    }

    public void setTeacher_help_html(String teacher_help_html) {
        this.teacher_help_html = teacher_help_html;
    }

    public String getTeacher_help_wx_nickname() {
        return teacher_help_wx_nickname;
    }

    public void setTeacher_help_wx_nickname(String teacher_help_wx_nickname) {
        this.teacher_help_wx_nickname = teacher_help_wx_nickname;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }
}
