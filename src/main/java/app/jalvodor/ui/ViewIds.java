/*
 * Keeps view IDs as non-final static int fields of an abstract holder; the adapters in this
 * package pass the named ones to findViewById. Hex-named fields spell their own value and are
 * interleaved with named ones in no numeric order, while the named block from backButton to label
 * runs consecutively from 0x7f0903d0 to 0x7f090408. Because none is final, none can label a switch
 * case.
 */
package app.jalvodor.ui;

public abstract class ViewIds {

  /**
   * findViewById searches only the hierarchy it is called on, so each ID here resolves only inside
   * a layout that declares it.
   */
  public static int id_7f090145 = 0x7f090145;
  public static int id_7f0902b4 = 0x7f0902b4;
  public static int id_7f09015c = 0x7f09015c;
  public static int id_7f0902c3 = 0x7f0902c3;
  public static int id_7f09015d = 0x7f09015d;
  public static int id_7f0902d3 = 0x7f0902d3;
  public static int id_7f09015e = 0x7f09015e;
  public static int id_7f0902e9 = 0x7f0902e9;
  public static int id_7f09015f = 0x7f09015f;
  public static int id_7f090306 = 0x7f090306;
  public static int id_7f090167 = 0x7f090167;
  public static int id_7f090323 = 0x7f090323;
  public static int id_7f090173 = 0x7f090173;
  public static int id_7f09032c = 0x7f09032c;
  public static int id_7f09017a = 0x7f09017a;
  public static int id_7f09032d = 0x7f09032d;
  /**
   * PathListAdapter.ImageHolder looks this up in each inflated imageItemLayout row, and bindView
   * uses the result at once for Glide and the click handlers, so that layout must declare this ID.
   */
  public static int imageView = 0x7f090180;
  public static int id_7f09032e = 0x7f09032e;
  public static int id_7f090185 = 0x7f090185;
  public static int id_7f09032f = 0x7f09032f;
  public static int id_7f090187 = 0x7f090187;
  /**
   * The grid IDs are out of numeric order: gridButton5 is the lowest at 0x7f090330 and gridButton1
   * the highest at 0x7f09033d, so the suffix, not the value, decides which ButtonGridHolder field
   * a view fills.
   */
  public static int gridButton5 = 0x7f090330;
  public static int id_7f09018e = 0x7f09018e;
  public static int gridButton2 = 0x7f090332;
  public static int id_7f090190 = 0x7f090190;
  public static int gridButton3 = 0x7f090333;
  public static int id_7f090193 = 0x7f090193;
  public static int gridButton4 = 0x7f090335;
  public static int id_7f090194 = 0x7f090194;
  public static int gridButton6 = 0x7f090338;
  public static int id_7f090196 = 0x7f090196;
  public static int id_7f09033a = 0x7f09033a;
  public static int id_7f090198 = 0x7f090198;
  public static int id_7f09033c = 0x7f09033c;
  public static int id_7f09019a = 0x7f09019a;
  public static int gridButton1 = 0x7f09033d;
  public static int id_7f09019c = 0x7f09019c;
  public static int id_7f09034d = 0x7f09034d;
  public static int id_7f0901a2 = 0x7f0901a2;
  public static int id_7f09035b = 0x7f09035b;
  public static int id_7f0901a3 = 0x7f0901a3;
  public static int id_7f090374 = 0x7f090374;
  public static int id_7f0901aa = 0x7f0901aa;
  public static int id_7f09037d = 0x7f09037d;
  public static int id_7f0901b4 = 0x7f0901b4;
  public static int id_7f090384 = 0x7f090384;
  public static int id_7f0901b6 = 0x7f0901b6;
  public static int id_7f09039e = 0x7f09039e;
  public static int id_7f0901b8 = 0x7f0901b8;
  public static int id_7f0903a8 = 0x7f0903a8;
  public static int id_7f0901ba = 0x7f0901ba;
  public static int id_7f0903b5 = 0x7f0903b5;
  public static int id_7f09006d = 0x7f09006d;
  public static int id_7f0901bb = 0x7f0901bb;
  public static int id_7f0903c0 = 0x7f0903c0;
  /**
   * The preset IDs are likewise shuffled: presetButton6 at 0x7f090070 is the lowest and
   * presetButton5 at 0x7f09007e the highest; PresetHolder maps each by name to button1 through
   * button6.
   */
  public static int presetButton6 = 0x7f090070;
  public static int id_7f0901bf = 0x7f0901bf;
  public static int id_7f0903c3 = 0x7f0903c3;
  public static int presetButton3 = 0x7f090072;
  public static int id_7f0901c8 = 0x7f0901c8;
  public static int id_7f0903c4 = 0x7f0903c4;
  public static int presetButton1 = 0x7f090074;
  public static int id_7f0901d6 = 0x7f0901d6;
  public static int presetButton2 = 0x7f090076;
  public static int id_7f0901da = 0x7f0901da;
  public static int id_7f090078 = 0x7f090078;
  public static int id_7f09022e = 0x7f09022e;
  public static int id_7f09007a = 0x7f09007a;
  public static int id_7f09022f = 0x7f09022f;
  public static int presetButton4 = 0x7f09007b;
  public static int id_7f090230 = 0x7f090230;
  public static int id_7f09007c = 0x7f09007c;
  public static int id_7f090231 = 0x7f090231;
  public static int presetButton5 = 0x7f09007e;
  public static int id_7f090250 = 0x7f090250;
  public static int id_7f090088 = 0x7f090088;
  public static int id_7f090274 = 0x7f090274;
  public static int id_7f090089 = 0x7f090089;
  public static int id_7f09028a = 0x7f09028a;
  public static int id_7f090096 = 0x7f090096;
  public static int id_7f09028b = 0x7f09028b;
  public static int id_7f090098 = 0x7f090098;
  public static int id_7f09028d = 0x7f09028d;
  public static int id_7f09009a = 0x7f09009a;
  public static int id_7f09028f = 0x7f09028f;
  public static int id_7f09009b = 0x7f09009b;
  public static int id_7f090290 = 0x7f090290;
  public static int id_7f09009d = 0x7f09009d;
  public static int id_7f09029d = 0x7f09029d;
  public static int id_7f09009f = 0x7f09009f;
  public static int id_7f09029e = 0x7f09029e;
  public static int id_7f0900a2 = 0x7f0900a2;
  public static int id_7f09029f = 0x7f09029f;
  public static int id_7f0900a3 = 0x7f0900a3;
  public static int id_7f0902a5 = 0x7f0902a5;
  public static int id_7f0900b9 = 0x7f0900b9;
  /**
   * SliderHolder looks this up but, unlike the next four, does not use it there, so its absence
   * from the slider layout leaves a null field instead of throwing.
   */
  public static int sliderButton = 0x7f0902a7;
  public static int id_7f0900c6 = 0x7f0900c6;
  /**
   * switchView, brightnessSeekBar, colorSeekBar and speedSeekBar each receive a listener right
   * after lookup in SliderHolder, so each must exist in sliderLayout.
   */
  public static int switchView = 0x7f0902a9;
  public static int id_7f0900c7 = 0x7f0900c7;
  public static int brightnessSeekBar = 0x7f0902ab;
  public static int id_7f090101 = 0x7f090101;
  public static int colorSeekBar = 0x7f0902ac;
  public static int id_7f090125 = 0x7f090125;
  public static int speedSeekBar = 0x7f0902af;
  public static int id_7f090126 = 0x7f090126;
  public static int id_7f0902b2 = 0x7f0902b2;
  /**
   * backButton and back_button are distinct IDs, 0x7f0903d0 and 0x7f0903f1, so a view tagged with
   * one is not found by the other.
   */
  public static int backButton = 0x7f0903d0;
  public static int startButton = 0x7f0903d1;
  public static int inputText = 0x7f0903d2;
  public static int headerLayout = 0x7f0903d3;
  public static int backgroundImage = 0x7f0903d4;
  public static int marqueeContainer = 0x7f0903d5;
  public static int marqueeText = 0x7f0903d6;
  public static int imageButton = 0x7f0903d7;
  public static int settingsList = 0x7f0903d8;
  public static int historyContainer = 0x7f0903d9;
  public static int historyList = 0x7f0903da;
  /**
   * The five text buttons take 0x7f0903db to 0x7f0903df, with textCustomColorButton next at
   * 0x7f0903e0; the bg buttons follow from 0x7f0903e2 to 0x7f0903e6 and have no default entry.
   */
  public static int textDefaultButton = 0x7f0903db;
  public static int textCrimsonButton = 0x7f0903dc;
  public static int textPurpleButton = 0x7f0903dd;
  public static int textBlueButton = 0x7f0903de;
  public static int textCustomButton = 0x7f0903df;
  public static int textCustomColorButton = 0x7f0903e0;
  public static int fontNameText = 0x7f0903e1;
  public static int bgCrimsonButton = 0x7f0903e2;
  public static int bgPurpleButton = 0x7f0903e3;
  public static int bgBlueButton = 0x7f0903e4;
  public static int bgCustomButton = 0x7f0903e5;
  public static int bgCustomColorButton = 0x7f0903e6;
  public static int captureLayout = 0x7f0903e7;
  public static int fullScreenContainer = 0x7f0903e8;
  public static int controlBar = 0x7f0903e9;
  public static int logo = 0x7f0903ea;
  public static int vipBanner = 0x7f0903eb;
  public static int adBanner = 0x7f0903ec;
  public static int rateItem = 0x7f0903ed;
  public static int privacyItem = 0x7f0903ee;
  public static int userAgreementItem = 0x7f0903ef;
  /**
   * From root_panel on, names switch to snake_case, 0x7f0903f0 to 0x7f090408; callers must spell
   * each as declared, since Java resolves fields by exact name.
   */
  public static int root_panel = 0x7f0903f0;
  public static int back_button = 0x7f0903f1;
  public static int control_panel = 0x7f0903f2;
  public static int add_button = 0x7f0903f3;
  public static int add_panel = 0x7f0903f4;
  public static int close_button = 0x7f0903f5;
  public static int subtitle_container = 0x7f0903f6;
  public static int color_recycler = 0x7f0903f7;
  public static int background_recycler = 0x7f0903f8;
  public static int spacing_seek_bar = 0x7f0903f9;
  public static int size_seek_bar = 0x7f0903fa;
  public static int subtitle_text = 0x7f0903fb;
  public static int video_list = 0x7f0903fc;
  public static int video_view = 0x7f0903fd;
  public static int solid_style_button = 0x7f0903fe;
  public static int outline_style_button = 0x7f0903ff;
  public static int font_recycler = 0x7f090400;
  public static int edit_text = 0x7f090401;
  public static int cancel_button = 0x7f090402;
  public static int ok_button = 0x7f090403;
  /**
   * thumbnail, font_name and font_badge, then icon and label, close the run at 0x7f090404 to
   * 0x7f090408; label holds the highest value in the class.
   */
  public static int thumbnail = 0x7f090404;
  public static int font_name = 0x7f090405;
  public static int font_badge = 0x7f090406;
  public static int icon = 0x7f090407;
  public static int label = 0x7f090408;

}
