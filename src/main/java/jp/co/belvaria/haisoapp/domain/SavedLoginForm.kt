/*
 * Keeps a login ID and password, both nullable; copyFrom replaces both from another form.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * ログインフォームの入力値を保存する
 */
class SavedLoginForm(
    /**　ユーザーID　*/
    var loginId: String? = null,
    /**　パスワード　*/
    var password: String? = null
) {
    fun copyFrom(obj: SavedLoginForm) {
        this.loginId = obj.loginId
        this.password = obj.password
    }
}
