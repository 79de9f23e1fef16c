/*
 * Mutable serializable holder for login credentials, device identifiers, a nested location and a
 * login flag.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx decoding accept input that omits any field.
 */
@Serializable
data class MobilePhoneLoginForm(
    var loginId: String? = null,
    var password: String? = null,
    var uuid: String? = null,
    var fcmDeviceToken: String? = null,
    var location: MobilePhoneLoginFormLocation? = null,
    var isLogin: Boolean? = null
)
