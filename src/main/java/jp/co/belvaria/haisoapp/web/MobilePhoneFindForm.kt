package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * スマートフォン検索フォーム
 */
@Serializable
class MobilePhoneFindForm {

}
