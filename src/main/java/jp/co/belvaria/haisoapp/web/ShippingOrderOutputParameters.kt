/*
 * Serializable data holder for one optional planId, which stays null unless assigned.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class ShippingOrderOutputParameters (
    /**
     * 案件ID
     */
    var planId: Int? = null
)
