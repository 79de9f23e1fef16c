/*
 * A mutable, serializable holder for five nullable form values; the times stay unparsed strings.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that lacks any of these keys.
 */
@Serializable
data class EdgeOriginEditForm(
    var edgeId: Int? = null,
    var planTemplateId: Int? = null,
    var originNodeId: Int? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,
)
