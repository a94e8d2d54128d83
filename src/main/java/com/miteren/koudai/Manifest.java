/*
 * Holds Android permission name strings as constants, each prefixed with the app's package, so
 * code can refer to them without retyping the literals.
 */
package com.miteren.koudai;

public final class Manifest {
  /**
   * The nested class lets callers write the names as Manifest.permission.NAME.
   */
  public static final class permission {
    public static final String MESSAGE = "com.miteren.koudai.push.permission.MESSAGE";
    public static final String C2D_MESSAGE = "com.miteren.koudai.permission.C2D_MESSAGE";
    public static final String PROCESS_PUSH_MSG = "com.miteren.koudai.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.miteren.koudai.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.miteren.koudai.permission.PUSH_WRITE_PROVIDER";
    public static final String MIPUSH_RECEIVE = "com.miteren.koudai.permission.MIPUSH_RECEIVE";
  }
}
