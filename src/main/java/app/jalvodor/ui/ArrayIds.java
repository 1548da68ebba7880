/*
 * Holds two static int IDs: one hex-named, one called fontNames.
 */
package app.jalvodor.ui;

public abstract class ArrayIds {

  public static int array_7f030000 = 0x7f030000;
  public static int fontNames = 0x7f030010;

}
