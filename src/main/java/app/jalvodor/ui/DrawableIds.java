/*
 * Keeps int IDs as non-final static fields of an abstract class, read without an instance.
 * Hex-suffixed fields spell their own value. The named fields from shapeButtonOn to
 * ic_label_fourth take consecutive values from 0x7f080300 to 0x7f08031d with no gaps. Because
 * nothing is final, none of them can serve as a switch case label.
 */
package app.jalvodor.ui;

public abstract class DrawableIds {

  public static int drawable_7f080116 = 0x7f080116;
  public static int drawable_7f080172 = 0x7f080172;
  public static int drawable_7f080173 = 0x7f080173;
  public static int drawable_7f080174 = 0x7f080174;
  public static int drawable_7f0801ef = 0x7f0801ef;
  public static int drawable_7f08021c = 0x7f08021c;
  public static int drawable_7f080222 = 0x7f080222;
  public static int drawable_7f0802d6 = 0x7f0802d6;
  public static int drawable_7f0802d7 = 0x7f0802d7;
  public static int drawable_7f0802d8 = 0x7f0802d8;
  public static int drawable_7f0802d9 = 0x7f0802d9;
  public static int drawable_7f0802e3 = 0x7f0802e3;
  /**
   * Declaration order is not numeric order: this run restarts at 0x7f0800a1, below the 0x7f080116
   * that opens the class, so search by value rather than by position.
   */
  public static int drawable_7f0800a1 = 0x7f0800a1;
  public static int drawable_7f0800a2 = 0x7f0800a2;
  public static int drawable_7f0800a4 = 0x7f0800a4;
  public static int drawable_7f0800a5 = 0x7f0800a5;
  public static int drawable_7f0800a6 = 0x7f0800a6;
  public static int drawable_7f0800a7 = 0x7f0800a7;
  public static int drawable_7f0800a8 = 0x7f0800a8;
  public static int drawable_7f0800a9 = 0x7f0800a9;
  public static int drawable_7f0800aa = 0x7f0800aa;
  public static int drawable_7f0800ab = 0x7f0800ab;
  public static int drawable_7f0800ac = 0x7f0800ac;
  public static int drawable_7f0800ad = 0x7f0800ad;
  public static int drawable_7f0800ae = 0x7f0800ae;
  public static int drawable_7f0800af = 0x7f0800af;
  public static int drawable_7f0800b0 = 0x7f0800b0;
  public static int drawable_7f0800b1 = 0x7f0800b1;
  public static int drawable_7f0800b2 = 0x7f0800b2;
  public static int drawable_7f0800b3 = 0x7f0800b3;
  public static int drawable_7f0800d1 = 0x7f0800d1;
  public static int drawable_7f0800d2 = 0x7f0800d2;
  public static int drawable_7f0800d4 = 0x7f0800d4;
  public static int drawable_7f0800d5 = 0x7f0800d5;
  public static int drawable_7f0800e2 = 0x7f0800e2;
  public static int drawable_7f0800e3 = 0x7f0800e3;
  public static int drawable_7f0800fd = 0x7f0800fd;
  public static int drawable_7f0800fe = 0x7f0800fe;
  /**
   * Each On/Off pair sits on adjacent values with On first, e.g. shapeButtonOn 0x7f080300 and
   * shapeButtonOff 0x7f080301; clarity, direction and the shape backgrounds follow the same
   * pattern.
   */
  public static int shapeButtonOn = 0x7f080300;
  public static int shapeButtonOff = 0x7f080301;
  public static int clarityButtonOn = 0x7f080302;
  public static int clarityButtonOff = 0x7f080303;
  public static int directionButtonOn = 0x7f080304;
  public static int directionButtonOff = 0x7f080305;
  public static int shapeOnBackground = 0x7f080306;
  public static int shapeOffBackground = 0x7f080307;
  public static int pauseButtonBackground = 0x7f080308;
  public static int playButtonBackground = 0x7f080309;
  /**
   * ic_metaballs through ic_sky_4 are sixteen consecutive values, 0x7f08030a to 0x7f080319, whose
   * base names match ColorIds.metaballs through ColorIds.sky_4 in the same order.
   */
  public static int ic_metaballs = 0x7f08030a;
  public static int ic_antique = 0x7f08030b;
  public static int ic_crystal_floor = 0x7f08030c;
  public static int ic_neon_stars = 0x7f08030d;
  public static int ic_green_leaf = 0x7f08030e;
  public static int ic_cream = 0x7f08030f;
  public static int ic_cloud_emoji = 0x7f080310;
  public static int ic_cloud = 0x7f080311;
  public static int ic_cloud_mix = 0x7f080312;
  public static int ic_black_hole = 0x7f080313;
  public static int ic_cloud_egg = 0x7f080314;
  public static int ic_sky_0 = 0x7f080315;
  public static int ic_sky_1 = 0x7f080316;
  public static int ic_sky_2 = 0x7f080317;
  public static int ic_sky_3 = 0x7f080318;
  public static int ic_sky_4 = 0x7f080319;
  /**
   * The four ic_label fields continue the run directly after ic_sky_4, from 0x7f08031a to
   * 0x7f08031d.
   */
  public static int ic_label_first = 0x7f08031a;
  public static int ic_label_second = 0x7f08031b;
  public static int ic_label_third = 0x7f08031c;
  public static int ic_label_fourth = 0x7f08031d;

}
