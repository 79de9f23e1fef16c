/*
 * Adds bearer-token handling to WebApiClientBase and retries once after logging in again when a
 * call gets HTTP 401. Assigning accessToken rebuilds authHeader. The retry takes a call factory
 * because a Retrofit Call can be executed only once.
 */
package jp.co.belvaria.haisoapp

import java.io.IOException
import jp.co.belvaria.haisoapp.web.MobilePhoneLoginForm
import jp.co.belvaria.haisoapp.web.WebApiClientBase
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Response

class WebApiClient: WebApiClientBase() {

    var accessToken: String? = null
        set(value) {
            field = value
            // Clearing the token sets the header to an empty string, not null.
            authHeader = if (value != null) "Bearer $value" else ""
        }

    @Throws(IOException::class)
    override fun <T> executeWithAuthHeader(createCall: () -> Call<T>): Response<T> {
        var response = createCall().execute()

        // Logs in with the stored user credentials, device uuid and FCM token, and retries only
        // once, so a second 401 is returned unchanged.
        if (response.code() == 401) {
            val user = app.loginUser.value
            val loginResult = postAuthLoginFromMobilePhone(
                MobilePhoneLoginForm(
                    user?.loginId,
                    user?.password,
                    app.uuid,
                    app.fcmDeviceToken,
                    null
                )
            )
            val accessToken = loginResult.tokens?.accessToken
            if (accessToken != null) {
                this.accessToken = accessToken
                response = createCall().execute()
            } else {
                // When login returns no token, a synthetic 500 with a plain-text body replaces the
                // original 401.
                return Response.error(500, "アクセストークンがありません。".toResponseBody("plain/text".toMediaTypeOrNull()))
            }

        }

        return response
    }
}
