/*
 * Keeps ten hex-named int IDs as non-final static fields of an abstract holder; each name spells
 * its value, e.g. dimen_7f070059 holds 0x7f070059.
 */
package app.jalvodor.ui;

public abstract class DimenIds {

  public static int dimen_7f070059 = 0x7f070059;
  public static int dimen_7f07005a = 0x7f07005a;
  public static int dimen_7f07005b = 0x7f07005b;
  public static int dimen_7f07005c = 0x7f07005c;
  public static int dimen_7f070064 = 0x7f070064;
  public static int dimen_7f070065 = 0x7f070065;
  public static int dimen_7f070066 = 0x7f070066;
  public static int dimen_7f070067 = 0x7f070067;
  public static int dimen_7f070068 = 0x7f070068;
  public static int dimen_7f070069 = 0x7f070069;

}
