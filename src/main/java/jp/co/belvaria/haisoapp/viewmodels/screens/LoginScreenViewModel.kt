/*
 * Drives the login screen: it pre-fills the login id and password saved in the local database,
 * then on login checks the id, asks the server for the newest app version and offers an update
 * before signing in. The sign-in runs as a chain of loading tasks on navi: an optional location
 * fix with the credential post, storing the returned user and token, downloading the latest plan,
 * and finally moving to the main menu. Each step runs only when the previous loading dialog
 * returns true. Shared state lives on app (web client, login user, database) and on navi (event
 * lock, authenticating flag).
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import android.content.pm.PackageManager
import android.util.Log

import androidx.lifecycle.MutableLiveData

import java.io.IOException

import jp.co.belvaria.haisoapp.LocationService
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.DataSync
import jp.co.belvaria.haisoapp.domain.LoginUser
import jp.co.belvaria.haisoapp.domain.LoginUserDao
import jp.co.belvaria.haisoapp.domain.Role
import jp.co.belvaria.haisoapp.domain.SavedLoginForm
import jp.co.belvaria.haisoapp.domain.SavedLoginFormDao
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel
import jp.co.belvaria.haisoapp.web.ErrorMessageConverter
import jp.co.belvaria.haisoapp.web.MobilePhoneLoginForm
import jp.co.belvaria.haisoapp.web.MobilePhoneLoginFormLocation
import jp.co.belvaria.haisoapp.web.VersionInfo
import jp.co.belvaria.haisoapp.web.WebUtil

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import retrofit2.HttpException

class LoginScreenViewModel(navi: Navi)
    : AbstractScreenViewModel(navi), ILoginScreenViewModel
{
    override val versionName = MutableLiveData("")
    override val loginId = MutableLiveData("")
    // Starts empty, holds the required-field message when the login id is null or empty, and is
    // reset to null once the id passes.
    override val loginIdValidationError = MutableLiveData("")
    override val password = MutableLiveData("")
    override val showTutorialButton = true

    override fun onViewCreated() {
    }

    // Copies the stored credentials from SavedLoginFormDao into the fields, so the last successful
    // login appears pre-filled; with no saved row the fields stay empty.
    init {
        versionName.value = app.versionName
        app.dbOpenHelper.readableDatabase.let { db ->
            SavedLoginFormDao.get(db)?.let { saved ->
                loginId.value = saved.loginId
                password.value = saved.password
            }
        }
    }

    override fun showPreferences() {
        navi.push(Screen.Preferences)
    }

    override fun login() {
        // Returns at once when navi.hardwareEventDisabled is already set, so a login request made
        // while a task is running does nothing.
        if (!navi.hardwareEventDisabled) {
            navi.disableHardwareEvents {
                // バリデーションチェック
                if (loginId.value.isNullOrEmpty()) {
                    loginIdValidationError.value = "必須項目です"
                    return@disableHardwareEvents
                } else {
                    loginIdValidationError.value = null
                }

                // Written inside the loading task and read after it returns, which is why it is a
                // captured var rather than a task result.
                var latestVersionInfo: VersionInfo? = null
                if (navi.showLoadingDialog(LoadingTask {
                    if (!WebUtil.checkNetworkAvailable(app)) {
                        throw Exception("ネットワークに接続されていません。")
                    }
                    try {
                        latestVersionInfo = app.web.getAutoUpdateLatestVersionInfo("HaisoApp")
                        Log.d("acme", "最新バージョン: ${latestVersionInfo!!.major}.${latestVersionInfo!!.minor}.${latestVersionInfo!!.build}")
                    } catch (e: IOException) {
                        Log.e("acme", "通信エラー", e)
                        throw ErrorMessageConverter.getIOExceptionForUser(e)
                    } catch (e: Exception) {
                        Log.e("acme", "最新バージョン取得エラー: ${e.message}")
                    }
                })) {
                    // The prompt appears only when a version was fetched and app.isNewerVersion
                    // reports it newer; otherwise sign-in proceeds directly.
                    if (latestVersionInfo != null && app.isNewerVersion(latestVersionInfo!!)) {
                        confirmDialogContent.value = ConfirmDialogContent(
                            onCommit = { result ->
                                confirmDialogContent.value = null
                                if (result) {
                                    // When the package named in isInstalledDpcApp is present, the
                                    // user is sent to update through that app instead of
                                    // downloading the APK here.
                                    if (isInstalledDpcApp()) {
                                        navi.showMessageDialog("ホームアプリの「設定」ボタンから「配送アプリのアップデート」を選択してください。")
                                    } else {
                                        downloadAndInstallApk(latestVersionInfo!!)
                                    }
                                } else {
                                    submitLoginForm()
                                }
                            },
                            message = "アップデートが存在します。今すぐインストールしますか？（Wi-Fi環境推奨）",
                            title = "アップデート",
                        )
                    } else {
                        submitLoginForm()
                    }
                }
            }
        }
    }

    /**
     * ログイン用のHTTPリクエストを発行する
     */
    private fun submitLoginForm() {
        navi.disableHardwareEvents {
            // The flag covers the server login and the plan download, which the auto-sync must not
            // run beside.
            navi.isAuthenticating = true
            try {
                // A var because location is filled in inside the loading task after construction.
                var loginForm = MobilePhoneLoginForm(
                    loginId = loginId.value,
                    password = password.value,
                    uuid = app.uuid,
                    fcmDeviceToken = app.fcmDeviceToken,
                    location = null,
                    isLogin = true,
                )
                if (navi.showLoadingDialog(LoadingTask {
                    // When no LocationService instance exists, the form is sent with location left
                    // null.
                    LocationService.instance?.let { locationService ->
                        try {
                            // Waits at most 10000 ms (10 seconds); only the timeout is caught, so
                            // any other error from getCurrentLocation ends the task with that
                            // error.
                            withTimeout(10000L) {
                                locationService.getCurrentLocation()
                            }?.let {
                                loginForm.location = MobilePhoneLoginFormLocation(
                                    fixAt = it.fixAt,
                                    latitude = it.latitude,
                                    longitude = it.longitude,
                                    provider = it.provider?.toWeb(),
                                )
                            }
                        } catch (e: TimeoutCancellationException) {
                            // 位置情報取得に失敗した場合は位置情報なしで送信する。
                        }
                    }
                    val result = try {
                        app.web.postAuthLoginFromMobilePhone(loginForm)
                    } catch (e: IOException) {
                        Log.e("acme", "通信エラー", e)
                        throw ErrorMessageConverter.getIOExceptionForUser(e)
                    } catch (e: HttpException) {
                        Log.e("acme", "ログインエラー", e)
                        throw Exception("ログインに失敗しました。(${e.code()})\n${e.response()?.errorBody()?.string()?.removeSurrounding("\"")}")
                    } catch (e: Exception) {
                        Log.e("acme", "ログインエラー", e)
                        throw Exception("ログインに失敗しました。\n${e.message}")
                    }
                    // Builds the session user from the server's staff fields and role but keeps
                    // the login id and password from the submitted form.
                    result.let {
                        LoginUser().also { u ->
                            u.staffId = it.staffId
                            u.staffName = it.staffName
                            u.loginId = loginForm.loginId
                            u.password = loginForm.password
                            u.role = Role.fromWeb(it.role)
                            app.loginUser.value = u
                            // Webアクセスにアクセストークンを使用する
                            app.web.accessToken = it.tokens?.accessToken
                            app.dbOpenHelper.writableDatabase.let { db ->
                                db.beginTransaction()
                                try {
                                    LoginUserDao.delete(db)
                                    LoginUserDao.insert(db, u)
                                    SavedLoginFormDao.delete(db)
                                    SavedLoginFormDao.insert(db, SavedLoginForm(
                                        loginForm.loginId,
                                        loginForm.password,
                                    ))
                                    db.setTransactionSuccessful()
                                } finally {
                                    db.endTransaction()
                                }
                            }
                        }
                    }
                })) {
                    // Runs inside the try, so isAuthenticating stays true until the plan download
                    // has also finished.
                    downloadLatestPlan()
                }
            } finally {
                navi.isAuthenticating = false
            }
        }
    }

    // Reports whether a package with that fixed name is installed, using NameNotFoundException
    // from getPackageInfo as the "not installed" answer.
    private fun isInstalledDpcApp(): Boolean {
        return try {
            app.packageManager.getPackageInfo("jp.co.belvaria.dpcapp", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun downloadAndInstallApk(versionInfo: VersionInfo) {
        navi.disableHardwareEvents {
            navi.showLoadingDialog(LoadingTask {
                // The result of the loading dialog is ignored, so whether the download succeeds or
                // fails, the screen stays where it is.
                app.downloadAndInstallApk("HaisoApp", versionInfo)
            })
        }
    }

    // Only a successful plan download replaces the login screen with the main menu; on failure the
    // user stays here and can retry the login.
    private suspend fun downloadLatestPlan() {
        if (navi.showLoadingDialog(LoadingTask {
            DataSync.downloadLatestPlan(navi)
        })) {
            navi.forward(Screen.MainMenu)
        }
    }

    override fun showTutorial() {
        // Same guard as login, so the tutorial cannot be opened while another task holds the event
        // lock.
        if (navi.hardwareEventDisabled) {
            return
        }
        navi.disableHardwareEvents {
            navi.push(Screen.Tutorial)
        }
    }
}
