// Stand-in for the location SDK (com.tencent.map.geolocation.TencentLocationManager): positions
// come from android.location.LocationManager (network, else GPS provider); names and addresses
// from android.location.Geocoder where the request level asks for them and one is present.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressLint("MissingPermission")
public class TencentLocationManager {
    public static final int ERROR_OK = 0;
    public static final int ERROR_UNKNOWN = 404;
    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager system;
    private final Map<TencentLocationListener, LocationListener> active = new HashMap<>();
    private TencentLocation last;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        system = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    /**
     * The flag is ignored in this stub, whereas the SDK uses it to turn its debug logging on or
     * off.
     */
    public void setDebuggable(boolean debuggable) {
    }

    private String provider() {
        if (system == null) return null;
        if (system.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return LocationManager.NETWORK_PROVIDER;
        if (system.isProviderEnabled(LocationManager.GPS_PROVIDER)) return LocationManager.GPS_PROVIDER;
        return null;
    }

    private LocationListener wrap(TencentLocationListener listener, int level, boolean once) {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every level from NAME up gets only the geocoder's first address here, whereas
                // the SDK's ADMIN_AREA and POI levels add administrative areas and nearby places.
                last = new Result(location, level >= TencentLocationRequest.REQUEST_LEVEL_NAME ? geocode(location) : null);
                listener.onLocationChanged(last, ERROR_OK, "OK");
                if (once) system.removeUpdates(this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusUpdate(provider, status, "");
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(provider, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(provider, 0, "disabled");
            }
        };
    }

    private Address geocode(Location location) {
        try {
            if (!Geocoder.isPresent()) return null;
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns 0 when updates start, 1 when no provider is enabled. */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        String provider = provider();
        if (provider == null) {
            listener.onLocationChanged(null, ERROR_UNKNOWN, "no location provider enabled");
            return 1;
        }
        removeUpdates(listener);
        LocationListener wrapped = wrap(listener, request.getRequestLevel(), false);
        active.put(listener, wrapped);
        system.requestLocationUpdates(provider, request.getInterval(), 0f, wrapped, Looper.getMainLooper());
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        String provider = provider();
        if (provider == null) {
            listener.onLocationChanged(null, ERROR_UNKNOWN, "no location provider enabled");
            return 1;
        }
        int level = request == null ? TencentLocationRequest.REQUEST_LEVEL_NAME : request.getRequestLevel();
        system.requestLocationUpdates(provider, 0L, 0f, wrap(listener, level, true), looper != null ? looper : Looper.getMainLooper());
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        LocationListener wrapped = active.remove(listener);
        if (wrapped != null) system.removeUpdates(wrapped);
    }

    /** The last location this manager reported, else the system's last known one. */
    public TencentLocation getLastKnownLocation() {
        if (last != null) return last;
        String provider = provider();
        Location location = provider == null ? null : system.getLastKnownLocation(provider);
        return location == null ? null : new Result(location, null);
    }

    private static final class Result implements TencentLocation {
        private final Location location;
        private final Address address;

        Result(Location location, Address address) {
            this.location = location;
            this.address = address;
        }

        public double getLatitude() { return location.getLatitude(); }

        public double getLongitude() { return location.getLongitude(); }

        public String getName() { return address == null ? null : address.getFeatureName(); }

        public String getAddress() { return address == null ? null : address.getAddressLine(0); }

        public String getCity() { return address == null ? null : address.getLocality(); }

        public String getCityCode() { return address == null ? null : address.getPostalCode(); }

        public long getTime() { return location.getTime(); }

        @Override
        public String toString() {
            return "TencentLocation{" + getLatitude() + "," + getLongitude() + "," + getAddress() + "}";
        }
    }
}
