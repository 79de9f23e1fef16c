/*
 * Loads three settings from the app's preferences repository into LiveData for this screen and
 * writes edits back to it. onViewCreated fills the LiveData in a coroutine. Each edit sets the
 * local LiveData at once, then saves in a coroutine and calls app.reloadPreferences so the
 * app-wide copy follows. Dialogs open by setting textEditDialogContent or confirmDialogContent and
 * close when their callback sets them back to null.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PreferencesScreenViewModel(navi: Navi) : AbstractScreenViewModel(navi) {
    val uuid = MutableLiveData<String?>()
    val serverUrl = MutableLiveData<String?>()
    val inspectWithBoxOnly = MutableLiveData<Boolean?>()

    fun onViewCreated() {
        viewModelScope.launch {
            reloadPreferences()
        }
    }

    /**
     * Reads only the first value emitted by each repository flow; the qualified this is needed
     * because the repository's properties have the same names as these LiveData.
     */
    suspend fun reloadPreferences() = app.preferencesRepository.run {
        this@PreferencesScreenViewModel.uuid.value = uuid.first()
        this@PreferencesScreenViewModel.serverUrl.value = serverUrl.first()
        this@PreferencesScreenViewModel.inspectWithBoxOnly.value = inspectWithBoxOnly.first()
    }


    fun editServerUrl() {
        textEditDialogContent.value =
            TextEditDialogContent(
                { newServerUrl ->
                    newServerUrl?.let {
                        // A null result skips both saving and the error; blank input shows an
                        // error and saves nothing; in every case the dialog closes afterwards.
                        if(newServerUrl.isBlank()) {
                            navi.showErrorDialog(
                                "サーバーURLが入力されていません。"
                            )
                        } else {
                            // Set before the save so the screen shows the new URL without waiting
                            // for the coroutine.
                            serverUrl.value = newServerUrl
                            viewModelScope.launch {
                                app.preferencesRepository.saveServerUrl(newServerUrl)
                                app.reloadPreferences()
                            }
                        }
                    }
                    // Runs for null, blank and valid input alike, so the dialog always closes.
                    textEditDialogContent.value = null
                }, serverUrl.value ?: "",
                "サーバーURL",
                true
            )
    }

    fun setInspectWithBoxOnly(newState: Boolean) {
        inspectWithBoxOnly.value = newState
        viewModelScope.launch {
            app.preferencesRepository.saveInspectWithBoxOnly(newState)
            app.reloadPreferences()
        }
    }


    fun resetAll() {
        confirmDialogContent.value = ConfirmDialogContent({ result ->
            if (result) {
                viewModelScope.launch {
                    app.preferencesRepository.clear()
                    app.reloadPreferences()
                    // Clearing does not touch this screen's LiveData, so they are refilled from
                    // the repository after the app-wide reload.
                    reloadPreferences()
                }
            }
            confirmDialogContent.value = null
        }, "全ての設定を初期値に戻します。よろしいですか？")
    }

}
