/*
 * Holds app-wide constants, the global application reference that must be assigned before it is
 * read, and a conversion from epoch milliseconds to Tokyo local time.
 */
package jp.co.belvaria.haisoapp

import android.annotation.SuppressLint
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@SuppressLint("StaticFieldLeak")
lateinit var app: HaisoApp

/**
 * プロダクトIDです。
 */
const val PRODUCT_ID = "HaisoApp"

/**
 * デフォルトのサーバーURLです。
 */
const val DEFAULT_SERVER_URL = "https://www.delivery-system.example/DeliverySys/"

/**
 * 日付境界となる時刻です。
 */
const val DAY_ORIGIN_HOUR = 18

/**
 * アプリのログ出力タグです。
 */
const val TAG = "delivery-app"

/**
 * DPCアプリのパッケージ名です。
 */
const val DPCAPP_PACKAGE_NAME = "jp.co.belvaria.dpcapp"

/**
 * 位置情報サービスの通知 ID です。
 */
const val LOCATION_SERVICE_NOTIFICATION_ID = 1

/**
 * 配達アラームの通知 ID です。
 */
const val DELIVERY_ALARM_NOTIFICATION_ID = 2

/**
 * Resolved once when the file loads and reused by every conversion.
 */
private val timeZoneJst = TimeZone.of("Asia/Tokyo")

/**
 * エポックミリ秒を日本時間の日時に変換します。
 */
fun utcTimeToJst(time: Long): LocalDateTime {
    // The Asia/Tokyo zone rules are applied, so an input of 0 yields 1970-01-01T09:00.
    return Instant.fromEpochMilliseconds(time).toLocalDateTime(timeZoneJst)
}
