/*
 * Carries one public isPlay flag, false by default, that is read directly without accessors.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class StopmediaPlayerEventBus implements Serializable {

    public boolean isPlay;
}
