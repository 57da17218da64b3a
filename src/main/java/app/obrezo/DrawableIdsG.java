/*
 * Two static int ids: iconRes taken from R.drawable, labelRes a fixed literal.
 */
package app.obrezo;

import com.beldevia.strana_android.R;

public abstract class DrawableIdsG {
    public static final int iconRes = R.drawable.img_docx_logo;
    public static final int labelRes = 2131231317;
}
