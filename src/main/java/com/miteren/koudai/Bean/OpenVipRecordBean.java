/*
 * Wraps a list of records, each with a subject, a money amount, an out_trade_no, a purchase date,
 * an expiry date, two int codes and an is_right flag. Every value is kept exactly as given, and
 * nothing is parsed, checked or computed here.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class OpenVipRecordBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String subject;
        /**
         * money is a String, so arithmetic or comparison needs parsing first. For example, new
         * BigDecimal(getMoney()) throws NumberFormatException on text that is not a number, and a
         * NullPointerException when money is null.
         */
        private String money;
        private String out_trade_no;
        /**
         * Both dates are raw strings. Comparing them as text gives date order only when they share
         * one fixed-width format.
         */
        private String purchase_date;
        private String expires_date;
        /**
         * transaction_type and transaction_status are separate raw ints that default to 0, with no
         * allowed values defined here.
         */
        private int transaction_type;
        private int transaction_status;
        private boolean is_right;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getPurchase_date() {
            return purchase_date;
        }

        public void setPurchase_date(String purchase_date) {
            this.purchase_date = purchase_date;
        }

        public String getExpires_date() {
            return expires_date;
        }

        public void setExpires_date(String expires_date) {
            this.expires_date = expires_date;
        }

        public int getTransaction_type() {
            return transaction_type;
        }

        public void setTransaction_type(int transaction_type) {
            this.transaction_type = transaction_type;
        }

        public int getTransaction_status() {
            return transaction_status;
        }

        public void setTransaction_status(int transaction_status) {
            this.transaction_status = transaction_status;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public void setIs_right(boolean is_right) {
            this.is_right = is_right;
        }
    }
}
