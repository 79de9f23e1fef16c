/*
 * Serializable row for one plan template in a list; every field is nullable with a null default,
 * so absent keys decode as null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime

/**
 * lastUpdateAt is a kotlinx-datetime LocalDateTime, which holds no time zone.
 */
@kotlinx.serialization.Serializable
data class PlanTemplateListItem(

    var planTemplateId: Int? = null,
    var planTemplateName: String? = null,
    var lastUpdateAt: LocalDateTime? = null,
    var routeCount: Int? = null,
    var deliveryCount: Int? = null

)
