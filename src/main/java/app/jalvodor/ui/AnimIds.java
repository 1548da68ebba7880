/*
 * Holds one static int ID, its name repeating its hex value.
 */
package app.jalvodor.ui;

public abstract class AnimIds {

  public static int anim_7f010042 = 0x7f010042;

}
