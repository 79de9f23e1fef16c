package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * 列挙値で色分けのスタイル情報
 */
@Serializable
data class EnumStyle(
    // 列挙値
    var enumValue: String? = null,
    // 表示名
    var displayName: String? = null,
    // 文字色
    var textColor: String? = null,
    // 背景色
    var backgroundColor: String? = null
)
