package com.example.materialdesigndialog;

public final class R {
    public static final class color {
        public static final int backup_sub_title=0x7f060024;
        public static final int green=0x7f060017;
        public static final int historyyellow=0x7f060025;
        public static final int historyyellowlight=0x7f060026;
        public static final int lightgray=0x7f06001d;
        public static final int lightgraytranparent=0x7f060027;
        public static final int listitem=0x7f06001e;
        public static final int listitem1=0x7f06001f;
        public static final int my_gray=0x7f06001c;
        public static final int my_red=0x7f06001b;
        public static final int my_red1=0x7f06001a;
        public static final int my_red2=0x7f060019;
        public static final int not_installed_sub_title=0x7f060023;
        public static final int obsolete_sub_title=0x7f060022;
        public static final int update_sub_title=0x7f060021;
        public static final int white=0x7f060020;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
    }
    public static final class drawable {
        public static final int alert_dialog_round=0x7f020003;
        public static final int check_off=0x7f020014;
        public static final int check_on=0x7f020015;
        public static final int dialogbtn_click=0x7f020032;
        public static final int ic_launcher=0x7f020035;
        public static final int opmize_check=0x7f02003e;
    }
    public static final class id {
        public static final int aboutustextLay=0x7f07002c;
        public static final int aboutusdialog=0x7f07005d;
        public static final int twobtnDialogright=0x7f07005e;
        public static final int sidebysidedialog=0x7f07005f;
        public static final int stackeddialog=0x7f070060;
        public static final int notitelalertdialog=0x7f070061;
        public static final int miltiOptDialogContent=0x7f070062;
        public static final int miltioptselectcontendialog=0x7f070063;
        public static final int action_settings=0x7f07005c;
        public static final int bottmlay=0x7f070051;
        public static final int button1=0x7f070053;
        public static final int button2=0x7f070054;
        public static final int cancelbtn=0x7f070056;
        public static final int content2=0x7f070048;
        public static final int content3=0x7f07004b;
        public static final int content4=0x7f07004e;
        public static final int dialogButton=0x7f07002f;
        public static final int dialoglist=0x7f070052;
        public static final int firstlay=0x7f070044;
        public static final int fourthlay=0x7f07004c;
        public static final int listlay=0x7f070050;
        public static final int lodingtxt=0x7f070041;
        public static final int progressBar1=0x7f070042;
        public static final int radioButton1=0x7f070045;
        public static final int radioButton2=0x7f070047;
        public static final int radioButton3=0x7f07004a;
        public static final int radioButton4=0x7f07004d;
        public static final int secondlay=0x7f070046;
        public static final int textView1=0x7f070017;
        public static final int textView2=0x7f07002d;
        public static final int textView4=0x7f07002e;
        public static final int textlay=0x7f070055;
        public static final int thirdlay=0x7f070049;
        public static final int titlay=0x7f07004f;
        public static final int titlelay=0x7f070043;
    }
    public static final class layout {
        public static final int activity_main=0x7f030002;
        public static final int alert_aboutus=0x7f030005;
        public static final int loading_dialog=0x7f03000b;
        public static final int multiopt_content_dialog=0x7f03000c;
        public static final int multioption_selected_dialog=0x7f03000d;
        public static final int multioptitem=0x7f03000e;
        public static final int notitle_alert_dialog=0x7f03000f;
        public static final int sideby_side_dialog=0x7f030011;
        public static final int stacked_full_screenbtndialog=0x7f030014;
        public static final int two_btn_right_dia=0x7f030016;
    }
    public static final class menu {
        public static final int main=0x7f0c0001;
    }
    public static final class string {
        public static final int AboutUs=0x7f050026;
        public static final int about_ustext=0x7f050023;
        public static final int action_settings=0x7f050021;
        public static final int alertnotitltext=0x7f050025;
        public static final int app_name=0x7f050020;
        public static final int hello_world=0x7f050022;
        public static final int ok=0x7f050027;
        public static final int twobtntxt=0x7f050024;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090004;
        public static final int AppTheme=0x7f090005;
    }
}
