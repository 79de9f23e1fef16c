/*
 * Serializable enum for a location's source; kotlinx.serialization encodes each constant by its
 * name.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class LocationProvider {
    Gps,
    Network,
    Other,
}
