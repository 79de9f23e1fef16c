/*
 * Serializable push request whose four fields all default to null, so a partial JSON body still
 * decodes.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class MobilePhonePushRequest(
    var fcmDeviceToken: String? = null,
    var mode: LocationServiceMode? = null,
    var uuid: String? = null,
    var forceSend: Boolean? = null,
)
