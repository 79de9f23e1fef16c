/*
 * Carries four optional recipient search filters in one form that kotlinx serialization can encode
 * and decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoded input omit any filter.
 */
@Serializable
data class RecipientFindForm(
    var recipientIdFilter: FilterExpression<Int?>? = null,
    var recipientNameFilter: FilterExpression<String?>? = null,
    var hospitalCodeFilter: FilterExpression<String?>? = null,
    var deliveryLocationFilter: FilterExpression<String?>? = null
)
