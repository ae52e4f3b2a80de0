/*
 * Holds integer identifiers for data-binding variables, with context as 1.
 */
package com.pelberen.app.main;

public class BR {
  public static final int _all = 0;

  public static final int context = 1;
}
