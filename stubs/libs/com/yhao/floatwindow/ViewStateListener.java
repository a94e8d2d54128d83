/*
 * Stand-in for FloatWindow's ViewStateListener: told where the floating view moved and when it
 * is shown, hidden, dismissed, slid, or left on the desktop.
 */
package com.yhao.floatwindow;

public interface ViewStateListener {

    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
