/*
 * Pairs int arrays with index fields: each styleable_X_n field holds position n in array
 * styleable_X, e.g. styleable_7f040070_3 is 3 and selects 0x7f040073.
 */
package app.jalvodor.ui;

public abstract class StyleableIds {

    /**
     * The arrays are public, non-final and mutable, so writing an element or reassigning a field
     * changes it for every reader.
     */
    public static int[] styleable_7f0404d0 = {0x7f0404d0};
    /**
     * Only three arrays have index fields; this one, styleable_7f04000e and styleable_7f0404d0
     * have none, and reordering any indexed array requires moving its _n fields in step.
     */
    public static int[] styleable_7f040067 = {0x7f040067, 0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04006d, 0x7f04006e};
    public static int[] styleable_7f040089 = {0x7f040089, 0x7f04008a};
    public static int[] styleable_7f040070 = {0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074};
    public static int[] styleable_7f04014c = {0x7f04014c, 0x7f04014d, 0x7f04014e, 0x7f04014f, 0x7f040150, 0x7f040151};
    public static int[] styleable_7f04000e = {0x7f04000e, 0x7f04036d, 0x7f04044d, 0x7f040589, 0x7f04058a, 0x7f04058b};
    public static int styleable_7f040089_0 = 0x00000000;
    public static int styleable_7f040089_1 = 0x00000001;
    public static int styleable_7f040070_0 = 0x00000000;
    public static int styleable_7f040070_1 = 0x00000001;
    public static int styleable_7f040070_2 = 0x00000002;
    public static int styleable_7f040070_3 = 0x00000003;
    public static int styleable_7f040070_4 = 0x00000004;
    public static int styleable_7f04014c_0 = 0x00000000;
    public static int styleable_7f04014c_1 = 0x00000001;
    public static int styleable_7f04014c_2 = 0x00000002;
    public static int styleable_7f04014c_3 = 0x00000003;
    public static int styleable_7f04014c_4 = 0x00000004;
    public static int styleable_7f04014c_5 = 0x00000005;
}
