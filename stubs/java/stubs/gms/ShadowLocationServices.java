// Stands in for Google Play services' fused location provider: under Robolectric
// LocationServices.getFusedLocationProviderClient answers a client that listens to Android's own
// LocationManager (GPS and network providers; fixes fed to it, e.g. by ShadowLocationManager,
// become LocationResults on the given looper) instead of binding to the Play services app.
package stubs.gms;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {
  private static final String[] PROVIDERS = {
    LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER
  };

  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new Client(context.getApplicationContext());
  }

  /** Only the methods the app calls are implemented. */
  @SuppressLint("MissingPermission")
  static class Client implements FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();

    Client(Context context) {
      manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Task<Void> requestLocationUpdates(
        LocationRequest request, LocationCallback callback, Looper looper) {
      removeLocationUpdates(callback);
      List<LocationListener> added = new ArrayList<>();
      for (String provider : PROVIDERS) {
        if (!manager.getAllProviders().contains(provider)) continue;
        LocationListener listener =
            location ->
                callback.onLocationResult(
                    LocationResult.create(Collections.singletonList(location)));
        // The request's interval and priority are ignored: each provider reports with zero minimum
        // time and distance, so every fix fed to the LocationManager reaches the callback at once,
        // whereas the fused provider paces updates by the request.
        manager.requestLocationUpdates(provider, 0L, 0f, listener, looper);
        added.add(listener);
      }
      listeners.put(callback, added);
      return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
      List<LocationListener> removed = listeners.remove(callback);
      if (removed != null) {
        for (LocationListener listener : removed) manager.removeUpdates(listener);
      }
      return Tasks.forResult(null);
    }

    /** The latest fix of the providers, or null when there is none. */
    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
      // Unlike the fused provider, this stub ignores the priority and the cancellation token and
      // computes no new fix; it answers at once with the newest last-known fix, or null.
      Location latest = null;
      for (String provider : PROVIDERS) {
        if (!manager.getAllProviders().contains(provider)) continue;
        Location location = manager.getLastKnownLocation(provider);
        if (location != null && (latest == null || location.getTime() > latest.getTime())) {
          latest = location;
        }
      }
      return Tasks.forResult(latest);
    }

    private static UnsupportedOperationException unsupported() {
      return new UnsupportedOperationException("not called by the app");
    }

    /**
     * These throw UnsupportedOperationException here, while the real client serves them.
     */
    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw unsupported(); }
    @Override public Task<Void> flushLocations() { throw unsupported(); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest r, CancellationToken t) { throw unsupported(); }
    @Override public Task<Location> getLastLocation() { throw unsupported(); }
    @Override public Task<Location> getLastLocation(LastLocationRequest r) { throw unsupported(); }
    @Override public Task<LocationAvailability> getLocationAvailability() { throw unsupported(); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent i) { throw unsupported(); }
    @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener l) { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, PendingIntent i) { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, com.google.android.gms.location.LocationListener l, Looper o) { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationCallback c) { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, com.google.android.gms.location.LocationListener l) { throw unsupported(); }
    @Override public Task<Void> setMockLocation(Location l) { throw unsupported(); }
    @Override public Task<Void> setMockMode(boolean m) { throw unsupported(); }
  }
}
