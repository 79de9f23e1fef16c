/*
 * Holds one serializable latitude and longitude pair, used as an element of GoogleMapPath's
 * coordinate list.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class GoogleMapCoordinate(
    var lat: Double,
    var lng: Double,
) {}
