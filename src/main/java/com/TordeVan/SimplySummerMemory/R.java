package com.TordeVan.SimplySummerMemory;

public final class R {
    public static final class anim {
        public static final int paired=0x7f040000;
        public static final int pop=0x7f040001;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
    }
    public static final class color {
        public static final int aqua=0x7f060009;
        public static final int black=0x7f06000f;
        public static final int blue=0x7f06000d;
        public static final int fuchsia=0x7f060002;
        public static final int gray=0x7f060005;
        public static final int green=0x7f06000c;
        public static final int lime=0x7f06000a;
        public static final int maroon=0x7f060008;
        public static final int menuDarkGreen=0x7f060012;
        public static final int menuGreen=0x7f060011;
        public static final int navy=0x7f06000e;
        public static final int olive=0x7f060006;
        public static final int purple=0x7f060007;
        public static final int red=0x7f060003;
        public static final int redBrown=0x7f060010;
        public static final int silver=0x7f060004;
        public static final int teal=0x7f06000b;
        public static final int textBlue=0x7f060013;
        public static final int white=0x7f060000;
        public static final int yellow=0x7f060001;
    }
    public static final class dimen {
        public static final int BannerSize=0x7f08000a;
        public static final int DialogImageSize=0x7f080009;
        public static final int DialogLongSide=0x7f080008;
        public static final int DialogShortSide=0x7f080007;
        public static final int DialogTextSize=0x7f080006;
        public static final int MenuCheckMarkSize=0x7f080005;
        public static final int MenuMarginSize=0x7f080004;
        public static final int ShortMenuHeight=0x7f080002;
        public static final int ShortMenuTextSize=0x7f080003;
        public static final int TallMenuHeight=0x7f080000;
        public static final int TallMenuTextSize=0x7f080001;
    }
    public static final class drawable {
        public static final int beach_ball=0x7f020000;
        public static final int beach_ball2=0x7f020001;
        public static final int beach_ball3=0x7f020002;
        public static final int beach_ball4=0x7f020003;
        public static final int beach_bucket1=0x7f020004;
        public static final int beach_bucket2=0x7f020005;
        public static final int beach_castle1=0x7f020006;
        public static final int beach_castle2=0x7f020007;
        public static final int beach_chair=0x7f020008;
        public static final int beach_flipflop1=0x7f020009;
        public static final int beach_flipflop10=0x7f02000a;
        public static final int beach_flipflop11=0x7f02000b;
        public static final int beach_flipflop2=0x7f02000c;
        public static final int beach_flipflop3=0x7f02000d;
        public static final int beach_flipflop4=0x7f02000e;
        public static final int beach_flipflop5=0x7f02000f;
        public static final int beach_flipflop6=0x7f020010;
        public static final int beach_flipflop7=0x7f020011;
        public static final int beach_flipflop8=0x7f020012;
        public static final int beach_flipflop9=0x7f020013;
        public static final int beach_umbrella1=0x7f020014;
        public static final int beach_umbrella2=0x7f020015;
        public static final int beach_umbrella3=0x7f020016;
        public static final int beach_umbrella4=0x7f020017;
        public static final int beach_umbrella5=0x7f020018;
        public static final int butterfly1=0x7f020019;
        public static final int butterfly10=0x7f02001a;
        public static final int butterfly11=0x7f02001b;
        public static final int butterfly12=0x7f02001c;
        public static final int butterfly13=0x7f02001d;
        public static final int butterfly14=0x7f02001e;
        public static final int butterfly15=0x7f02001f;
        public static final int butterfly16=0x7f020020;
        public static final int butterfly17=0x7f020021;
        public static final int butterfly18=0x7f020022;
        public static final int butterfly19=0x7f020023;
        public static final int butterfly2=0x7f020024;
        public static final int butterfly20=0x7f020025;
        public static final int butterfly21=0x7f020026;
        public static final int butterfly22=0x7f020027;
        public static final int butterfly23=0x7f020028;
        public static final int butterfly24=0x7f020029;
        public static final int butterfly3=0x7f02002a;
        public static final int butterfly4=0x7f02002b;
        public static final int butterfly5=0x7f02002c;
        public static final int butterfly6=0x7f02002d;
        public static final int butterfly7=0x7f02002e;
        public static final int butterfly8=0x7f02002f;
        public static final int butterfly9=0x7f020030;
        public static final int food_fruitslice1=0x7f020031;
        public static final int food_fruitslice2=0x7f020032;
        public static final int ic_summer_memory=0x7f020033;
        public static final int picnic_bab1=0x7f020034;
        public static final int picnic_bab2=0x7f020035;
        public static final int picnic_bab3=0x7f020036;
        public static final int picnic_burger=0x7f020037;
        public static final int picnic_burger1=0x7f020038;
        public static final int picnic_burger2=0x7f020039;
        public static final int picnic_burger3=0x7f02003a;
        public static final int picnic_drink1=0x7f02003b;
        public static final int picnic_drink2=0x7f02003c;
        public static final int picnic_drink3=0x7f02003d;
        public static final int picnic_drink4=0x7f02003e;
        public static final int picnic_drink5=0x7f02003f;
        public static final int picnic_fruit1=0x7f020040;
        public static final int picnic_fruit2=0x7f020041;
        public static final int picnic_fruit3=0x7f020042;
        public static final int picnic_fruit4=0x7f020043;
        public static final int picnic_fruit5=0x7f020044;
        public static final int picnic_fruit6=0x7f020045;
        public static final int picnic_grill1=0x7f020046;
        public static final int picnic_grill2=0x7f020047;
        public static final int picnic_hotdog=0x7f020048;
        public static final int picnic_hotdog2=0x7f020049;
        public static final int picnic_melon1=0x7f02004a;
        public static final int picnic_melon2=0x7f02004b;
        public static final int picnic_melon3=0x7f02004c;
        public static final int picnic_pie=0x7f02004d;
        public static final int picnic_pop=0x7f02004e;
        public static final int picnic_sw=0x7f02004f;
        public static final int ui_background=0x7f020050;
        public static final int ui_button_yellow=0x7f020051;
        public static final int ui_check_purple=0x7f020052;
        public static final int ui_cover=0x7f020053;
        public static final int ui_gift=0x7f020054;
        public static final int ui_glossy_yellow=0x7f020055;
        public static final int ui_gradient=0x7f020056;
        public static final int ui_paper=0x7f020057;
        public static final int ui_purple_bk=0x7f020058;
        public static final int ui_summer_title=0x7f020059;
    }
    public static final class id {
        public static final int Back=0x7f0b000a;
        public static final int Image=0x7f0b0000;
        public static final int Options=0x7f0b0009;
        public static final int Play=0x7f0b0008;
        public static final int Text=0x7f0b0001;
        public static final int Title=0x7f0b0007;
        public static final int adView=0x7f0b0005;
        public static final int background=0x7f0b000c;
        public static final int button1=0x7f0b0002;
        public static final int button2=0x7f0b0003;
        public static final int charOrImage=0x7f0b000d;
        public static final int config_menu=0x7f0b000b;
        public static final int game=0x7f0b0006;
        public static final int time=0x7f0b0004;
    }
    public static final class integer {
        public static final int ShortMenuMargin=0x7f070003;
        public static final int WidgetMarginSize=0x7f070002;
        public static final int WidgetTextSize=0x7f070001;
        public static final int WidgetTileSize=0x7f070000;
    }
    public static final class layout {
        public static final int simply_dialog=0x7f030000;
        public static final int summer_game=0x7f030001;
        public static final int summer_mainmenu=0x7f030002;
        public static final int summer_menu_checkmark=0x7f030003;
        public static final int summer_menu_text=0x7f030004;
        public static final int summer_optionmenu=0x7f030005;
        public static final int summer_setting=0x7f030006;
        public static final int tile_widget=0x7f030007;
    }
    public static final class raw {
        public static final int g8_bell=0x7f050000;
        public static final int g8_long=0x7f050001;
        public static final int g8_short=0x7f050002;
        public static final int sf_no=0x7f050003;
        public static final int sf_yes=0x7f050004;
    }
    public static final class string {
        public static final int Back=0x7f090006;
        public static final int Category1=0x7f090016;
        public static final int Category2=0x7f090017;
        public static final int Category3=0x7f090018;
        public static final int FinishText=0x7f090010;
        public static final int Level1=0x7f09001a;
        public static final int Level2=0x7f09001b;
        public static final int Level3=0x7f09001c;
        public static final int Level4=0x7f09001d;
        public static final int Level5=0x7f09001e;
        public static final int Level6=0x7f09001f;
        public static final int LevelPreference=0x7f09000a;
        public static final int MainMenu=0x7f09000e;
        public static final int NO=0x7f09000c;
        public static final int NewGame=0x7f09000d;
        public static final int Options=0x7f090001;
        public static final int PairPreference=0x7f090009;
        public static final int PlaceHolder=0x7f090019;
        public static final int Play=0x7f090000;
        public static final int RateApp=0x7f090003;
        public static final int SelectCategory=0x7f090015;
        public static final int SelectDifficultyLevel=0x7f090005;
        public static final int SelectPairType=0x7f090004;
        public static final int SettingTitle=0x7f090008;
        public static final int SimplyApps=0x7f090002;
        public static final int SummerCategoryPreference=0x7f090013;
        public static final int SummerLevelPreference=0x7f090014;
        public static final int Time=0x7f09000f;
        public static final int Yes=0x7f09000b;
        public static final int app_description=0x7f090012;
        public static final int app_name=0x7f090011;
        public static final int sure_to_quit=0x7f090007;
    }
    public static final class style {
        public static final int CustomDialogTheme=0x7f0a0003;
        public static final int DialogText=0x7f0a0002;
        public static final int MainMenuButton=0x7f0a0000;
        public static final int ShortMenuButton=0x7f0a0001;
        public static final int TallMenuButton=0x7f0a0004;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView=
            new int[]{0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010004};
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
}
