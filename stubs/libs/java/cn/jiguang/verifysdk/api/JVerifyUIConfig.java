// Stand-in for JVerification's JVerifyUIConfig (stubs/libs): holds the one-key login page look, set through its Builder.
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {
    public boolean statusBarColorWithNav;
    public int navColor;
    public String navText;
    public int navTextColor;
    public String navReturnImgPath;
    public int navReturnBtnHeight;
    public int navReturnBtnWidth;
    public int logoWidth;
    public int logoHeight;
    public boolean logoHidden;
    public int numberColor;
    public String logBtnText;
    public int logBtnTextColor;
    public String logBtnImgPath;
    public boolean privacyState;
    public int privacyOffsetY;

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder setStatusBarColorWithNav(boolean v) { c.statusBarColorWithNav = v; return this; }
        public Builder setNavColor(int v) { c.navColor = v; return this; }
        public Builder setNavText(String v) { c.navText = v; return this; }
        public Builder setNavTextColor(int v) { c.navTextColor = v; return this; }
        public Builder setNavReturnImgPath(String v) { c.navReturnImgPath = v; return this; }
        public Builder setNavReturnBtnHeight(int v) { c.navReturnBtnHeight = v; return this; }
        public Builder setNavReturnBtnWidth(int v) { c.navReturnBtnWidth = v; return this; }
        public Builder setLogoWidth(int v) { c.logoWidth = v; return this; }
        public Builder setLogoHeight(int v) { c.logoHeight = v; return this; }
        public Builder setLogoHidden(boolean v) { c.logoHidden = v; return this; }
        public Builder setNumberColor(int v) { c.numberColor = v; return this; }
        public Builder setLogBtnText(String v) { c.logBtnText = v; return this; }
        public Builder setLogBtnTextColor(int v) { c.logBtnTextColor = v; return this; }
        public Builder setLogBtnImgPath(String v) { c.logBtnImgPath = v; return this; }
        public Builder setPrivacyState(boolean v) { c.privacyState = v; return this; }
        public Builder setPrivacyOffsetY(int v) { c.privacyOffsetY = v; return this; }
        public JVerifyUIConfig build() { return c; }
    }
}
