/*
 * Pairs a bind value with its java.sql.Types code.
 */
package jp.co.belvaria.haisoapp.domain

data class QueryParameter(val value: Any?, val jdbcType: Int) {
}
