/*
 * Two sort directions; Asc is declared first, so its ordinal is 0.
 */
package jp.co.belvaria.haisoapp.domain

enum class SortDirection
{
	Asc,
	Desc
}
