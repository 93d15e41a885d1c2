package hull.news;

public final class R
{
  public static final class attr
  {
  }
  public static final class drawable
  {
    public static final int appicon = 2130837504;
    public static final int background = 2130837505;
    public static final int btn_check_buttonless_on_64 = 2130837506;
    public static final int btn_more_64 = 2130837507;
    public static final int disclosure_64 = 2130837508;
  }
  public static final class id
  {
    public static final int titanium_ui_list_header_or_footer_title = 2131099648;
    public static final int titanium_ui_list_item_accessoryType = 2131099650;
    public static final int titanium_ui_list_item_content = 2131099649;
  }
  public static final class layout
  {
    public static final int titanium_tabgroup = 2130903040;
    public static final int titanium_ui_list_header_or_footer = 2130903041;
    public static final int titanium_ui_list_item = 2130903042;
  }
  public static final class string
  {
    public static final int app_name = 2130968576;
  }
  public static final class style
  {
    public static final int Theme_Titanium = 2131034112;
  }
}
