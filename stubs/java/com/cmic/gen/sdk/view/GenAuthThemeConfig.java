// Stand-in for the carrier (cmic) one-click login SDK's page settings (not served): the app's own page
// view and listeners are kept; the SDK's own drawing settings (sizes, offsets, colours, texts) have no
// page to apply to here, since the stand-in never finds a carrier number and shows no page.
package com.cmic.gen.sdk.view;

import android.view.View;

public final class GenAuthThemeConfig {
    public final View authContentView;
    public final GenLoginClickListener loginClickListener;
    public final GenBackPressedListener backPressedListener;
    public final GenCheckBoxListener checkBoxListener;
    public final GenCheckedChangeListener checkedChangeListener;

    GenAuthThemeConfig(Builder b) {
        authContentView = b.authContentView;
        loginClickListener = b.loginClickListener;
        backPressedListener = b.backPressedListener;
        checkBoxListener = b.checkBoxListener;
        checkedChangeListener = b.checkedChangeListener;
    }

    public static final class Builder {
        View authContentView;
        GenLoginClickListener loginClickListener;
        GenBackPressedListener backPressedListener;
        GenCheckBoxListener checkBoxListener;
        GenCheckedChangeListener checkedChangeListener;

        public Builder setAuthContentView(View view) {
            authContentView = view;
            return this;
        }

        public Builder setLogBtnClickListener(GenLoginClickListener listener) {
            loginClickListener = listener;
            return this;
        }

        public Builder setGenBackPressedListener(GenBackPressedListener listener) {
            backPressedListener = listener;
            return this;
        }

        public Builder setGenCheckBoxListener(GenCheckBoxListener listener) {
            checkBoxListener = listener;
            return this;
        }

        public Builder setGenCheckedChangeListener(GenCheckedChangeListener listener) {
            checkedChangeListener = listener;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) { return this; }
        public Builder setClauseLayoutResID(int layoutId, String backId) { return this; }
        public Builder setNavTextSize(int size) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNumberSize(int size, boolean bold) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberOffsetX(int x) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setNumFieldOffsetY_B(int y) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnOffsetY_B(int y) { return this; }
        public Builder setLogBtn(int width, int height) { return this; }
        public Builder setLogBtnMargin(int left, int right) { return this; }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2,
                                           String name3, String url3, String name4, String url4) { return this; }
        public Builder setPrivacyText(int size, int textColor, int linkColor, boolean center, boolean bold) { return this; }
        public Builder setPrivacyMargin(int left, int right) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setCheckBoxLocation(int location) { return this; }
        public Builder setAppLanguageType(int type) { return this; }
        public Builder setBackButton(boolean show) { return this; }
        public Builder setWebDomStorage(boolean enabled) { return this; }
        public Builder setPrivacyAnimation(String animation) { return this; }
        public Builder setPrivacyBookSymbol(boolean symbol) { return this; }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(this);
        }
    }
}
