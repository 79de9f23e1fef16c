/*
 * Shared view model for app-wide UI state: navigation requests, loading and message dialogs,
 * sound, toast and plan-update flags. Navigation is posted as a single NavigationEvent value, and
 * hardwareEventDisabled reads it together with two nesting counters and the current dialog.
 * showLoadingDialog runs a LoadingTask off the main thread, stores its outcome in the task,
 * signals loadingDialogNestLevelFlow and turns any error into an error dialog.
 */
package jp.co.belvaria.haisoapp.viewmodels

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import jp.co.belvaria.haisoapp.R
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.DeliveryEventType
import jp.co.belvaria.haisoapp.domain.SoundEffectType
import jp.co.belvaria.haisoapp.viewmodels.dialogs.MessageDialogContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import retrofit2.HttpException
import java.util.concurrent.atomic.AtomicInteger

class Navi: ViewModel() {
    val paddingTop = MutableLiveData(0)

    val marginBottom = MutableLiveData(0)

    val loginUser = app.loginUser.asLiveData()

    val deliveryDate = app.deliveryDate.asLiveData()

    val currentDate = MutableLiveData<LocalDate?>(null)

    var currentNodeId: Int? = null

    val navigationEvent = MutableLiveData<NavigationEvent?>(null)
    /**
     * These three use setValue, so they must run on the main thread; while the event is non-null,
     * hardwareEventDisabled stays true.
     */
    fun forward(destination: Screen, argument: Any? = null) {
        navigationEvent.value = NavigationEvent(NavigationAction.Forward, destination, argument)
    }
    fun push(destination: Screen, argument: Any? = null) {
        navigationEvent.value = NavigationEvent(NavigationAction.Push, destination, argument)
    }
    fun pop() {
        navigationEvent.value = NavigationEvent(NavigationAction.Pop, null, null)
    }

    var isScheduledRefreshMainMenu = false

    private var disableHardwareEventsNestLevel = AtomicInteger(0)
    /**
     * Returns at once; the counter rises before the action and falls after it, so overlapping
     * calls stack and events stay disabled until the last one ends.
     */
    fun disableHardwareEvents(action: suspend () -> Unit) {
        viewModelScope.launch {
            disableHardwareEventsNestLevel.incrementAndGet()
            action()
            disableHardwareEventsNestLevel.decrementAndGet()
        }
    }

    // Hardware events are ignored while navigating, while a loading or message dialog is shown, or while explicitly disabled
    val hardwareEventDisabled
        get() = navigationEvent.value != null ||
                disableHardwareEventsNestLevel.get() > 0 ||
                loadingDialogNestLevel.get() > 0 ||
                messageDialogContent.value != null

    val loadingDialogNestLevel = AtomicInteger(0)

    /**
     * Replay of one lets a collector that subscribes after a change still receive the latest
     * signal.
     */
    val loadingDialogNestLevelFlow = MutableSharedFlow<Unit>(replay=1)

    /**
     * Suspends until the task finishes on Dispatchers.IO; exceptions are caught into task.error
     * rather than rethrown, and the result is true only when task.error is null afterwards.
     */
    suspend fun <T> showLoadingDialog(task: LoadingTask<T>): Boolean {
        Log.d("e-wit", "showLoadingDialog() entered: nextLevel=${loadingDialogNestLevel.incrementAndGet()}")
        viewModelScope.async(Dispatchers.IO) {
            Log.d("e-wit", "showLoadingDialog() task enter.")
            try {
                task.result = task.action()
            }
            catch (error: Exception) {
                Log.e("e-wit", "実行エラー", error)
                task.error = error
            }
            Log.d("e-wit", "showLoadingDialog() task leave.")
        }.await()
        Log.d("e-wit", "showLoadingDialog() leaving: nextLevel=${loadingDialogNestLevel.decrementAndGet()}")
        loadingDialogNestLevelFlow.emit(Unit)
        task.error?.let { error ->
            val message = (error as? HttpException)?.response()?.errorBody()?.string()?.removeSurrounding("\"") ?: error.message ?: error.javaClass.simpleName
            showErrorDialog(message)
            return false
        }
        return true
    }

    val messageDialogContent = MutableLiveData<MessageDialogContent?>(null)
    /**
     * postValue lets both dialog calls run from any thread; the content is applied later on the
     * main thread.
     */
    fun showMessageDialog(message: String, onDismiss: (()->Unit)? = null) {
        messageDialogContent.postValue(MessageDialogContent(message, onDismiss = onDismiss))
    }
    fun showErrorDialog(message: String, onDismiss: (()->Unit)? = null) {
        messageDialogContent.postValue(MessageDialogContent(message, "エラー", android.R.drawable.ic_dialog_alert, ContextCompat.getColor(app, R.color.orange), onDismiss))
    }
    fun dismissMessageDialog() {
        // The callback is read before clearing and run after, so a dialog it opens is not wiped
        // out by the null assignment.
        val onDismiss = messageDialogContent.value?.onDismiss
        messageDialogContent.value = null
        onDismiss?.invoke()
    }

    val soundEffectType = MutableLiveData<SoundEffectType>()

    val toastMessage = MutableLiveData<String>()

    val toastDeliveryEventType = MutableLiveData<DeliveryEventType>()

    var isAuthenticating = false

    var isMpPlanUpdatingNow = false

    val isMpPlanUpdated = MutableLiveData<Boolean>()

    val lastMpPlanSynchronizedAt = MutableLiveData<String>()

    var displayAutoUpdateNotification = false

    var isMpPlanUpdatedDialogDisplaying = false
}
