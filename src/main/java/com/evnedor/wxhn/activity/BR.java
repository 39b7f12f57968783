package com.evnedor.wxhn.activity;

/** The ids of the data-binding variables of the app's layouts. */
public class BR {
  public static final int _all = 0;

  public static final int item = 3;
}
