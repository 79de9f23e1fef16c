/*
 * Receives Firebase Cloud Messaging callbacks. It logs new device tokens, and it logs each
 * incoming data message and uses it to switch the running location service's emergency mode on or
 * off.
 */
package jp.co.belvaria.haisoapp

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class LocationFirebaseMessagingService : FirebaseMessagingService() {

    // デバイストークン: 再発行などトークンが変化したら通知される
    override fun onNewToken(token: String) {
        Log.d("e-wit", "LocationFirebaseMessagingService.onNewToken() called: token=$token")
    }

    // メッセージを受信したとき
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("e-wit", "LocationFirebaseMessagingService.onMessageReceived() called")
        // ログ出力
        for (data in remoteMessage.data) {
            Log.d("e-wit", "  remoteMessage.data: key=[${data.key}] value=[${data.value}]")
        }
        //   "Mode"	String	Emergency:緊急モード それ以外:通常モード
        if (remoteMessage.data["Mode"] == "Emergency") {
            // Only the exact value Emergency turns the mode on; any other value or a missing Mode
            // key turns it off, and nothing happens when no LocationService instance exists.
            LocationService.instance?.isEmergencyMode = true
        } else {
            LocationService.instance?.isEmergencyMode = false
        }
    }
}
