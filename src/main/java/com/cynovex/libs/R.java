package com.cynovex.libs;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02001a;
    }

    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int payment_class = R.string.app_name+2;
        public static final int social_class = R.string.app_name+1;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
    
}
