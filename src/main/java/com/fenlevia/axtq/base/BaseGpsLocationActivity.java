/*
 * Keeps two pieces of state for a location lookup: locationManager, fetched on first use, and
 * updateListener, which is non-null while a one-shot update is pending. A subclass starts a lookup
 * with checkLocation and receives the result by overriding getLocationOk. When permission is
 * missing, checkLocation requests it and returns, and onRequestPermissionsResult calls it again
 * after a grant. onDestroy cancels any pending update, so no fix arrives after the activity is
 * gone.
 */
package com.fenlevia.axtq.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.fenlevia.axtq.modle.LocationModle;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.PermissionUtils;

import java.util.List;
import java.util.Locale;

/**
 * Activity that can locate the device: checkLocation() asks for the location permissions if
 * needed, takes the last known fix (or waits for one update, network first, then GPS),
 * reverse-geocodes it on a worker thread and hands the result to getLocationOk on the main
 * thread. Nothing is delivered when no provider is on or the address cannot be resolved.
 */
public abstract class BaseGpsLocationActivity extends BaseActivity {

    /**
     * Identifies this class's permission request, so onRequestPermissionsResult ignores results
     * for other requests.
     */
    private static final int RC_LOCATION = 2001;

    // The one location permission the splash asks for; a network fix is enough for the city.
    protected String[] permissionsLocation = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    private LocationManager locationManager;
    private LocationListener updateListener;

    public void checkLocation() {
        // The request is made only when checkMorePermissions returns as many entries as
        // permissions were asked for; with one permission that means a list of one, while an empty
        // list lets the lookup go ahead.
        if (PermissionUtils.checkMorePermissions(this, permissionsLocation).size() == permissionsLocation.length) {
            ActivityCompat.requestPermissions(this, permissionsLocation, RC_LOCATION);
            return;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // getSystemService can return null; the lookup then ends quietly with nothing delivered.
        if (locationManager == null) {
            return;
        }
        try {
            // A cached fix is used when available, so no update request is needed. Disabled
            // providers are skipped in getLastKnown.
            Location location = getLastKnown(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = getLastKnown(LocationManager.GPS_PROVIDER);
            }
            if (location != null) {
                geocode(location);
                return;
            }
            String provider = null;
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
            if (provider == null) {
                MyLog.i("定位失败：没有可用的定位服务");
                return;
            }
            // One pending request at a time.
            if (updateListener != null) {
                return;
            }
            updateListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    removeUpdates();
                    geocode(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // A time of zero and a distance of zero ask for the first fix as soon as possible.
            // Callbacks run on the main looper, so updateListener is read and written only on the
            // main thread.
            locationManager.requestLocationUpdates(provider, 0L, 0f, updateListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown when permission is revoked between the check and the call; it is logged and
            // nothing is delivered.
            MyLog.i("定位失败：" + e.getMessage());
        }
    }

    private Location getLastKnown(String provider) {
        // Returns null for a disabled provider without asking it, so the caller falls through to
        // the next provider.
        if (!locationManager.isProviderEnabled(provider)) {
            return null;
        }
        return locationManager.getLastKnownLocation(provider);
    }

    /**
     * Always clears updateListener, even when the manager is missing, so a later checkLocation can
     * start a new request.
     */
    private void removeUpdates() {
        if (locationManager != null && updateListener != null) {
            locationManager.removeUpdates(updateListener);
        }
        updateListener = null;
    }

    private void geocode(final Location location) {
        // The coordinates are copied out before the thread starts; the worker never touches the
        // Location object.
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        final Context context = getApplicationContext();
        // Geocoder.getFromLocation blocks on a lookup, so it runs on a new thread, one per call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Chinese names, to match the city tables and the weather API.
                    List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1);
                    if (list == null || list.isEmpty()) {
                        MyLog.i("定位失败：地址解析无结果");
                        return;
                    }
                    // Only the first match is used, because the request asks for at most one
                    // result.
                    Address addr = list.get(0);
                    final LocationModle modle = new LocationModle(lat, lng, addr.getAdminArea(), addr.getLocality(),
                            addr.getSubAdminArea(), addr.getFeatureName(), addr.getAddressLine(0));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may be destroyed while geocoding runs; the result is
                            // then dropped rather than given to a dead activity.
                            if (!isDestroyed()) {
                                getLocationOk(modle);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any geocoding error, such as an IOException when the service cannot be
                    // reached, ends the lookup with only a log entry.
                    MyLog.i("定位失败：地址解析出错 " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Called on the main thread with each resolved location. Subclasses override it and call super.
     */
    protected void getLocationOk(LocationModle locationModle) {
        // Logs province, city and district joined without separators.
        MyLog.i("定位成功：" + locationModle.getAdminArea() + locationModle.getLocality() + locationModle.getSubAdminArea());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_LOCATION) {
            return;
        }
        // One granted permission is enough to retry. If all are denied, nothing is retried, so
        // there is no repeated prompt loop.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                checkLocation();
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so a pending listener cannot start a geocode after teardown
        // begins.
        removeUpdates();
        super.onDestroy();
    }
}
