package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/*
 * 配送計画データ（配送順データ）のリスト
 */
@Serializable
data class MpPlanContentStop(
    var nodeId: Int? = null,
    var departureTime: String? = null,
    var arrivalTime: String? = null,
    var deliveryTime: String? = null,
    var deliveryLocation: String? = null,
    var emptyBoxCollectable: Boolean? = null,
    var inspectionAllowOffsetInMinutes: Int? = null,
    var inspectionType: InspectionType? = null,
    var slipCount: Int? = null,
    var boxCount: Int? = null,
    var slipIds: List<Int>? = null,
)
