/*
 * Query parameters naming a grid id and delivery date, both optional with null defaults.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class LocationSharingListContentQuery(
    var gridId: String? = null,
    var deliveryDate: LocalDate? = null
)
