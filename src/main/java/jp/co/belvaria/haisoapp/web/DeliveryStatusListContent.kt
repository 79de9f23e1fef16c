/*
 * Holds one delivery status list payload: plan and date details, then items, crew delivery events,
 * recent locations and active mobile phones, each group paired with a latest marker and a
 * same-as-before flag, plus select options for shipping location, depot and handover point node
 * ids.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled later, and decoding accepts any missing key.
 */
@Serializable
data class DeliveryStatusListContent(
    var planId: Int? = null,
    var planLastCloseAt: LocalDateTime? = null,
    var deliveryDate: LocalDate? = null,
    var isSameItemsAsBefore: Boolean? = null,
    var items: List<DeliveryStatusListItem>? = null,
    var latestDeliveryEventId: Int? = null,
    var isSameDeliveryEventsAsBefore: Boolean? = null,
    var crewDeliveryEvents: List<CrewDeliveryEvent>? = null,
    var latestLocationCreateAt: LocalDateTime? = null,
    var isSameLocationsAsBefore: Boolean? = null,
    var recentLocations: List<RecentLocation>? = null,
    var latestMobilePhoneLoginAt: LocalDateTime? = null,
    var isSameMobilePhonesAsBefore: Boolean? = null,
    var activeMobilePhones: List<ActiveMobilePhone>? = null,
    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null,
    var depotNodeIdOptions: List<SelectOption<Int>>? = null,
    var handoverPointNodeIdOptions: List<SelectOption<Int>>? = null
)
