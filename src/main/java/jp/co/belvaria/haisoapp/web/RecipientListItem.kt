/*
 * Serializable recipient row carrying hospital and delivery location; every field is nullable and
 * defaults to null, so absent keys still decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class RecipientListItem(
    var recipientId:Int? = null,
    var recipientName:String? = null,
    var freightCompanyId:Int? = null,
    var hospitalCode:String? = null,
    var hospitalName:String? = null,
    var deliveryLocation:String? = null
)
