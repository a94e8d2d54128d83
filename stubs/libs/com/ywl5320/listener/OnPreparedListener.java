/*
 * Stand-in for WlMusic's OnPreparedListener: told when the source is ready to play.
 */
package com.ywl5320.listener;

public interface OnPreparedListener {

    void onPrepared();
}
