/*
 * Groups a plan's id, delivery date, shared flag, route and crew lists, two settings objects and
 * four lists of integer-keyed select options into one kotlinx-serializable value.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so decoding accepts input missing any field, and
 * an empty instance can be created and then filled through the var properties.
 */
@Serializable
data class TripListContent(
    var planId: Int? = null,
    var deliveryDate: LocalDate? = null,
    var isSharedLatestPlan: Boolean? = null,
    var routes: List<TripRouteListItem>? = null,
    var crews: List<CrewCandidateListItem>? = null,
    var settings: TripListSettings? = null,
    var dispatchTableSettings: DispatchTableSettings? = null,
    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null,
    var depotNodeIdOptions: List<SelectOption<Int>>? = null,
    var handoverPointNodeIdOptions: List<SelectOption<Int>>? = null,
    var itemTypeOptions: List<SelectOption<Int>>? = null
)
