package cn.iwgang.countuptime;

public final class R {
    private R() {}

    public static final class styleable {
        private styleable() {}

        public static final int CountupView_isHideTimeBackground = 0;
        public static final int CountupView_isShowDay = 1;
        public static final int CountupView_isShowHour = 2;
        public static final int CountupView_isShowMillisecond = 3;
        public static final int CountupView_isShowMinute = 4;
        public static final int CountupView_isShowSecond = 5;
        public static final int CountupView_isShowTimeBgDivisionLine = 6;
        public static final int CountupView_isSuffixTextBold = 7;
        public static final int CountupView_isTimeTextBold = 8;
        public static final int CountupView_suffix = 9;
        public static final int CountupView_suffixDay = 10;
        public static final int CountupView_suffixDayLeftMargin = 11;
        public static final int CountupView_suffixDayRightMargin = 12;
        public static final int CountupView_suffixHour = 13;
        public static final int CountupView_suffixHourLeftMargin = 14;
        public static final int CountupView_suffixHourRightMargin = 15;
        public static final int CountupView_suffixLRMargin = 16;
        public static final int CountupView_suffixMillisecond = 17;
        public static final int CountupView_suffixMillisecondLeftMargin = 18;
        public static final int CountupView_suffixMinute = 19;
        public static final int CountupView_suffixMinuteLeftMargin = 20;
        public static final int CountupView_suffixMinuteRightMargin = 21;
        public static final int CountupView_suffixSecond = 22;
        public static final int CountupView_suffixSecondLeftMargin = 23;
        public static final int CountupView_suffixSecondRightMargin = 24;
        public static final int CountupView_suffixTextColor = 25;
        public static final int CountupView_suffixTextSize = 26;
        public static final int CountupView_suffix_Gravity = 27;
        public static final int CountupView_timeBgColor = 28;
        public static final int CountupView_timeBgDivisionLineColor = 29;
        public static final int CountupView_timeBgDivisionLineSize = 30;
        public static final int CountupView_timeBgRadius = 31;
        public static final int CountupView_timeBgSize = 32;
        public static final int CountupView_timeTextColor = 33;
        public static final int CountupView_timeTextSize = 34;
        public static final int[] CountupView = new int[] {
            2130903641, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648,
            2130903650, 2130903651, 2130903652, 2130904142, 2130904143, 2130904144,
            2130904145, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151,
            2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157,
            2130904158, 2130904161, 2130904162, 2130904163, 2130904250, 2130904251,
            2130904252, 2130904253, 2130904254, 2130904255, 2130904256
        };
    }

    public static final class string {
        private string() {}

        public static final int action_settings = 2131755035;
        public static final int app_name = 2131755038;
        public static final int hello_world = 2131755083;
    }

    public static final class id {
        private id() {}

        public static final int bottom = 2131230902;
        public static final int center = 2131230997;
        public static final int top = 2131232102;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131099728;
        public static final int activity_vertical_margin = 2131099729;
    }

    public static final class attr {
        private attr() {}

        public static final int isHideTimeBackground = 2130903641;
        public static final int isShowDay = 2130903644;
        public static final int isShowHour = 2130903645;
        public static final int isShowMillisecond = 2130903646;
        public static final int isShowMinute = 2130903647;
        public static final int isShowSecond = 2130903648;
        public static final int isShowTimeBgDivisionLine = 2130903650;
        public static final int isSuffixTextBold = 2130903651;
        public static final int isTimeTextBold = 2130903652;
        public static final int suffix = 2130904142;
        public static final int suffixDay = 2130904143;
        public static final int suffixDayLeftMargin = 2130904144;
        public static final int suffixDayRightMargin = 2130904145;
        public static final int suffixHour = 2130904147;
        public static final int suffixHourLeftMargin = 2130904148;
        public static final int suffixHourRightMargin = 2130904149;
        public static final int suffixLRMargin = 2130904150;
        public static final int suffixMillisecond = 2130904151;
        public static final int suffixMillisecondLeftMargin = 2130904152;
        public static final int suffixMinute = 2130904153;
        public static final int suffixMinuteLeftMargin = 2130904154;
        public static final int suffixMinuteRightMargin = 2130904155;
        public static final int suffixSecond = 2130904156;
        public static final int suffixSecondLeftMargin = 2130904157;
        public static final int suffixSecondRightMargin = 2130904158;
        public static final int suffixTextColor = 2130904161;
        public static final int suffixTextSize = 2130904162;
        public static final int suffix_Gravity = 2130904163;
        public static final int timeBgColor = 2130904250;
        public static final int timeBgDivisionLineColor = 2130904251;
        public static final int timeBgDivisionLineSize = 2130904252;
        public static final int timeBgRadius = 2130904253;
        public static final int timeBgSize = 2130904254;
        public static final int timeTextColor = 2130904255;
        public static final int timeTextSize = 2130904256;
    }
}
