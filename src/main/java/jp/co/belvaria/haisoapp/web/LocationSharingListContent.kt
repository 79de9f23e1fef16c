/*
 * Bundles a location-sharing list view's grid settings, delivery date, search form and select
 * options.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx serialization accepts input that omits any field.
 */
@Serializable
data class LocationSharingListContent(
    var gridSettings: GridSettings? = null,
    var deliveryDate: LocalDate? = null,
    var findForm: LocationSharingFindForm? = null,
    var locationSharingOptions: List<SelectOption<Boolean>>? = null,
    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null
)
