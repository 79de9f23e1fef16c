package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * エッジ編集画面用のクエリ
 */
@Serializable
data class EdgeEditContentQuery(
    /** Plan テンプレートID */
    var planTemplateId: Int? = null,
    /** 出発側のエッジID */
    var edgeIdForOrigin: Int? = null,
    /** 出発ノードID */
    var originNodeId: Int? = null,
    /** 到着側のエッジID */
    var edgeIdForDestination: Int? = null,
    /** 保留中の配送ID */
    var pendingDeliveryId: Int? = null
)
