package jp.co.belvaria.haisoapp;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int actualRecord = 2131034139;

    public static int aliceBlue = 2131034140;

    public static int antiqueWhite = 2131034143;

    public static int aqua = 2131034144;

    public static int aquamarine = 2131034145;

    public static int azure = 2131034146;

    public static int beige = 2131034151;

    public static int bisque = 2131034152;

    public static int black = 2131034153;

    public static int blanchedAlmond = 2131034154;

    public static int blue = 2131034155;

    public static int blueViolet = 2131034156;

    public static int brown = 2131034163;

    public static int burlyWood = 2131034164;

    public static int cadetBlue = 2131034167;

    public static int chartreuse = 2131034174;

    public static int chocolate = 2131034175;

    public static int coral = 2131034187;

    public static int cornflowerBlue = 2131034188;

    public static int cornsilk = 2131034189;

    public static int crimson = 2131034190;

    public static int cyan = 2131034191;

    public static int darkBlue = 2131034192;

    public static int darkCyan = 2131034193;

    public static int darkGoldenrod = 2131034194;

    public static int darkGray = 2131034195;

    public static int darkGreen = 2131034196;

    public static int darkKhaki = 2131034197;

    public static int darkMagenta = 2131034198;

    public static int darkOliveGreen = 2131034199;

    public static int darkOrange = 2131034200;

    public static int darkOrchid = 2131034201;

    public static int darkRed = 2131034202;

    public static int darkSalmon = 2131034203;

    public static int darkSeaGreen = 2131034204;

    public static int darkSlateBlue = 2131034205;

    public static int darkSlateGray = 2131034206;

    public static int darkTurquoise = 2131034207;

    public static int darkViolet = 2131034208;

    public static int deepPink = 2131034209;

    public static int deepSkyBlue = 2131034210;

    public static int dimGray = 2131034249;

    public static int dodgerBlue = 2131034254;

    public static int firebrick = 2131034257;

    public static int floralWhite = 2131034258;

    public static int forestGreen = 2131034261;

    public static int fuchsia = 2131034262;

    public static int gainsboro = 2131034263;

    public static int ghostWhite = 2131034264;

    public static int gold = 2131034265;

    public static int goldenrod = 2131034266;

    public static int gray = 2131034267;

    public static int green = 2131034268;

    public static int greenYellow = 2131034269;

    public static int honeydew = 2131034272;

    public static int hotPink = 2131034273;

    public static int indianRed = 2131034274;

    public static int indigo = 2131034275;

    public static int ivory = 2131034276;

    public static int khaki = 2131034277;

    public static int lavender = 2131034278;

    public static int lavenderBlush = 2131034279;

    public static int lawnGreen = 2131034280;

    public static int lemonChiffon = 2131034281;

    public static int lightBlue = 2131034282;

    public static int lightCoral = 2131034283;

    public static int lightCyan = 2131034284;

    public static int lightGoldenrodYellow = 2131034285;

    public static int lightGray = 2131034286;

    public static int lightGreen = 2131034287;

    public static int lightPink = 2131034288;

    public static int lightSalmon = 2131034289;

    public static int lightSeaGreen = 2131034290;

    public static int lightSkyBlue = 2131034291;

    public static int lightSlateGray = 2131034292;

    public static int lightSteelBlue = 2131034293;

    public static int lightYellow = 2131034294;

    public static int lime = 2131034295;

    public static int limeGreen = 2131034296;

    public static int linen = 2131034297;

    public static int magenta = 2131034733;

    public static int maroon = 2131034734;

    public static int mediumAquamarine = 2131034899;

    public static int mediumBlue = 2131034900;

    public static int mediumOrchid = 2131034901;

    public static int mediumPurple = 2131034902;

    public static int mediumSeaGreen = 2131034903;

    public static int mediumSlateBlue = 2131034904;

    public static int mediumSpringGreen = 2131034905;

    public static int mediumTurquoise = 2131034906;

    public static int mediumVioletRed = 2131034907;

    public static int midnightBlue = 2131034908;

    public static int mintCream = 2131034909;

    public static int mistyRose = 2131034910;

    public static int moccasin = 2131034911;

    public static int navajoWhite = 2131034967;

    public static int navy = 2131034968;

    public static int oldLace = 2131034971;

    public static int olive = 2131034972;

    public static int oliveDrab = 2131034973;

    public static int orange = 2131034974;

    public static int orangeRed = 2131034975;

    public static int orchid = 2131034976;

    public static int paleGoldenrod = 2131034977;

    public static int paleGreen = 2131034978;

    public static int paleTurquoise = 2131034979;

    public static int paleVioletRed = 2131034980;

    public static int papayaWhip = 2131034981;

    public static int peachPuff = 2131034982;

    public static int peru = 2131034983;

    public static int pink = 2131034984;

    public static int plum = 2131034985;

    public static int powderBlue = 2131034986;

    public static int purple = 2131034995;

    public static int red = 2131034996;

    public static int rosyBrown = 2131034999;

    public static int royalBlue = 2131035000;

    public static int saddleBrown = 2131035001;

    public static int salmon = 2131035002;

    public static int sandyBrown = 2131035003;

    public static int seaGreen = 2131035004;

    public static int seaShell = 2131035005;

    public static int sienna = 2131035010;

    public static int silver = 2131035011;

    public static int skyBlue = 2131035012;

    public static int slateBlue = 2131035013;

    public static int slateGray = 2131035014;

    public static int snow = 2131035015;

    public static int springGreen = 2131035016;

    public static int steelBlue = 2131035017;

    public static int tan = 2131035024;

    public static int teal = 2131035025;

    public static int thistle = 2131035026;

    public static int tomato = 2131035027;

    public static int transparent = 2131035030;

    public static int turquoise = 2131035031;

    public static int violet = 2131035032;

    public static int wheat = 2131035033;

    public static int white = 2131035034;

    public static int whiteSmoke = 2131035035;

    public static int yellow = 2131035036;

    public static int yellowGreen = 2131035037;
  }

  public static final class dimen {
    private dimen() {}

    public static int main_menu_button_height = 2131100193;

    public static int main_menu_button_text_size = 2131100194;

    public static int pagination_button_height = 2131100445;
  }

  public static final class drawable {
    private drawable() {}

    public static int arrow_right = 2131165304;

    public static int badge = 2131165307;

    public static int baseline_arrow_left_24 = 2131165309;

    public static int baseline_arrow_right_24 = 2131165310;

    public static int baseline_settings_24 = 2131165311;

    public static int capsule_border = 2131165320;

    public static int card_border = 2131165321;

    public static int circle_check = 2131165322;

    public static int circle_exclamation = 2131165323;

    public static int ic_launcher_background = 2131165360;

    public static int ic_launcher_foreground = 2131165361;

    public static int img_logomark = 2131165370;

    public static int img_logotype = 2131165371;

    public static int inspection_slip_border_selected = 2131165373;

    public static int inspection_slip_border_transparent = 2131165374;

    public static int inspection_warning_border = 2131165375;

    public static int location_dot = 2131165376;

    public static int magnifying_glass = 2131165388;

    public static int minus = 2131165399;

    public static int plus = 2131165451;

    public static int radio_checked = 2131165452;

    public static int radio_selector = 2131165453;

    public static int radio_unchecked = 2131165454;

    public static int reload = 2131165455;

    public static int rounded_border = 2131165456;

    public static int truck_arrival = 2131165460;

    public static int truck_departure = 2131165461;
  }

  public static final class id {
    private id() {}

    public static int button1 = 2131230830;

    public static int button2 = 2131230831;

    public static int button3 = 2131230832;

    public static int button4 = 2131230833;

    public static int button5 = 2131230834;

    public static int button6 = 2131230835;

    public static int button7 = 2131230836;

    public static int button_bar_code = 2131230838;

    public static int button_camera = 2131230839;

    public static int button_complete_delivery = 2131230840;

    public static int button_complete_inspection = 2131230841;

    public static int button_find_nearest_node = 2131230842;

    public static int button_login = 2131230843;

    public static int button_logout = 2131230844;

    public static int button_minus = 2131230845;

    public static int button_plus = 2131230846;

    public static int button_search = 2131230847;

    public static int button_select_stop = 2131230848;

    public static int button_settings = 2131230849;

    public static int edit = 2131230924;

    public static int edit_password = 2131230925;

    public static int fragment_container = 2131230952;

    public static int icon_left = 2131230974;

    public static int icon_right = 2131230976;

    public static int list = 2131231000;

    public static int list_container = 2131231002;

    public static int pagination = 2131231105;

    public static int text_error = 2131231216;

    public static int toggle_button_all = 2131231231;

    public static int toggle_button_group = 2131231232;

    public static int toggle_button_mine = 2131231233;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131427356;

    public static int fragment_dialog_loading = 2131427375;

    public static int fragment_dialog_string_value_pair_select = 2131427376;

    public static int fragment_dialog_text_edit = 2131427377;

    public static int fragment_list_delivery_event = 2131427378;

    public static int fragment_list_node = 2131427379;

    public static int fragment_list_node_search = 2131427380;

    public static int fragment_list_recipient = 2131427381;

    public static int fragment_list_stop = 2131427382;

    public static int fragment_list_string_value_pair = 2131427383;

    public static int fragment_list_unloading_crew = 2131427384;

    public static int fragment_pagination = 2131427385;

    public static int fragment_screen_delivery_event_upload = 2131427386;

    public static int fragment_screen_inspection = 2131427387;

    public static int fragment_screen_login = 2131427388;

    public static int fragment_screen_main_menu = 2131427389;

    public static int fragment_screen_main_menu_sample = 2131427390;

    public static int fragment_screen_node_search_select = 2131427391;

    public static int fragment_screen_preferences = 2131427392;

    public static int fragment_screen_recipient_input = 2131427393;

    public static int fragment_screen_recipient_select = 2131427394;

    public static int fragment_screen_stop_select = 2131427395;

    public static int fragment_screen_tutorial = 2131427396;

    public static int fragment_screen_unloading_crew_select = 2131427397;

    public static int item_delivery_event = 2131427400;

    public static int item_inspection_box = 2131427401;

    public static int item_inspection_slip = 2131427402;

    public static int item_main_menu_button_arrival = 2131427403;

    public static int item_main_menu_button_delivery = 2131427404;

    public static int item_main_menu_button_departure = 2131427405;

    public static int item_main_menu_button_loading = 2131427406;

    public static int item_main_menu_button_unloading = 2131427407;

    public static int item_main_menu_button_unloading_inspection = 2131427408;

    public static int item_node = 2131427409;

    public static int item_node_search = 2131427410;

    public static int item_recipient = 2131427411;

    public static int item_stop = 2131427412;

    public static int item_string_value_pair = 2131427413;

    public static int item_unloading_crew = 2131427414;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;
  }

  public static final class raw {
    private raw() {}

    public static int nmp_haiso = 2131689473;

    public static int se_ng5 = 2131689474;

    public static int se_pikon18 = 2131689475;

    public static int se_po = 2131689476;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755036;

    public static int at_mark = 2131755038;

    public static int gcm_defaultSenderId = 2131755080;

    public static int google_api_key = 2131755081;

    public static int google_app_id = 2131755082;

    public static int google_crash_reporting_api_key = 2131755083;

    public static int google_storage_bucket = 2131755084;

    public static int project_id = 2131755193;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_HaisoApp = 2131820639;

    public static int CustomButton = 2131820841;

    public static int CustomEditText = 2131820842;

    public static int CustomTextInputStyle = 2131820843;

    public static int CustomTextView = 2131820844;

    public static int CustomTextView_ExtraLarge = 2131820845;

    public static int CustomTextView_ExtraSmall = 2131820846;

    public static int CustomTextView_Large = 2131820847;

    public static int CustomTextView_Small = 2131820848;

    public static int CustomTextView_XXSmall = 2131820849;

    public static int MainMenuButton = 2131820850;

    public static int ScreenTitleBar = 2131820902;

    public static int TextAppearance_ExtraLargeText = 2131821029;

    public static int TextAppearance_ExtraSmallText = 2131821030;

    public static int TextAppearance_LargeText = 2131821031;

    public static int TextAppearance_MediumText = 2131821085;

    public static int TextAppearance_SmallText = 2131821086;

    public static int TextAppearance_XXSmallText = 2131821090;

    public static int Theme_HaisoApp = 2131821119;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int file_paths = 2131951618;
  }
}
