/*
 * Stand-in for AndroidAutoSize's CustomAdapt: a screen that names the design size it was laid
 * out for (no auto-sizing runs here; the screens implement it as they did).
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
