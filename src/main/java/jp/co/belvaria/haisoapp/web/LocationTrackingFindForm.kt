package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * 位置トラッキングの検索条件フォームデータ
 */
@Serializable
data class LocationTrackingFindForm (
    // 配送日
    var deliveryDate: LocalDate? = null,

    // 病院コードor名
    var hospitalCodeOrName: String? = null,

    // 自施設と関わる配送依頼のみ
    var myHospitalOnly: Boolean? = null,

    // 各列のフィルター条件
    var destinationHospitalCodeFilter: FilterExpression<String?>? = null,

    var destinationNodeNameFilter: FilterExpression<String?>? = null,

    var categoryFilter: FilterExpression<String?>? = null,

    var boxCountFilter: FilterExpression<Int?>? = null,

    var specifiedDeliveryTimeFromFilter: FilterExpression<String?>? = null,

    var specifiedDeliveryTimeToFilter: FilterExpression<String?>? = null,
)
