package jp.co.belvaria.haisoapp.domain

/**
 * クエリの検索対象とする列を示す種別
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class TableColumn()
