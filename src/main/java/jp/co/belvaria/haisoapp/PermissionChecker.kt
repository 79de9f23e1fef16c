/*
 * Wraps one runtime permission request for an activity. The constructor registers the result
 * launcher. runWithPermission stores the action, then either runs it directly on older devices,
 * asks the caller to show a rationale first, or launches the request. The launcher's result runs
 * the stored action or onDenied, and a static helper checks whether several permissions are all
 * granted.
 */
package jp.co.belvaria.haisoapp

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class PermissionChecker(
    private val activity: AppCompatActivity, 
    private val permission: String, 
    private val onDenied: () -> Unit = {}, 
    private val onShowRationale: ((() -> Unit) -> Unit) = {},
    private val minApiVersion: Int? = null,
) {
    private var onGranted: () -> Unit = {}

    // パーミッションランチャー
    private val launcher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onGranted()
        } else {
            onDenied()
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    fun runWithPermission(action: () -> Unit) {
        // The launcher callback is fixed at registration, so the action goes through this field;
        // each call replaces the previous action.
        onGranted = action
        // On devices below minApiVersion the action runs at once without any request; when
        // minApiVersion is null, the request step always follows.
        if (minApiVersion != null && Build.VERSION.SDK_INT < minApiVersion) {
            // バージョンが低ければ実行する
            onGranted()
            return
        }
        if (activity.shouldShowRequestPermissionRationale(permission)) {
            // 最初の拒否か過去に許可済みで現在は拒否されている場合など..
            onShowRationale {
                launcher.launch(permission)
            }
        } else {
            // 一度も許可していない場合か拒否に「今後表示しない」チェックを入れた場合
            launcher.launch(permission)
        }
    }

    companion object {
        fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
            // Returns false at the first permission that is not granted; an empty array returns
            // true.
            permissions.forEach { permission ->
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false
            }
            return true
        }
    }
}
