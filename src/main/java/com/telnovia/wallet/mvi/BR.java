/*
 * Maps four names to the integer constants 0 through 3.
 */
package com.telnovia.wallet.mvi;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int transferDetail = 2;

  public static final int vm = 3;
}
