/*
 * ViewModel that passes the moments settings (enabled flag, title and URL) straight through to the
 * application's DataManager. It holds no state of its own.
 */
package com.fennotra.wx.main;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.fennotra.wx.NimApplication;
import com.fennotra.wx.data.DataManager;

public class MainViewModel extends AndroidViewModel {

    private final DataManager dataManager;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the Application to be a NimApplication; any other type throws
        // ClassCastException when the model is created.
        dataManager = ((NimApplication) application).getDataManager();
    }

    public void enableMoments(boolean show) {
        dataManager.enableMoments(show);
    }

    public boolean isEnableMoments() {
        return dataManager.isEnableMoments();
    }

    public void setMomentsTitle(String title) {
        dataManager.setMomentsTitle(title);
    }

    public String getMomentsTitle() {
        return dataManager.getMomentsTitle();
    }

    public void setMomentsUrl(String url) {
        dataManager.setMomentsUrl(url);
    }

    public String getMomentsUrl() {
        return dataManager.getMomentsUrl();
    }
}
