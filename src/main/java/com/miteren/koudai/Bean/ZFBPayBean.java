/*
 * Carries one Alipay order string returned for a payment.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class ZFBPayBean implements Serializable {

    private String order_string;

    public String getOrder_string() {
        return order_string;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }
}
