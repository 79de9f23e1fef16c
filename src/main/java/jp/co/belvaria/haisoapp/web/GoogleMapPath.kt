/*
 * Holds a serializable path as two nullable mutable lists, fix timestamps and coordinates, both
 * null by default.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class GoogleMapPath(
    var fixAts: MutableList<LocalDateTime>? = null,
    var coordinates: MutableList<GoogleMapCoordinate>? = null,
) {
}
