/*
 * Location hooks for the chat UI. requestLocation reports the network provider's last known fix.
 * openMap hands a geo: URI to whichever app handles ACTION_VIEW.
 */
package com.fennotra.wx.session;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.netease.nim.uikit.api.model.location.LocationProvider;

public class NimDemoLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Only an actual fix calls onSuccess, and it passes a null address. The callback is
            // never called when there is no last fix, when the location permission is missing
            // (SecurityException), or when the provider is absent (IllegalArgumentException).
            if (l != null) {
                callback.onSuccess(l.getLongitude(), l.getLatitude(), null);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        // geo: URIs put latitude first. For example, latitude 39.9, longitude 116.4 and address
        // Park give geo:39.9,116.4?q=Park. A null address becomes an empty query.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(address == null ? "" : address));
        // NEW_TASK lets this start an activity from a Context that is not an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
