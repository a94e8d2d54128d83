/*
 * Holds a list of RECORDSBean entries under the upper-case RECORDS field. The list is null until
 * setRECORDS is called.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class RealmSoundMarkBean implements Serializable {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }
}
