/*
 * Contract for the moments switch, title and URL, implemented by PreferencesRepository and by
 * AppDataManager, which delegates to another implementation.
 */
package com.fennotra.wx.data;

public interface DataManager {
    void enableMoments(boolean enable);

    boolean isEnableMoments();

    void setMomentsTitle(String title);

    String getMomentsTitle();

    void setMomentsUrl(String url);

    String getMomentsUrl();
}
