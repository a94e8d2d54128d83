/*
 * Stand-in for FloatWindow's PermissionListener: told whether the floating window could be put
 * over other windows.
 */
package com.yhao.floatwindow;

public interface PermissionListener {

    void onSuccess();

    void onFail();
}
