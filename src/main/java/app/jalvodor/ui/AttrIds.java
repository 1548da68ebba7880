package app.jalvodor.ui;

/**
 * Array ids passed to getStringArray. They are not final, so any code may reassign them.
 */
public abstract class AttrIds {

  public static int fontNames = 0x7f030010;

}
