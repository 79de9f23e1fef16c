package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * slipNo defaults to null; inspectedBoxes starts empty so boxes can be added to it.
 */
@Serializable
data class DeliveryEventEditFormInspectedSlip(
    public var slipNo: String? = null,
    public var inspectedBoxes: MutableList<DeliveryEventEditFormInspectedBox> = mutableListOf(),
)
