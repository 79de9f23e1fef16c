/*
 * Carries search criteria for location-sharing records: an optional delivery date and a typed
 * filter expression for each column.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from the serialized input decode as null.
 */
@Serializable
data class LocationSharingFindForm(
    var deliveryDate: LocalDate? = null,
    var locationSharingFilter: FilterExpression<Boolean?>? = null,
    var arrivalTimeFilter: FilterExpression<String?>? = null,
    var originNodeNameFilter: FilterExpression<String?>? = null,
    var destinationNodeNameFilter: FilterExpression<String?>? = null,
    var spectOrPetFilter: FilterExpression<String?>? = null,
    var shippingLocationNodeIdFilter: FilterExpression<Int?>? = null
)
