/*
 * Holds optional node search criteria; every field is nullable and defaults to null, so the form
 * can be built or decoded with any subset of them.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer for this class, which needs NodeType and
 * FilterExpression to be serializable too.
 */
@Serializable
data class NodeFindForm(
    var freightCompanyId: Int? = null, 
    
    var nodeType: NodeType? = null,
    
    /** 削除済みのデータも含める */
    var includesDeleted: Boolean? = null,

    /** ノード名 */
    var nodeNameFilter: FilterExpression<String?>? = null,
    
    /** 医療機関コード */
    var hospitalCodeFilter: FilterExpression<String?>? = null,
    
    /** 郵便番号 */
    var postalCodeFilter: FilterExpression<String?>? = null,

    /** 電話番号 */
    var telFilter: FilterExpression<String?>? = null,

    /** FAX番号 */
    var faxFilter: FilterExpression<String?>? = null,
)
