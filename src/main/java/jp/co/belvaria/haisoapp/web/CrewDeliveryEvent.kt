/*
 * Holds one delivery event record, with its date, node, staff id, timestamp and event type, for
 * kotlinx.serialization encoding and decoding.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoded input may omit any field and that field stays null.
 */
@Serializable
data class CrewDeliveryEvent(
    var deliveryEventId: Int? = null,
    var deliveryDate: LocalDate? = null,
    var nodeId: Int? = null,
    var crewStaffId: Int? = null,
    var occurAt: LocalDateTime? = null,
    var deliveryEventType: DeliveryEventType? = null
)
