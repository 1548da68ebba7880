/*
 * Keeps int IDs as non-final static fields of an abstract holder; the adapters in this package
 * pass several named ones to LayoutInflater.inflate.
 */
package app.jalvodor.ui;

public abstract class LayoutIds {

  public static int layout_7f0c0021 = 0x7f0c0021;
  public static int layout_7f0c0022 = 0x7f0c0022;
  public static int layout_7f0c0031 = 0x7f0c0031;
  public static int layout_7f0c0034 = 0x7f0c0034;
  public static int layout_7f0c0035 = 0x7f0c0035;
  public static int layout_7f0c0036 = 0x7f0c0036;
  public static int layout_7f0c0049 = 0x7f0c0049;
  public static int layout_7f0c0054 = 0x7f0c0054;
  /**
   * SettingsAdapter.createHolder inflates buttonGridLayout for view type 0, presetLayout for 1 and
   * sliderLayout for 2, which is not the order declared here.
   */
  public static int presetLayout = 0x7f0c0055;
  public static int sliderLayout = 0x7f0c0056;
  public static int buttonGridLayout = 0x7f0c0057;
  public static int layout_7f0c005a = 0x7f0c005a;
  public static int layout_7f0c005b = 0x7f0c005b;
  /**
   * PathListAdapter inflates this once per created holder, with the RecyclerView as parent and
   * attachToRoot false, so the parent supplies layout params while RecyclerView attaches the row
   * itself.
   */
  public static int imageItemLayout = 0x7f0c0063;
  public static int layout_7f0c006a = 0x7f0c006a;
  public static int layout_7f0c00b0 = 0x7f0c00b0;
  public static int layout_7f0c00b1 = 0x7f0c00b1;
  public static int layout_7f0c00c4 = 0x7f0c00c4;
  public static int layout_7f0c00c8 = 0x7f0c00c8;
  public static int layout_7f0c00cd = 0x7f0c00cd;
  public static int layout_7f0c00ce = 0x7f0c00ce;
  public static int layout_7f0c00d1 = 0x7f0c00d1;
  public static int layout_7f0c00da = 0x7f0c00da;
  public static int activityMain = 0x7f0c00e0;
  public static int marqueeActivity = 0x7f0c00e1;
  public static int settingActivity = 0x7f0c00e2;
  public static int activity_subtitle = 0x7f0c00e3;
  public static int dialog_edit_text = 0x7f0c00e4;
  public static int item_background = 0x7f0c00e5;
  public static int item_font = 0x7f0c00e6;
  public static int item_icon_label = 0x7f0c00e7;

}
