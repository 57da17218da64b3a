package taldalia;

import com.beldevia.strana_android.R;

/** Drawable resources of the technical documents screen. */
public abstract class NavigationIcons {
  public static final int back = R.drawable.navigationIcon;
  public static final int Files = R.drawable.g_tech_doc_icon;
}
