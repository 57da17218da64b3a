package company.requisites;

/** The back icon of the requisites screen's toolbar. */
public abstract class BackIcon {
  public static final int content = com.beldevia.strana_android.R.drawable.navigationIcon;
}
