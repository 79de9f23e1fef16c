/*
 * Holds one delivery plan's summary row for a list view, with its dates, import and close times,
 * revision, slip, box and route counts, and remarks, in a form kotlinx.serialization can encode
 * and decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so decoding accepts input that omits any field, and an empty
 * instance can be built and then filled property by property.
 */
@Serializable
data class PlanListItem(
    // 配送計画ID
    var planId: Int? = null,
    // 配送日
    var deliveryDate: LocalDate? = null,
    // 最終更新日時
    var lastUpdateAt: LocalDateTime? = null,
    // 取込状況(最終CSV取込日時)
    var lastCsvFileImportAt: LocalDateTime? = null,
    // 取込状況(最終締め処理日時)
    var lastCloseAt: LocalDateTime? = null,
    // リビジョン
    var revision: Int? = null,
    // 件数(伝票)
    var slipCount: Int? = null,
    // 箱数
    var boxCount: Int? = null,
    // ルート数(ドライバーごと)
    var routeCountPerStaff: Int? = null,
    // ルート数(未配車)
    var routeCountNotDispatched: Int? = null,
    // 備考
    var remarks: String? = null,
)
