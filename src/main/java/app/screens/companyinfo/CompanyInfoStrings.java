package app.screens.companyinfo;

import com.beldevia.strana_android.R;

/** String resources of the management company's card. */
public abstract class CompanyInfoStrings {
  public static final int address = R.string.g_company_address;
  public static final int builder = R.string.g_company_builder;
  public static final int detailsTitle = R.string.g_company_details;
  public static final int linkTitle = R.string.g_company_link;
  public static final int serviceCompany = R.string.g_company_service;
  public static final int serviceCompanyLogo = R.string.g_company_service_logo;
  public static final int showOnMap = R.string.g_company_show_on_map;
  public static final int website = R.string.g_company_website;
  public static final int websiteTitle = R.string.g_company_website_title;
  public static final int workTimeTitle = R.string.g_company_work_time;
}
