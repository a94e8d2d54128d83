/*
 * Stand-in for WlMusic's OnInfoListener: told the played and total time (seconds) while playing.
 */
package com.ywl5320.listener;

import com.ywl5320.bean.TimeBean;

public interface OnInfoListener {

    void onInfo(TimeBean timeBean);
}
