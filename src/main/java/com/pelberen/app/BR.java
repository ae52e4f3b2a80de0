/*
 * Integer ids for bindable variables: zero for _all, one for context.
 */
package com.pelberen.app;

public class BR {
  public static final int _all = 0;
  public static final int context = 1;
}
