/*
 * Adapts a lambda to ViewModelProvider.Factory so ViewModels with constructor arguments can be
 * built.
 */
package jp.co.belvaria.haisoapp.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val createViewModel: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every request calls the lambda, ignoring modelClass.
        return createViewModel() as T
    }
}
