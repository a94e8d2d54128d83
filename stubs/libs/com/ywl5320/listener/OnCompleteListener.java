/*
 * Stand-in for WlMusic's OnCompleteListener: told when the source has played to its end.
 */
package com.ywl5320.listener;

public interface OnCompleteListener {

    void onComplete();
}
