/*
 * Data binding ids: _all is 0, then item, navi, vm.
 */
package jp.co.belvaria.haisoapp;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int navi = 2;

  public static final int vm = 3;
}
