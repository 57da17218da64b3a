package app.screens.companyinfo;

import com.beldevia.strana_android.R;

/** Drawable resources of the management company's card. */
public abstract class ToolbarIcons {
  public static final int address = R.drawable.g_company_icon_address;
  public static final int back = R.drawable.g_company_icon_back;
  public static final int builderLogo = R.drawable.g_company_icon_builder;
  public static final int detailsIcon = R.drawable.g_company_icon_details;
  public static final int forward = R.drawable.g_company_icon_forward;
  public static final int info = R.drawable.g_company_icon_info;
  public static final int linkIcon = R.drawable.g_company_icon_link;
  public static final int website = R.drawable.g_company_icon_website;
  public static final int websiteIcon = R.drawable.g_company_icon_website;
  public static final int workTime = R.drawable.g_company_icon_work_time;
}
