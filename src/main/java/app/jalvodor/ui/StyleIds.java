package app.jalvodor.ui;

/**
 * String ids passed to getString. They are not final, so any code may reassign them.
 */
public abstract class StyleIds {

  public static int defaultText = 0x7f110280;
  public static int textTooShort = 0x7f110281;
  public static int fontTitle = 0x7f110282;
  public static int cancel = 0x7f110283;
  public static int shareChooserTitle = 0x7f110284;
  public static int permissionDeniedMessage = 0x7f110285;
  public static int privacyPolicyTitle = 0x7f110286;
  public static int marketNotFoundMessage = 0x7f110287;

}
