package company.requisites;

/** Resource ids of the requisites screen's toolbar. */
public abstract class RangeUi {
  public static final int title = com.beldevia.strana_android.R.string.g_requisites_title;
}
