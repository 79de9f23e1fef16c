/*
 * Carries five optional markers for the delivery status list: plan close time, latest delivery
 * event ID, latest location time, active DAN count and latest DAN login time.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance can be built or deserialized with any subset of
 * these markers present.
 */
@Serializable
data class DeliveryStatusListContentQuery(
    //配送計画最終更新日時
    var planLastCloseAt: LocalDateTime? = null,
    // 最新の配送実績ID
    var latestDeliveryEventId: Int? = null,
    // 最新の位置情報作成日時
    var latestLocationCreateAt: LocalDateTime? = null,
    // アクティブなDAN台数
    var activeMobilePhoneCount: Int? = null,
    // 最新のDANログイン日時
    var latestMobilePhoneLoginAt: LocalDateTime? = null
)
