/*
 * Holds ten int IDs as non-final static fields; bg_video_1 to bg_video_5 take consecutive values
 * 0x7f100010 to 0x7f100014.
 */
package app.jalvodor.ui;

public abstract class RawIds {

  public static int raw_7f100002 = 0x7f100002;
  public static int raw_7f100003 = 0x7f100003;
  public static int raw_7f100004 = 0x7f100004;
  public static int raw_7f100005 = 0x7f100005;
  public static int raw_7f100006 = 0x7f100006;
  public static int bg_video_1 = 0x7f100010;
  public static int bg_video_2 = 0x7f100011;
  public static int bg_video_3 = 0x7f100012;
  public static int bg_video_4 = 0x7f100013;
  public static int bg_video_5 = 0x7f100014;

}
