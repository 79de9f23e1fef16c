/*
 * Serializable query carrying one optional cached timestamp, null when none is set.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class MpPlanQuery (
    var cachedLastCloseAt: LocalDateTime? = null
)
