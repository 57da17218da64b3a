/*
 * Holds one drawable resource id, taken from R.drawable, as a constant.
 */
package app.resids;

import com.beldevia.strana_android.R;

public abstract class LogoRes {
    public static final int logoResId = R.drawable.img_pdf_logo;
}
