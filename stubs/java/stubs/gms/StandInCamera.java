// Stands in for Google Play services' code scanner and the camera behind it: under Robolectric
// GmsBarcodeScanning.getClient(...).startScan() answers the barcode a run presents with
// StandInCamera.present(rawValue) (once), or is cancelled when none is presented.
package stubs.gms;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;
import java.nio.charset.StandardCharsets;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GmsBarcodeScanning.class)
public class StandInCamera {
  private static String presented;
  // The run (its Application) the value was presented in; a later run does not read it.
  private static Object presentedIn;

  /** The next scan of this run reads this value. */
  public static synchronized void present(String rawValue) {
    presented = rawValue;
    presentedIn = RuntimeEnvironment.getApplication();
  }

  private static synchronized Task<Barcode> scan() {
    String value = presentedIn == RuntimeEnvironment.getApplication() ? presented : null;
    presented = null;
    presentedIn = null;
    return value == null ? Tasks.forCanceled() : Tasks.forResult(new Barcode(new Source(value)));
  }

  @Implementation
  protected static GmsBarcodeScanner getClient(Context context) {
    return new GmsBarcodeScanner() {
      @Override
      public Task<Barcode> startScan() {
        return scan();
      }

      @Override
      public Feature[] getOptionalFeatures() {
        throw new UnsupportedOperationException("not called by the app");
      }
    };
  }

  @Implementation
  protected static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) {
    // The options are ignored, so this scanner never limits barcode formats the way the real one
    // does.
    return getClient(context);
  }

  /** A plain-text barcode carrying only its value. */
  private static class Source implements BarcodeSource {
    private final String value;

    Source(String value) {
      this.value = value;
    }

    @Override public String getRawValue() { return value; }
    @Override public String getDisplayValue() { return value; }
    @Override public byte[] getRawBytes() { return value.getBytes(StandardCharsets.UTF_8); }
    /**
     * Every scan reports FORMAT_UNKNOWN and TYPE_TEXT with no bounding box or corners, whereas a
     * real scan reports the decoded format and its position.
     */
    @Override public int getFormat() { return Barcode.FORMAT_UNKNOWN; }
    @Override public int getValueType() { return Barcode.TYPE_TEXT; }
    @Override public Rect getBoundingBox() { return null; }
    @Override public Point[] getCornerPoints() { return null; }
    @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
    @Override public Barcode.ContactInfo getContactInfo() { return null; }
    @Override public Barcode.DriverLicense getDriverLicense() { return null; }
    @Override public Barcode.Email getEmail() { return null; }
    @Override public Barcode.GeoPoint getGeoPoint() { return null; }
    @Override public Barcode.Phone getPhone() { return null; }
    @Override public Barcode.Sms getSms() { return null; }
    @Override public Barcode.UrlBookmark getUrl() { return null; }
    @Override public Barcode.WiFi getWifi() { return null; }
  }
}
