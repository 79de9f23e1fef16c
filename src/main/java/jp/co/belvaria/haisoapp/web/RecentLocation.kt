/*
 * Holds one staff member's latest location fix together with phone, device token and login
 * details, as a record that kotlinx.serialization can encode and decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input lacking any key still decodes, and vars let fields be
 * filled in later.
 */
@Serializable
data class RecentLocation(
    var mobilePhoneId: Int? = null,
    var staffId: Int? = null,
    var fixAt: LocalDateTime? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var provider: LocationProvider? = null,
    var mode: LocationServiceMode? = null,
    var createAt: LocalDateTime? = null,
    var uuid: String? = null,
    var fcmDeviceToken: String? = null,
    var loginAt: LocalDateTime? = null,
    var staffName: String? = null,
)
