package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/** ログイン画面データ */
@Serializable
data class LoginForm(
    var loginId: String? = null,
    var password: String? = null,
)
