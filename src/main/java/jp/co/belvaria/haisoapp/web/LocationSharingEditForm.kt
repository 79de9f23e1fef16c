/*
 * Serializable form with slip IDs and a sharing flag; both default to null, so absent keys decode
 * fine.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class LocationSharingEditForm(
    var slipIds: List<Int>? = null,
    var locationSharing: Boolean? = null,
)
