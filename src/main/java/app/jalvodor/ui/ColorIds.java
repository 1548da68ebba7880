/*
 * Keeps int IDs as static fields of an abstract class, so callers read them as ColorIds.name
 * without an instance. The fields are not final, so they are not compile-time constants: they
 * cannot label a switch case, and an assignment anywhere changes what every later read returns.
 */
package app.jalvodor.ui;

public abstract class ColorIds {

  /**
   * Each hex-suffixed name spells its own value, e.g. color_7f060042 holds 0x7f060042.
   */
  public static int color_7f060042 = 0x7f060042;
  public static int color_7f060043 = 0x7f060043;
  public static int color_7f060044 = 0x7f060044;
  public static int color_7f060045 = 0x7f060045;
  public static int color_7f060046 = 0x7f060046;
  public static int color_7f06038c = 0x7f06038c;
  public static int color_7f06038d = 0x7f06038d;
  public static int color_7f06038e = 0x7f06038e;
  public static int color_7f06038f = 0x7f06038f;
  public static int color_7f060390 = 0x7f060390;
  public static int color_7f060391 = 0x7f060391;
  public static int color_7f060392 = 0x7f060392;
  public static int color_7f060393 = 0x7f060393;
  public static int color_7f060397 = 0x7f060397;
  public static int color_7f06039a = 0x7f06039a;
  public static int color_7f06039b = 0x7f06039b;
  public static int color_7f06039c = 0x7f06039c;
  public static int color_7f06039d = 0x7f06039d;
  public static int color_7f06039e = 0x7f06039e;
  public static int color_7f06039f = 0x7f06039f;
  public static int color_7f0603a0 = 0x7f0603a0;
  public static int color_7f0603bb = 0x7f0603bb;
  /**
   * inputTextColor through sky_4 run consecutively from 0x7f0603c0 to 0x7f0603d5, twenty-two
   * values with no gaps.
   */
  public static int inputTextColor = 0x7f0603c0;
  public static int bgBlue = 0x7f0603c1;
  public static int crimson = 0x7f0603c2;
  public static int purple = 0x7f0603c3;
  public static int textBlue = 0x7f0603c4;
  public static int default_text = 0x7f0603c5;
  /**
   * metaballs through sky_4 reuse, in the same order, the sixteen base names of ic_metaballs
   * through ic_sky_4 in DrawableIds.
   */
  public static int metaballs = 0x7f0603c6;
  public static int antique = 0x7f0603c7;
  public static int crystal_floor = 0x7f0603c8;
  public static int neon_stars = 0x7f0603c9;
  public static int green_leaf = 0x7f0603ca;
  public static int cream = 0x7f0603cb;
  public static int cloud_emoji = 0x7f0603cc;
  public static int cloud = 0x7f0603cd;
  public static int cloud_mix = 0x7f0603ce;
  public static int black_hole = 0x7f0603cf;
  public static int cloud_egg = 0x7f0603d0;
  public static int sky_0 = 0x7f0603d1;
  public static int sky_1 = 0x7f0603d2;
  public static int sky_2 = 0x7f0603d3;
  public static int sky_3 = 0x7f0603d4;
  public static int sky_4 = 0x7f0603d5;

}
