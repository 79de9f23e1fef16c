// Stands in for Firebase Cloud Messaging's token service: under Robolectric
// FirebaseMessaging.getInstance() needs no FirebaseApp, and getToken() answers a random token that
// is issued once per install and kept in the app's SharedPreferences (a fresh app gets a new one).
package stubs.gms;

import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
  @Implementation
  protected static FirebaseMessaging getInstance() {
    return Shadow.newInstanceOf(FirebaseMessaging.class);
  }

  @Implementation
  protected Task<String> getToken() {
    synchronized (ShadowFirebaseMessaging.class) {
      SharedPreferences prefs =
          RuntimeEnvironment.getApplication().getSharedPreferences("stand-in-fcm", 0);
      String token = prefs.getString("token", null);
      if (token == null) {
        token = UUID.randomUUID().toString();
        prefs.edit().putString("token", token).commit();
      }
      return Tasks.forResult(token);
    }
  }
}
