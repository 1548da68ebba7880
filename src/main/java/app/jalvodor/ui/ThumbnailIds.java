package app.jalvodor.ui;

/**
 * Mipmap ids of the video thumbnails. They are not final, so any code may reassign them.
 */
public abstract class ThumbnailIds {

  public static int bg_video_thumb_1 = 0x7f0e0010;
  public static int bg_video_thumb_2 = 0x7f0e0011;
  public static int bg_video_thumb_3 = 0x7f0e0012;
  public static int bg_video_thumb_4 = 0x7f0e0013;
  public static int bg_video_thumb_5 = 0x7f0e0014;

}
