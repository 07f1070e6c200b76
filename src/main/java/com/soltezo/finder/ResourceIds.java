/*
 * Holds 400 int constants in the nested class Id, each a view-id value whose trailing note names
 * the R.id entry it mirrors. Nothing here runs. Other code reads the values as
 * ResourceIds.Id.name, and because each is a static final int set from a literal, the compiler
 * copies the number into every caller. Together the fields cover every integer from 2131296256 to
 * 2131296655 exactly once: sixteen fields at the top fill the holes left in an otherwise sorted
 * run below. The only state is these unchanging numbers, so there is no call order to keep.
 */
package com.soltezo.finder;

/**
 * Serves only as an outer name for Id; being final, it cannot be subclassed.
 */
public final class ResourceIds {
    /**
     * Each field is a constant expression, so it can be used directly as a case label when
     * switching on an id. A switch naming two fields with the same value would not compile,
     * because of the duplicate label. Since callers hold a copied literal rather than a reference,
     * changing a number here affects a caller only after that caller is recompiled.
     */
    public static final class Id{
    /**
     * These sixteen fields sit outside the sorted run that follows, but each value fits a hole in
     * it. For example, 2131296587 falls between tabMode (2131296586) and tag_transition_group
     * (2131296588). That is where tab_layout sorts by character code, because 'M' (77) comes
     * before '_' (95) and 'b' comes before 'g'.
     */
    public static final int tab_layout                           = 2131296587; // R.id.tab_layout;
    /**
     * Fills 2131296570, between snapMargins (2131296569) and spacer (2131296571), because 'U' (85)
     * sorts before 'a' (97) after the shared "sp".
     */
    public static final int spUnit                               = 2131296570; // R.id.spUnit;
    /**
     * Fills 2131296572, between spacer (2131296571) and split_action_bar (2131296573): "spe" sorts
     * after "spa" and before "spl".
     */
    public static final int speedView                            = 2131296572; // R.id.speedView;
    /**
     * With tvSpeed, tvSpeedText and tvUnit, this fills 2131296632 to 2131296634 and 2131296636,
     * following the order D < S < T < U. The value 2131296635 between them belongs to tvTitle in
     * the run below.
     */
    public static final int tvDist                               = 2131296632; // R.id.tvDist;
    public static final int tvSpeed                              = 2131296633; // R.id.tvSpeed;
    public static final int tvSpeedText                          = 2131296634; // R.id.tvSpeedText;
    public static final int tvUnit                               = 2131296636; // R.id.tvUnit;
    /**
     * This field and imageView_placeImageUrl2 take 2131296414 and 2131296415, which sit between
     * imageView_onOff (2131296413) and imageView_traffic (2131296416).
     */
    public static final int imageView_placeImageUrl1             = 2131296414; // R.id.imageView_placeImageUrl1;
    /**
     * The trailing underscore makes imageView_location_ a separate identifier, so the two names
     * hold different values, 2131296409 and 2131296410. Writing one where the other is meant
     * silently selects the neighbouring id.
     */
    public static final int imageView_location                   = 2131296409; // R.id.imageView_location;
    public static final int imageView_placeImageUrl2             = 2131296415; // R.id.imageView_placeImageUrl2;
    public static final int imageView_location_                  = 2131296410; // R.id.imageView_location_;
    /**
     * Fills 2131296600, between textView_cityName (2131296599) and textView_exitNote (2131296601),
     * since 'd' sorts between 'c' and 'e'.
     */
    public static final int textView_description                 = 2131296600; // R.id.textView_description;
    /**
     * Takes 2131296406, the value right after imageView (2131296405) and before
     * imageView_findDirection (2131296407), because "_c" sorts before "_f".
     */
    public static final int imageView_carParkingGif              = 2131296406; // R.id.imageView_carParkingGif;
    /**
     * Fills 2131296442, between layout_findAddress (2131296441) and layout_locationHistroy
     * (2131296443), since "findA" sorts before "findR".
     */
    public static final int layout_findRoutes                    = 2131296442; // R.id.layout_findRoutes;
    /**
     * Takes 2131296457, after layout_upper (2131296456) and before left (2131296458), so it closes
     * the block of layout_ values.
     */
    public static final int layout_weather                       = 2131296457; // R.id.layout_weather;
    /**
     * Fills 2131296448, between layout_myLocation (2131296447) and layout_rateUs (2131296449).
     */
    public static final int layout_nearbyPlaces                  = 2131296448; // R.id.layout_nearbyPlaces;
    /**
     * The sorted run starts here at the lowest value. Names with an upper-case first letter come
     * first because character codes put 'A' to 'Z' (65 to 90) before 'a' to 'z' (97 to 122). ALT
     * through VERTICAL take the 32 values 2131296256 to 2131296287.
     */
    public static final int ALT                                  = 2131296256; // R.id.ALT;
    /**
     * Java names are case-sensitive, so BOTTOM (2131296257) and bottom (2131296323) are separate
     * constants with different values. Choosing the wrong case yields a valid but different id,
     * and the compiler gives no error.
     */
    public static final int BOTTOM                               = 2131296257; // R.id.BOTTOM;
    public static final int BOTTOM_CENTER                        = 2131296258; // R.id.BOTTOM_CENTER;
    public static final int BOTTOM_LEFT                          = 2131296259; // R.id.BOTTOM_LEFT;
    public static final int BOTTOM_RIGHT                         = 2131296260; // R.id.BOTTOM_RIGHT;
    /**
     * CENTER (2131296261) differs from center (2131296337), just as BOTTOM differs from bottom.
     */
    public static final int CENTER                               = 2131296261; // R.id.CENTER;
    public static final int CTRL                                 = 2131296262; // R.id.CTRL;
    public static final int FLOAT                                = 2131296263; // R.id.FLOAT;
    public static final int FUNCTION                             = 2131296264; // R.id.FUNCTION;
    /**
     * HORIZONTAL (2131296265) comes before HalfLineIndicator (2131296266) because the second
     * letters compare as 'O' (79) against 'a' (97). It is also separate from the lower-case
     * horizontal (2131296398).
     */
    public static final int HORIZONTAL                           = 2131296265; // R.id.HORIZONTAL;
    public static final int HalfLineIndicator                    = 2131296266; // R.id.HalfLineIndicator;
    public static final int INTEGER                              = 2131296267; // R.id.INTEGER;
    public static final int KiteIndicator                        = 2131296268; // R.id.KiteIndicator;
    /**
     * LEFT is 2131296269, while the lower-case left is 2131296458, so the two are not
     * interchangeable.
     */
    public static final int LEFT                                 = 2131296269; // R.id.LEFT;
    public static final int LineIndicator                        = 2131296270; // R.id.LineIndicator;
    public static final int META                                 = 2131296271; // R.id.META;
    /**
     * NORMAL (2131296272) differs from normal (2131296504) and from NormalIndicator (2131296275).
     * The all-capital name sorts first because 'O' (79) precedes 'o' (111).
     */
    public static final int NORMAL                               = 2131296272; // R.id.NORMAL;
    public static final int NeedleIndicator                      = 2131296273; // R.id.NeedleIndicator;
    public static final int NoIndicator                          = 2131296274; // R.id.NoIndicator;
    public static final int NormalIndicator                      = 2131296275; // R.id.NormalIndicator;
    public static final int NormalSmallIndicator                 = 2131296276; // R.id.NormalSmallIndicator;
    public static final int QuarterLineIndicator                 = 2131296277; // R.id.QuarterLineIndicator;
    /**
     * RIGHT (2131296278) is separate from right, right_icon and right_side (2131296532 to
     * 2131296534).
     */
    public static final int RIGHT                                = 2131296278; // R.id.RIGHT;
    public static final int SHIFT                                = 2131296279; // R.id.SHIFT;
    public static final int SYM                                  = 2131296280; // R.id.SYM;
    public static final int SpindleIndicator                     = 2131296281; // R.id.SpindleIndicator;
    /**
     * TOP and the TOP_ variants take 2131296282 to 2131296285, while the lower-case top is
     * 2131296623.
     */
    public static final int TOP                                  = 2131296282; // R.id.TOP;
    public static final int TOP_CENTER                           = 2131296283; // R.id.TOP_CENTER;
    public static final int TOP_LEFT                             = 2131296284; // R.id.TOP_LEFT;
    public static final int TOP_RIGHT                            = 2131296285; // R.id.TOP_RIGHT;
    public static final int TriangleIndicator                    = 2131296286; // R.id.TriangleIndicator;
    public static final int VERTICAL                             = 2131296287; // R.id.VERTICAL;
    /**
     * This is the first lower-case name, at 2131296288, right after VERTICAL (2131296287). action0
     * sorts before action_bar because '0' (48) precedes '_' (95).
     */
    public static final int action0                              = 2131296288; // R.id.action0;
    public static final int action_bar                           = 2131296289; // R.id.action_bar;
    public static final int action_bar_activity_content          = 2131296290; // R.id.action_bar_activity_content;
    public static final int action_bar_container                 = 2131296291; // R.id.action_bar_container;
    public static final int action_bar_root                      = 2131296292; // R.id.action_bar_root;
    public static final int action_bar_spinner                   = 2131296293; // R.id.action_bar_spinner;
    public static final int action_bar_subtitle                  = 2131296294; // R.id.action_bar_subtitle;
    public static final int action_bar_title                     = 2131296295; // R.id.action_bar_title;
    public static final int action_container                     = 2131296296; // R.id.action_container;
    public static final int action_context_bar                   = 2131296297; // R.id.action_context_bar;
    public static final int action_divider                       = 2131296298; // R.id.action_divider;
    public static final int action_image                         = 2131296299; // R.id.action_image;
    public static final int action_menu_divider                  = 2131296300; // R.id.action_menu_divider;
    public static final int action_menu_presenter                = 2131296301; // R.id.action_menu_presenter;
    public static final int action_mode_bar                      = 2131296302; // R.id.action_mode_bar;
    public static final int action_mode_bar_stub                 = 2131296303; // R.id.action_mode_bar_stub;
    public static final int action_mode_close_button             = 2131296304; // R.id.action_mode_close_button;
    public static final int action_text                          = 2131296305; // R.id.action_text;
    /**
     * actions (2131296306) follows every action_ name because '_' (95) sorts before 's' (115).
     */
    public static final int actions                              = 2131296306; // R.id.actions;
    public static final int activity_chooser_view_content        = 2131296307; // R.id.activity_chooser_view_content;
    public static final int activity_main                        = 2131296308; // R.id.activity_main;
    public static final int activity_splash                      = 2131296309; // R.id.activity_splash;
    public static final int adView                               = 2131296310; // R.id.adView;
    public static final int add                                  = 2131296311; // R.id.add;
    public static final int adjust_height                        = 2131296312; // R.id.adjust_height;
    public static final int adjust_width                         = 2131296313; // R.id.adjust_width;
    public static final int alertTitle                           = 2131296314; // R.id.alertTitle;
    public static final int all                                  = 2131296315; // R.id.all;
    public static final int always                               = 2131296316; // R.id.always;
    public static final int amu_text                             = 2131296317; // R.id.amu_text;
    public static final int async                                = 2131296318; // R.id.async;
    public static final int auto                                 = 2131296319; // R.id.auto;
    public static final int barrier                              = 2131296320; // R.id.barrier;
    public static final int beginning                            = 2131296321; // R.id.beginning;
    public static final int blocking                             = 2131296322; // R.id.blocking;
    public static final int bottom                               = 2131296323; // R.id.bottom;
    /**
     * The five browser_actions_ fields are consecutive, from 2131296324 to 2131296328.
     */
    public static final int browser_actions_header_text          = 2131296324; // R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon       = 2131296325; // R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text       = 2131296326; // R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items           = 2131296327; // R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view            = 2131296328; // R.id.browser_actions_menu_view;
    public static final int btn_no                               = 2131296329; // R.id.btn_no;
    public static final int btn_park_now                         = 2131296330; // R.id.btn_park_now;
    public static final int btn_yes                              = 2131296331; // R.id.btn_yes;
    public static final int buttonPanel                          = 2131296332; // R.id.buttonPanel;
    public static final int button_findRoutes                    = 2131296333; // R.id.button_findRoutes;
    public static final int cancel_action                        = 2131296334; // R.id.cancel_action;
    public static final int cardView                             = 2131296335; // R.id.cardView;
    public static final int cardView2                            = 2131296336; // R.id.cardView2;
    public static final int center                               = 2131296337; // R.id.center;
    public static final int center_horizontal                    = 2131296338; // R.id.center_horizontal;
    public static final int center_vertical                      = 2131296339; // R.id.center_vertical;
    public static final int chains                               = 2131296340; // R.id.chains;
    public static final int checkbox                             = 2131296341; // R.id.checkbox;
    public static final int chronometer                          = 2131296342; // R.id.chronometer;
    public static final int circular                             = 2131296343; // R.id.circular;
    public static final int clip_horizontal                      = 2131296344; // R.id.clip_horizontal;
    public static final int clip_vertical                        = 2131296345; // R.id.clip_vertical;
    public static final int collapseActionView                   = 2131296346; // R.id.collapseActionView;
    public static final int constraintLayout                     = 2131296347; // R.id.constraintLayout;
    public static final int container                            = 2131296348; // R.id.container;
    public static final int content                              = 2131296349; // R.id.content;
    public static final int contentPanel                         = 2131296350; // R.id.contentPanel;
    public static final int coordinator                          = 2131296351; // R.id.coordinator;
    public static final int custom                               = 2131296352; // R.id.custom;
    public static final int customPanel                          = 2131296353; // R.id.customPanel;
    public static final int dark                                 = 2131296354; // R.id.dark;
    public static final int decor_content_parent                 = 2131296355; // R.id.decor_content_parent;
    public static final int default_activity_button              = 2131296356; // R.id.default_activity_button;
    public static final int design_bottom_sheet                  = 2131296357; // R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area         = 2131296358; // R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub    = 2131296359; // R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text                = 2131296360; // R.id.design_menu_item_text;
    public static final int design_navigation_view               = 2131296361; // R.id.design_navigation_view;
    public static final int digitalView                          = 2131296362; // R.id.digitalView;
    public static final int dimensions                           = 2131296363; // R.id.dimensions;
    public static final int direct                               = 2131296364; // R.id.direct;
    public static final int disableHome                          = 2131296365; // R.id.disableHome;
    public static final int dynamic                              = 2131296366; // R.id.dynamic;
    public static final int editText_destinationLocation         = 2131296367; // R.id.editText_destinationLocation;
    public static final int editText_originLocation              = 2131296368; // R.id.editText_originLocation;
    public static final int editText_searchPlace                 = 2131296369; // R.id.editText_searchPlace;
    public static final int editText_speedLimit                  = 2131296370; // R.id.editText_speedLimit;
    public static final int edit_query                           = 2131296371; // R.id.edit_query;
    public static final int end                                  = 2131296372; // R.id.end;
    public static final int end_padder                           = 2131296373; // R.id.end_padder;
    public static final int enterAlways                          = 2131296374; // R.id.enterAlways;
    public static final int enterAlwaysCollapsed                 = 2131296375; // R.id.enterAlwaysCollapsed;
    public static final int exitUntilCollapsed                   = 2131296376; // R.id.exitUntilCollapsed;
    public static final int expand_activities_button             = 2131296377; // R.id.expand_activities_button;
    public static final int expanded_menu                        = 2131296378; // R.id.expanded_menu;
    public static final int fab_speedLimit                       = 2131296379; // R.id.fab_speedLimit;
    public static final int fbMedium                             = 2131296380; // R.id.fbMedium;
    public static final int fill                                 = 2131296381; // R.id.fill;
    public static final int fill_horizontal                      = 2131296382; // R.id.fill_horizontal;
    public static final int fill_vertical                        = 2131296383; // R.id.fill_vertical;
    public static final int filled                               = 2131296384; // R.id.filled;
    public static final int fixed                                = 2131296385; // R.id.fixed;
    public static final int forever                              = 2131296386; // R.id.forever;
    public static final int ghost_view                           = 2131296387; // R.id.ghost_view;
    /**
     * The four give_us_a_review_landmine_ fields are consecutive, from 2131296388 to 2131296391,
     * with main_layout sorting before the text_ pair.
     */
    public static final int give_us_a_review_landmine_button     = 2131296388; // R.id.give_us_a_review_landmine_button;
    public static final int give_us_a_review_landmine_main_layout = 2131296389; // R.id.give_us_a_review_landmine_main_layout;
    public static final int give_us_a_review_landmine_text_1     = 2131296390; // R.id.give_us_a_review_landmine_text_1;
    public static final int give_us_a_review_landmine_text_2     = 2131296391; // R.id.give_us_a_review_landmine_text_2;
    public static final int glide_custom_view_target_tag         = 2131296392; // R.id.glide_custom_view_target_tag;
    public static final int gone                                 = 2131296393; // R.id.gone;
    public static final int group_divider                        = 2131296394; // R.id.group_divider;
    public static final int groups                               = 2131296395; // R.id.groups;
    public static final int home                                 = 2131296396; // R.id.home;
    public static final int homeAsUp                             = 2131296397; // R.id.homeAsUp;
    public static final int horizontal                           = 2131296398; // R.id.horizontal;
    public static final int hybrid                               = 2131296399; // R.id.hybrid;
    public static final int icon                                 = 2131296400; // R.id.icon;
    public static final int icon_group                           = 2131296401; // R.id.icon_group;
    public static final int icon_only                            = 2131296402; // R.id.icon_only;
    public static final int ifRoom                               = 2131296403; // R.id.ifRoom;
    public static final int image                                = 2131296404; // R.id.image;
    /**
     * After imageView (2131296405), the next value in this run is imageView_findDirection
     * (2131296407), because 2131296406 is held by imageView_carParkingGif near the top.
     */
    public static final int imageView                            = 2131296405; // R.id.imageView;
    public static final int imageView_findDirection              = 2131296407; // R.id.imageView_findDirection;
    public static final int imageView_icon                       = 2131296408; // R.id.imageView_icon;
    public static final int imageView_mic                        = 2131296411; // R.id.imageView_mic;
    public static final int imageView_noAds                      = 2131296412; // R.id.imageView_noAds;
    public static final int imageView_onOff                      = 2131296413; // R.id.imageView_onOff;
    public static final int imageView_traffic                    = 2131296416; // R.id.imageView_traffic;
    public static final int include                              = 2131296417; // R.id.include;
    public static final int include2                             = 2131296418; // R.id.include2;
    public static final int include_traffic_layers               = 2131296419; // R.id.include_traffic_layers;
    public static final int info                                 = 2131296420; // R.id.info;
    public static final int invisible                            = 2131296421; // R.id.invisible;
    public static final int italic                               = 2131296422; // R.id.italic;
    public static final int item_touch_helper_previous_elevation = 2131296423; // R.id.item_touch_helper_previous_elevation;
    /**
     * The eleven iv_ fields are consecutive, from 2131296424 to 2131296434.
     */
    public static final int iv_bell                              = 2131296424; // R.id.iv_bell;
    public static final int iv_bike                              = 2131296425; // R.id.iv_bike;
    public static final int iv_car                               = 2131296426; // R.id.iv_car;
    public static final int iv_delete                            = 2131296427; // R.id.iv_delete;
    public static final int iv_feature                           = 2131296428; // R.id.iv_feature;
    public static final int iv_flip                              = 2131296429; // R.id.iv_flip;
    public static final int iv_full_screen                       = 2131296430; // R.id.iv_full_screen;
    public static final int iv_icon                              = 2131296431; // R.id.iv_icon;
    public static final int iv_map                               = 2131296432; // R.id.iv_map;
    public static final int iv_navigation                        = 2131296433; // R.id.iv_navigation;
    public static final int iv_share                             = 2131296434; // R.id.iv_share;
    public static final int labeled                              = 2131296435; // R.id.labeled;
    public static final int largeLabel                           = 2131296436; // R.id.largeLabel;
    /**
     * The layout_ names span 2131296437 to 2131296456, apart from 2131296442 and 2131296448, which
     * are held by layout_findRoutes and layout_nearbyPlaces at the top.
     */
    public static final int layout_carParkingFinder              = 2131296437; // R.id.layout_carParkingFinder;
    public static final int layout_cityGuide                     = 2131296438; // R.id.layout_cityGuide;
    public static final int layout_currentLocation               = 2131296439; // R.id.layout_currentLocation;
    public static final int layout_findACar                      = 2131296440; // R.id.layout_findACar;
    public static final int layout_findAddress                   = 2131296441; // R.id.layout_findAddress;
    public static final int layout_locationHistroy               = 2131296443; // R.id.layout_locationHistroy;
    public static final int layout_lower                         = 2131296444; // R.id.layout_lower;
    public static final int layout_markLocation                  = 2131296445; // R.id.layout_markLocation;
    public static final int layout_moreApps                      = 2131296446; // R.id.layout_moreApps;
    public static final int layout_myLocation                    = 2131296447; // R.id.layout_myLocation;
    public static final int layout_rateUs                        = 2131296449; // R.id.layout_rateUs;
    public static final int layout_routeFinder                   = 2131296450; // R.id.layout_routeFinder;
    public static final int layout_service                       = 2131296451; // R.id.layout_service;
    public static final int layout_settings                      = 2131296452; // R.id.layout_settings;
    public static final int layout_share                         = 2131296453; // R.id.layout_share;
    public static final int layout_speedCameraDetector           = 2131296454; // R.id.layout_speedCameraDetector;
    public static final int layout_speedLimitCamera              = 2131296455; // R.id.layout_speedLimitCamera;
    public static final int layout_upper                         = 2131296456; // R.id.layout_upper;
    public static final int left                                 = 2131296458; // R.id.left;
    public static final int light                                = 2131296459; // R.id.light;
    public static final int line                                 = 2131296460; // R.id.line;
    public static final int line1                                = 2131296461; // R.id.line1;
    public static final int line3                                = 2131296462; // R.id.line3;
    public static final int linearLayout_moreApps                = 2131296463; // R.id.linearLayout_moreApps;
    public static final int listMode                             = 2131296464; // R.id.listMode;
    public static final int list_item                            = 2131296465; // R.id.list_item;
    /**
     * The nine ll fields run from 2131296466 to 2131296474. llAdView sorts before ll_banner
     * because 'A' (65) precedes '_' (95).
     */
    public static final int ll                                   = 2131296466; // R.id.ll;
    public static final int llAdView                             = 2131296467; // R.id.llAdView;
    public static final int ll_banner                            = 2131296468; // R.id.ll_banner;
    public static final int ll_car_bike                          = 2131296469; // R.id.ll_car_bike;
    public static final int ll_delete                            = 2131296470; // R.id.ll_delete;
    public static final int ll_limit                             = 2131296471; // R.id.ll_limit;
    public static final int ll_navigate                          = 2131296472; // R.id.ll_navigate;
    public static final int ll_share                             = 2131296473; // R.id.ll_share;
    public static final int ll_title_desc                        = 2131296474; // R.id.ll_title_desc;
    public static final int main_layout                          = 2131296475; // R.id.main_layout;
    public static final int map                                  = 2131296476; // R.id.map;
    public static final int masked                               = 2131296477; // R.id.masked;
    /**
     * The sixteen md_ fields are consecutive, from 2131296478 to 2131296493.
     */
    public static final int md_buttonDefaultNegative             = 2131296478; // R.id.md_buttonDefaultNegative;
    public static final int md_buttonDefaultNeutral              = 2131296479; // R.id.md_buttonDefaultNeutral;
    public static final int md_buttonDefaultPositive             = 2131296480; // R.id.md_buttonDefaultPositive;
    public static final int md_content                           = 2131296481; // R.id.md_content;
    public static final int md_contentListViewFrame              = 2131296482; // R.id.md_contentListViewFrame;
    public static final int md_contentRecyclerView               = 2131296483; // R.id.md_contentRecyclerView;
    public static final int md_contentScrollView                 = 2131296484; // R.id.md_contentScrollView;
    public static final int md_control                           = 2131296485; // R.id.md_control;
    public static final int md_customViewFrame                   = 2131296486; // R.id.md_customViewFrame;
    public static final int md_icon                              = 2131296487; // R.id.md_icon;
    public static final int md_label                             = 2131296488; // R.id.md_label;
    public static final int md_minMax                            = 2131296489; // R.id.md_minMax;
    public static final int md_promptCheckbox                    = 2131296490; // R.id.md_promptCheckbox;
    public static final int md_root                              = 2131296491; // R.id.md_root;
    public static final int md_title                             = 2131296492; // R.id.md_title;
    public static final int md_titleFrame                        = 2131296493; // R.id.md_titleFrame;
    public static final int media_actions                        = 2131296494; // R.id.media_actions;
    public static final int message                              = 2131296495; // R.id.message;
    public static final int middle                               = 2131296496; // R.id.middle;
    public static final int mini                                 = 2131296497; // R.id.mini;
    public static final int mtrl_child_content_container         = 2131296498; // R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag     = 2131296499; // R.id.mtrl_internal_children_alpha_tag;
    public static final int multiply                             = 2131296500; // R.id.multiply;
    public static final int navigation_header_container          = 2131296501; // R.id.navigation_header_container;
    public static final int never                                = 2131296502; // R.id.never;
    public static final int none                                 = 2131296503; // R.id.none;
    public static final int normal                               = 2131296504; // R.id.normal;
    public static final int notification_background              = 2131296505; // R.id.notification_background;
    public static final int notification_main_column             = 2131296506; // R.id.notification_main_column;
    public static final int notification_main_column_container   = 2131296507; // R.id.notification_main_column_container;
    public static final int outline                              = 2131296508; // R.id.outline;
    public static final int packed                               = 2131296509; // R.id.packed;
    public static final int pager                                = 2131296510; // R.id.pager;
    public static final int parallax                             = 2131296511; // R.id.parallax;
    public static final int parent                               = 2131296512; // R.id.parent;
    public static final int parentPanel                          = 2131296513; // R.id.parentPanel;
    public static final int parent_matrix                        = 2131296514; // R.id.parent_matrix;
    public static final int percent                              = 2131296515; // R.id.percent;
    public static final int pin                                  = 2131296516; // R.id.pin;
    /**
     * The eight place_autocomplete_ fields are consecutive, from 2131296517 to 2131296524.
     */
    public static final int place_autocomplete_clear_button      = 2131296517; // R.id.place_autocomplete_clear_button;
    public static final int place_autocomplete_powered_by_google = 2131296518; // R.id.place_autocomplete_powered_by_google;
    public static final int place_autocomplete_prediction_primary_text = 2131296519; // R.id.place_autocomplete_prediction_primary_text;
    public static final int place_autocomplete_prediction_secondary_text = 2131296520; // R.id.place_autocomplete_prediction_secondary_text;
    public static final int place_autocomplete_progress          = 2131296521; // R.id.place_autocomplete_progress;
    public static final int place_autocomplete_search_button     = 2131296522; // R.id.place_autocomplete_search_button;
    public static final int place_autocomplete_search_input      = 2131296523; // R.id.place_autocomplete_search_input;
    public static final int place_autocomplete_separator         = 2131296524; // R.id.place_autocomplete_separator;
    public static final int progress_circular                    = 2131296525; // R.id.progress_circular;
    public static final int progress_horizontal                  = 2131296526; // R.id.progress_horizontal;
    public static final int radio                                = 2131296527; // R.id.radio;
    public static final int recyclerView                         = 2131296528; // R.id.recyclerView;
    public static final int rel                                  = 2131296529; // R.id.rel;
    public static final int relativeLayout                       = 2131296530; // R.id.relativeLayout;
    public static final int relativeLayout4                      = 2131296531; // R.id.relativeLayout4;
    public static final int right                                = 2131296532; // R.id.right;
    public static final int right_icon                           = 2131296533; // R.id.right_icon;
    public static final int right_side                           = 2131296534; // R.id.right_side;
    public static final int rl                                   = 2131296535; // R.id.rl;
    public static final int rlAnalog                             = 2131296536; // R.id.rlAnalog;
    public static final int rlMain                               = 2131296537; // R.id.rlMain;
    public static final int rl_app_detail                        = 2131296538; // R.id.rl_app_detail;
    public static final int satellite                            = 2131296539; // R.id.satellite;
    public static final int save_image_matrix                    = 2131296540; // R.id.save_image_matrix;
    public static final int save_non_transition_alpha            = 2131296541; // R.id.save_non_transition_alpha;
    public static final int save_scale_type                      = 2131296542; // R.id.save_scale_type;
    public static final int screen                               = 2131296543; // R.id.screen;
    public static final int scroll                               = 2131296544; // R.id.scroll;
    public static final int scrollIndicatorDown                  = 2131296545; // R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp                    = 2131296546; // R.id.scrollIndicatorUp;
    public static final int scrollView                           = 2131296547; // R.id.scrollView;
    public static final int scrollable                           = 2131296548; // R.id.scrollable;
    /**
     * The ten search_ fields are consecutive, from 2131296549 to 2131296558.
     */
    public static final int search_badge                         = 2131296549; // R.id.search_badge;
    public static final int search_bar                           = 2131296550; // R.id.search_bar;
    public static final int search_button                        = 2131296551; // R.id.search_button;
    public static final int search_close_btn                     = 2131296552; // R.id.search_close_btn;
    public static final int search_edit_frame                    = 2131296553; // R.id.search_edit_frame;
    public static final int search_go_btn                        = 2131296554; // R.id.search_go_btn;
    public static final int search_mag_icon                      = 2131296555; // R.id.search_mag_icon;
    public static final int search_plate                         = 2131296556; // R.id.search_plate;
    public static final int search_src_text                      = 2131296557; // R.id.search_src_text;
    public static final int search_voice_btn                     = 2131296558; // R.id.search_voice_btn;
    public static final int select_dialog_listview               = 2131296559; // R.id.select_dialog_listview;
    public static final int selected                             = 2131296560; // R.id.selected;
    public static final int shortcut                             = 2131296561; // R.id.shortcut;
    public static final int showCustom                           = 2131296562; // R.id.showCustom;
    public static final int showHome                             = 2131296563; // R.id.showHome;
    public static final int showTitle                            = 2131296564; // R.id.showTitle;
    public static final int smallLabel                           = 2131296565; // R.id.smallLabel;
    public static final int snackbar_action                      = 2131296566; // R.id.snackbar_action;
    public static final int snackbar_text                        = 2131296567; // R.id.snackbar_text;
    public static final int snap                                 = 2131296568; // R.id.snap;
    public static final int snapMargins                          = 2131296569; // R.id.snapMargins;
    /**
     * Here the run skips from 2131296569 to 2131296571. The values on either side of spacer,
     * 2131296570 and 2131296572, belong to spUnit and speedView at the top.
     */
    public static final int spacer                               = 2131296571; // R.id.spacer;
    public static final int split_action_bar                     = 2131296573; // R.id.split_action_bar;
    public static final int spread                               = 2131296574; // R.id.spread;
    public static final int spread_inside                        = 2131296575; // R.id.spread_inside;
    public static final int src_atop                             = 2131296576; // R.id.src_atop;
    public static final int src_in                               = 2131296577; // R.id.src_in;
    public static final int src_over                             = 2131296578; // R.id.src_over;
    public static final int standard                             = 2131296579; // R.id.standard;
    public static final int start                                = 2131296580; // R.id.start;
    public static final int startAppBanner                       = 2131296581; // R.id.startAppBanner;
    public static final int status_bar_latest_event_content      = 2131296582; // R.id.status_bar_latest_event_content;
    public static final int stretch                              = 2131296583; // R.id.stretch;
    public static final int submenuarrow                         = 2131296584; // R.id.submenuarrow;
    public static final int submit_area                          = 2131296585; // R.id.submit_area;
    /**
     * After tabMode (2131296586), the run resumes at 2131296588, because tab_layout at the top
     * holds 2131296587.
     */
    public static final int tabMode                              = 2131296586; // R.id.tabMode;
    public static final int tag_transition_group                 = 2131296588; // R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager      = 2131296589; // R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners          = 2131296590; // R.id.tag_unhandled_key_listeners;
    public static final int terrain                              = 2131296591; // R.id.terrain;
    public static final int text                                 = 2131296592; // R.id.text;
    public static final int text2                                = 2131296593; // R.id.text2;
    public static final int textSpacerNoButtons                  = 2131296594; // R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle                    = 2131296595; // R.id.textSpacerNoTitle;
    public static final int textStart                            = 2131296596; // R.id.textStart;
    /**
     * textView (2131296597) and textView2 (2131296598) come before the textView_ names because the
     * name ends there or '2' (50) precedes '_' (95). Value 2131296600 in that group is
     * textView_description at the top.
     */
    public static final int textView                             = 2131296597; // R.id.textView;
    public static final int textView2                            = 2131296598; // R.id.textView2;
    public static final int textView_cityName                    = 2131296599; // R.id.textView_cityName;
    public static final int textView_exitNote                    = 2131296601; // R.id.textView_exitNote;
    public static final int textView_moreApps                    = 2131296602; // R.id.textView_moreApps;
    public static final int textView_no                          = 2131296603; // R.id.textView_no;
    public static final int textView_placeLatLng                 = 2131296604; // R.id.textView_placeLatLng;
    public static final int textView_placeName                   = 2131296605; // R.id.textView_placeName;
    public static final int textView_placeName1                  = 2131296606; // R.id.textView_placeName1;
    public static final int textView_placeName2                  = 2131296607; // R.id.textView_placeName2;
    public static final int textView_searchedTime                = 2131296608; // R.id.textView_searchedTime;
    public static final int textView_speedLimit                  = 2131296609; // R.id.textView_speedLimit;
    public static final int textView_temperature                 = 2131296610; // R.id.textView_temperature;
    public static final int textView_yes                         = 2131296611; // R.id.textView_yes;
    public static final int textView_yourSpeed                   = 2131296612; // R.id.textView_yourSpeed;
    public static final int text_input_password_toggle           = 2131296613; // R.id.text_input_password_toggle;
    public static final int textinput_counter                    = 2131296614; // R.id.textinput_counter;
    public static final int textinput_error                      = 2131296615; // R.id.textinput_error;
    public static final int textinput_helper_text                = 2131296616; // R.id.textinput_helper_text;
    public static final int time                                 = 2131296617; // R.id.time;
    public static final int title                                = 2131296618; // R.id.title;
    public static final int titleDividerNoCustom                 = 2131296619; // R.id.titleDividerNoCustom;
    public static final int title_template                       = 2131296620; // R.id.title_template;
    public static final int toolbar                              = 2131296621; // R.id.toolbar;
    public static final int toolbar3                             = 2131296622; // R.id.toolbar3;
    public static final int top                                  = 2131296623; // R.id.top;
    public static final int topPanel                             = 2131296624; // R.id.topPanel;
    public static final int touch_outside                        = 2131296625; // R.id.touch_outside;
    /**
     * The five transition_ fields are consecutive, from 2131296626 to 2131296630.
     */
    public static final int transition_current_scene             = 2131296626; // R.id.transition_current_scene;
    public static final int transition_layout_save               = 2131296627; // R.id.transition_layout_save;
    public static final int transition_position                  = 2131296628; // R.id.transition_position;
    public static final int transition_scene_layoutid_cache      = 2131296629; // R.id.transition_scene_layoutid_cache;
    public static final int transition_transform                 = 2131296630; // R.id.transition_transform;
    /**
     * After tv (2131296631), the next value in this run is tvTitle (2131296635). The values
     * 2131296632 to 2131296634 and 2131296636 belong to the tv fields at the top.
     */
    public static final int tv                                   = 2131296631; // R.id.tv;
    public static final int tvTitle                              = 2131296635; // R.id.tvTitle;
    /**
     * The tv_ names follow every tv plus capital-letter name because '_' (95) sorts after 'U'
     * (85). They take 2131296637 to 2131296640.
     */
    public static final int tv_ad                                = 2131296637; // R.id.tv_ad;
    public static final int tv_long_desc                         = 2131296638; // R.id.tv_long_desc;
    public static final int tv_short_desc                        = 2131296639; // R.id.tv_short_desc;
    public static final int tv_title                             = 2131296640; // R.id.tv_title;
    public static final int uniform                              = 2131296641; // R.id.uniform;
    public static final int unlabeled                            = 2131296642; // R.id.unlabeled;
    public static final int up                                   = 2131296643; // R.id.up;
    public static final int useLogo                              = 2131296644; // R.id.useLogo;
    public static final int view_horizontal                      = 2131296645; // R.id.view_horizontal;
    public static final int view_offset_helper                   = 2131296646; // R.id.view_offset_helper;
    public static final int view_vertical_1                      = 2131296647; // R.id.view_vertical_1;
    public static final int view_vertical_2                      = 2131296648; // R.id.view_vertical_2;
    public static final int visible                              = 2131296649; // R.id.visible;
    public static final int webview                              = 2131296650; // R.id.webview;
    public static final int wide                                 = 2131296651; // R.id.wide;
    public static final int window                               = 2131296652; // R.id.window;
    public static final int withText                             = 2131296653; // R.id.withText;
    public static final int wrap                                 = 2131296654; // R.id.wrap;
    /**
     * This holds the highest value. Because 2131296655 - 2131296256 + 1 = 400, which matches the
     * number of fields, the range has no gaps and no repeats. wrap comes just before it, since a
     * shorter name sorts ahead of a longer one that begins the same way.
     */
    public static final int wrap_content                         = 2131296655; // R.id.wrap_content;
}
}
