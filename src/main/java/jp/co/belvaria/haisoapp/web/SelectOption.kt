package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

// SelectOptionの型
@Serializable
data class SelectOption<TValue>(
    var value: TValue,
    /** セレクターに表示するコントロールに使用されるラベル */
    var label: String? = null,
    /** セレクター内のこの要素を無効にする場合はtrueに設定します。 */
    var disabled: Boolean? = null
)
