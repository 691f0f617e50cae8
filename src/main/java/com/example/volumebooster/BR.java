/*
 * Data binding property ids: _all is 0 and dataClass is 1.
 */
package com.example.volumebooster;

public class BR {
  public static final int _all = 0;

  public static final int dataClass = 1;
}
