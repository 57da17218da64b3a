package taldalia;

import com.beldevia.strana_android.R;

/** String resources of the technical documents screen. */
public abstract class TaldaLiaStrings {
  public static final int kb = R.string.g_tech_doc_kb;
  public static final int mb = R.string.g_tech_doc_mb;
}
