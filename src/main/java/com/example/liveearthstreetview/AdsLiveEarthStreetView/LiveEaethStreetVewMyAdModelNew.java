/*
 * Holds one set of ad settings: identifier strings for several placements, an on/off flag, a
 * splash timing value, a counter and a next-time value. Every field is public and also has a
 * getter and a setter, so both routes read and write the same storage. The class has no logic; it
 * only stores what callers put in.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView;

public class LiveEaethStreetVewMyAdModelNew {



    public String appid_admob_inApp;
    public String banner_admob_inApp;

    public String interstitial_admob_inApp;


    public String app_open_splash;
    public String app_open_resume;

    public boolean should_show_admob;

    /**
     * The full constructor does not set this field, so it stays 0 unless
     * setSplashOpenAppDefaultTime is called or the field is assigned directly.
     */
    public int splashOpenAppDefaultTime;

    /**
     * The counter and the time are plain stored values; nothing in this class increments, compares
     * or checks them.
     */
    public int current_counter;
    public double next_ads_time;

    /**
     * Fills every field except splashOpenAppDefaultTime. The five strings and the flag come first,
     * and the counter and the time come last, so callers must keep that argument order.
     */
    public LiveEaethStreetVewMyAdModelNew(String appid_admob_inApp, String banner_admob_inApp, String interstitial_admob_inApp, String app_open_splash, String app_open_resume, boolean should_show_admob, int current_counter, double next_ads_time) {
        this.appid_admob_inApp = appid_admob_inApp;
        this.banner_admob_inApp = banner_admob_inApp;
        this.interstitial_admob_inApp = interstitial_admob_inApp;
        this.app_open_splash = app_open_splash;
        this.app_open_resume = app_open_resume;
        this.should_show_admob = should_show_admob;
        this.current_counter = current_counter;
        this.next_ads_time = next_ads_time;
    }

    /**
     * Leaves the strings null, the flag false and the numbers 0, for callers that fill the object
     * field by field afterwards.
     */
    public LiveEaethStreetVewMyAdModelNew() {
    }

    public int getSplashOpenAppDefaultTime() {
        return splashOpenAppDefaultTime;
    }

    public void setSplashOpenAppDefaultTime(int splashOpenAppDefaultTime) {
        this.splashOpenAppDefaultTime = splashOpenAppDefaultTime;
    }

    public String getAppid_admob_inApp() {
        return appid_admob_inApp;
    }

    public void setAppid_admob_inApp(String appid_admob_inApp) {
        this.appid_admob_inApp = appid_admob_inApp;
    }

    public String getBanner_admob_inApp() {
        return banner_admob_inApp;
    }

    public void setBanner_admob_inApp(String banner_admob_inApp) {
        this.banner_admob_inApp = banner_admob_inApp;
    }

    public String getInterstitial_admob_inApp() {
        return interstitial_admob_inApp;
    }

    public void setInterstitial_admob_inApp(String interstitial_admob_inApp) {
        this.interstitial_admob_inApp = interstitial_admob_inApp;
    }

    public String getApp_open_splash() {
        return app_open_splash;
    }

    public void setApp_open_splash(String app_open_splash) {
        this.app_open_splash = app_open_splash;
    }

    public String getApp_open_resume() {
        return app_open_resume;
    }

    public void setApp_open_resume(String app_open_resume) {
        this.app_open_resume = app_open_resume;
    }

    public boolean isShould_show_admob() {
        return should_show_admob;
    }

    public void setShould_show_admob(boolean should_show_admob) {
        this.should_show_admob = should_show_admob;
    }

    public int getCurrent_counter() {
        return current_counter;
    }

    public void setCurrent_counter(int current_counter) {
        this.current_counter = current_counter;
    }

    public double getNext_ads_time() {
        return next_ads_time;
    }

    public void setNext_ads_time(double next_ads_time) {
        this.next_ads_time = next_ads_time;
    }
}
