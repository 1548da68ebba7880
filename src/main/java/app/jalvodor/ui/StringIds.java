/*
 * Keeps int IDs as non-final static fields of an abstract holder, read without an instance;
 * hex-suffixed names spell their own value, as string_7f110000 holds 0x7f110000.
 */
package app.jalvodor.ui;

public abstract class StringIds {

  /**
   * This first field breaks numeric order: 0x7f110270 comes before 0x7f110000, so the list cannot
   * be searched as if sorted.
   */
  public static int string_7f110270 = 0x7f110270;
  public static int string_7f110000 = 0x7f110000;
  public static int string_7f110034 = 0x7f110034;
  public static int string_7f11003f = 0x7f11003f;
  public static int string_7f11005a = 0x7f11005a;
  public static int string_7f11008a = 0x7f11008a;
  public static int string_7f110095 = 0x7f110095;
  public static int string_7f1100da = 0x7f1100da;
  public static int string_7f1100e7 = 0x7f1100e7;
  public static int string_7f110184 = 0x7f110184;
  public static int string_7f1101ba = 0x7f1101ba;
  public static int string_7f1101bc = 0x7f1101bc;
  public static int string_7f1101be = 0x7f1101be;
  public static int string_7f1101bf = 0x7f1101bf;
  public static int string_7f1101e6 = 0x7f1101e6;
  public static int string_7f1101e9 = 0x7f1101e9;
  public static int string_7f1101ea = 0x7f1101ea;
  public static int string_7f1101f0 = 0x7f1101f0;
  public static int string_7f1101f1 = 0x7f1101f1;
  public static int string_7f110202 = 0x7f110202;
  public static int string_7f110217 = 0x7f110217;
  public static int string_7f11021b = 0x7f11021b;
  public static int string_7f110238 = 0x7f110238;
  public static int string_7f11023a = 0x7f11023a;
  public static int string_7f11025f = 0x7f11025f;
  public static int string_7f110260 = 0x7f110260;
  public static int string_7f110268 = 0x7f110268;
  /**
   * defaultText through loading are thirteen consecutive values, 0x7f110280 to 0x7f11028c, mixing
   * camelCase and snake_case names that callers must spell exactly.
   */
  public static int defaultText = 0x7f110280;
  public static int textTooShort = 0x7f110281;
  public static int fontTitle = 0x7f110282;
  /**
   * cancel here and ViewIds.cancel_button are separate fields with different values, so one cannot
   * stand in for the other.
   */
  public static int cancel = 0x7f110283;
  public static int shareChooserTitle = 0x7f110284;
  public static int permissionDeniedMessage = 0x7f110285;
  public static int privacyPolicyTitle = 0x7f110286;
  public static int marketNotFoundMessage = 0x7f110287;
  public static int font_name_prefix = 0x7f110288;
  public static int default_subtitle = 0x7f110289;
  public static int edit_hint = 0x7f11028a;
  public static int empty_text_toast = 0x7f11028b;
  public static int loading = 0x7f11028c;

}
