package com.raldavex.qianghua;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ad=0x7f020000;
        public static final int adsmogo_banner_bg=0x7f020001;
        public static final int adsmogo_corner=0x7f020002;
        public static final int adsmogo_picrollbg=0x7f020003;
        public static final int icon=0x7f020004;
    }
    public static final class id {
        public static final int MyList=0x7f060001;
        public static final int itemImage=0x7f060002;
        public static final int itemTitle=0x7f060004;
        public static final int main=0x7f060000;
        public static final int myListItem=0x7f060003;
        public static final int image=0x7f060006;
        public static final int progress=0x7f060007;
        public static final int videoView=0x7f060005;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int my_listitem=0x7f030001;
        public static final int video=0x7f030003;
        public static final int player=0x7f030002;
        
    }
    public static final class raw {
        public static final int s01=0x7f040000;
        public static final int s02=0x7f040001;
        public static final int s03=0x7f040002;
        public static final int s04=0x7f040003;
        public static final int s05=0x7f040004;
        public static final int s06=0x7f040005;
        public static final int s07=0x7f040006;
        public static final int s08=0x7f040007;
        public static final int s09=0x7f040008;
        public static final int s10=0x7f040009;
        public static final int s11=0x7f04000a;
        public static final int s12=0x7f04000b;
        public static final int s13=0x7f04000c;
        public static final int s14=0x7f04000d;
        public static final int s15=0x7f04000e;
        public static final int s16=0x7f04000f;
        public static final int s18=0x7f040010;
        public static final int s19=0x7f040011;
        public static final int s20=0x7f040012;
        public static final int s21=0x7f040013;
        public static final int s22=0x7f040014;
        public static final int s23=0x7f040015;
        public static final int s24=0x7f040016;
        public static final int s25=0x7f040017;
        public static final int s26=0x7f040018;
        public static final int s27=0x7f040019;
        public static final int s28=0x7f04001a;
        public static final int s29=0x7f04001b;
        public static final int s30=0x7f04001c;
        public static final int s31=0x7f04001d;
        public static final int s32=0x7f04001e;
        public static final int s33=0x7f04001f;
        public static final int s34=0x7f040020;
        public static final int s35=0x7f040021;
        public static final int s36=0x7f040022;
        public static final int s37=0x7f040023;
        public static final int s38=0x7f040024;
        public static final int s39=0x7f040025;
        public static final int s40=0x7f040026;
        
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
