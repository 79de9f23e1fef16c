/*
 * Holds one serializable record: a required creation time plus an optional delivery date and
 * optional content, staff, node and recipient lists.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * When decoding, only createAt is required; missing fields stay null rather than becoming empty
 * lists.
 */
@Serializable
data class MpPlanContentSet (
    var createAt: LocalDateTime,
    var contents: List<MpPlanContent>?=null,
    var deliveryDate: LocalDate?=null,
    var staffs: List<MpPlanContentStaff>?=null,
    var nodes: List<MpPlanContentNode>?=null,
    var recipients: List<MpPlanContentRecipient>?=null
)
