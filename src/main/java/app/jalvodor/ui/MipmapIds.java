/*
 * Five hex-named int IDs, each field name spelling its own value.
 */
package app.jalvodor.ui;

public abstract class MipmapIds {

  public static int mipmap_7f0e0009 = 0x7f0e0009;
  public static int mipmap_7f0e000a = 0x7f0e000a;
  public static int mipmap_7f0e000b = 0x7f0e000b;
  public static int mipmap_7f0e000c = 0x7f0e000c;
  public static int mipmap_7f0e000d = 0x7f0e000d;

}
