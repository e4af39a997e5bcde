/*
 * Holds int arrays of attribute IDs for reading styled attributes. The first six come from the
 * generated R.styleable tables, and the rest are literal ID arrays, several of them empty. All are
 * public and static, so every caller reads the same instances.
 */
package unnamed;

import com.galdelia.qrcode.barcode.reader.R;

public abstract class StyleableAttrs {
    public static final int[] BUTTON = R.styleable.Button;
    public static final int[] SNACK_BAR = R.styleable.SnackBar;
    public static final int[] INPUT_EDIT_TEXT = R.styleable.InputEditText;
    public static final int[] WEB_VIEW_PROGRESS_BAR = R.styleable.WebViewProgressBar;
    public static final int[] VIEW_CROPPER = R.styleable.ViewCropper;
    public static final int[] QR_IMAGE_VIEW = R.styleable.QrImageView;
    /**
     * Arrays with no IDs, this one and those written as {}, yield a TypedArray of length zero.
     */
    public static final int[] EMPTY_ATTRS = new int[0];
    /**
     * Each non-empty literal array lists its IDs in ascending order, the order
     * obtainStyledAttributes expects, so a new ID must keep that order. An ID's index in its array
     * is the index used to read it from the resulting TypedArray.
     */
    public static final int[] ATTRS_B = new int[]{16842931};
    public static final int[] ATTRS_C = new int[]{16843071};
    public static final int[] ATTRS_D = new int[]{2130903096, 2130903097, 2130903134, 2130903215, 2130903345, 2130903385};
    public static final int[] ATTRS_E = new int[]{16843033, 2130903337, 2130903374, 2130903375};
    public static final int[] ATTRS_F = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_G = new int[]{};
    public static final int[] ATTRS_H = new int[]{};
    public static final int[] ATTRS_I = new int[]{2130903083};
    public static final int[] ATTRS_J = new int[]{};
    public static final int[] ATTRS_K = new int[]{16843436, 16843437};
    public static final int[] ATTRS_L = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_M = new int[]{};
    public static final int[] ATTRS_N = new int[]{};
    public static final int[] ATTRS_O = new int[]{16843126, 16843465, 2130903278};
    public static final int[] ATTRS_P = new int[]{2130903279, 2130903282};
    public static final int[] ATTRS_Q = new int[]{};
    public static final int[] ATTRS_R = new int[]{};
    public static final int[] ATTRS_S = new int[]{};
    public static final int[] ATTRS_T = new int[]{16842964, 2130903099, 2130903100};
    public static final int[] ATTRS_U = new int[]{16842960, 16842994, 16842995};
}
