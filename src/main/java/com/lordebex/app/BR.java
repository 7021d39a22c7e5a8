/*
 * Two integer ids for bindable properties: _all is zero, isLoadComplete one.
 */
package com.lordebex.app;

public class BR {
  public static final int _all = 0;
  public static final int isLoadComplete = 1;
}
