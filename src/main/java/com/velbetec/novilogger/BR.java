/*
 * Plain int constants, so setVariable can match a variable by equality, as BR.item == variableId
 * does.
 */
package com.velbetec.novilogger;

/**
 * Ids of the logger layouts' binding variables; DataBinderMapperImpl names them in the same order.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int isJson = 2;

  public static final int isString = 3;

  public static final int item = 4;
}
