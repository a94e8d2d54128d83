/*
 * Stand-in for iFlytek's InitListener: told the result code (0 = ready) when an engine is made.
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
