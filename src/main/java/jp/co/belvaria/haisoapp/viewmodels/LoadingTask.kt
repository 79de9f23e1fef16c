/*
 * Holds a suspending action and, after it runs, its result or exception.
 */
package jp.co.belvaria.haisoapp.viewmodels

class LoadingTask<T>(
    val action: suspend () -> T
) {
    var result: T? = null
    var error: Exception? = null
}
