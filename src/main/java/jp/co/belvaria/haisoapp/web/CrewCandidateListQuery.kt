package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * 便乗候補者一覧取得のクエリ条件を保持するデータクラス
 *
 * 走行計画コード・ルートUUID・同乗スタッフコードを保持し、
 * Kotlinx.serialization の機能により、シリアライズ（オブジェクト⇒JSON文字列）・デシリアライズ（JSON文字列⇒オブジェクト）をします。
 * @property planId 走行計画コード
 * @property routeUuid ルートUUID
 * @property crewStaffId 同乗スタッフコード
 */
@Serializable
data class CrewCandidateListQuery(
    var planId: Int? = null,
    var routeUuid: String? = null,
    var crewStaffId: Int? = null
)
