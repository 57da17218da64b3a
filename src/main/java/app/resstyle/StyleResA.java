/*
 * Two drawable resource id constants from R.drawable, an icon and a logo.
 */
package app.resstyle;

import com.beldevia.strana_android.R;

public abstract class StyleResA {
    public static final int iconRes = R.drawable.ic_40_set;
    public static final int logoRes = R.drawable.img_pdf_logo;
}
