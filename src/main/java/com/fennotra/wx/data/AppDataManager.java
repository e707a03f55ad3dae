/*
 * Forwards every DataManager call unchanged to the DataManager passed to getInstance, so callers
 * depend on one type while storage lives in the wrapped object, such as PreferencesRepository.
 * getInstance builds a new wrapper on each call instead of sharing one.
 */
package com.fennotra.wx.data;

public class AppDataManager implements DataManager {
    private final DataManager prefs;

    private AppDataManager(DataManager prefs) {
        this.prefs = prefs;
    }

    public static AppDataManager getInstance(DataManager prefs) {
        return new AppDataManager(prefs);
    }

    @Override
    public void enableMoments(boolean enable) {
        prefs.enableMoments(enable);
    }

    @Override
    public boolean isEnableMoments() {
        return prefs.isEnableMoments();
    }

    @Override
    public void setMomentsTitle(String title) {
        prefs.setMomentsTitle(title);
    }

    @Override
    public String getMomentsTitle() {
        return prefs.getMomentsTitle();
    }

    @Override
    public void setMomentsUrl(String url) {
        prefs.setMomentsUrl(url);
    }

    @Override
    public String getMomentsUrl() {
        return prefs.getMomentsUrl();
    }
}
