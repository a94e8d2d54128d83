/*
 * Stand-in for AndroidAutoSize's CancelAdapt: marks a screen that is not auto-sized (no
 * auto-sizing runs here).
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
