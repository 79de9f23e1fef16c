/*
 * Holds three nullable fields that kotlinx.serialization can encode or decode; each defaults to
 * null, so a missing key still decodes.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PseudoMobilePhoneLoginForm(
    var uuid: String? = null,
    var fcmDeviceToken: String? = null,
    var location: MobilePhoneLoginFormLocation? = null
)
