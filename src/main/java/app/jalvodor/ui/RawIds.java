package app.jalvodor.ui;

/**
 * Plain int constants. They are not final, so any code can reassign them.
 */
public abstract class RawIds {

  public static int raw_7f100002 = 0x7f100002;
  public static int raw_7f100003 = 0x7f100003;
  public static int raw_7f100004 = 0x7f100004;
  public static int raw_7f100005 = 0x7f100005;
  public static int raw_7f100006 = 0x7f100006;

}
