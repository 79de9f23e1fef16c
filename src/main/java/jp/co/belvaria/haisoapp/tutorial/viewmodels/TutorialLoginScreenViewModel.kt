/*
 * Stands in for the real login screen during the guided tutorial, where no credentials are
 * checked. The init block collects the shared tutor.tutorialState, and each new step is passed to
 * onTutorialStateChanged. That method shows a message dialog or a balloon for the step. Each
 * dialog's dismiss callback writes the next step, so the collector fires again and the steps chain
 * one after another. login() writes the main-menu step and switches tutor.currentScreen, which
 * hands control to the next screen.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel
import kotlinx.coroutines.launch

class TutorialLoginScreenViewModel(val tutor: Tutor) : ViewModel(), ILoginScreenViewModel{
    /**
     * Fixed demo values prefill the form, so the user can press login without typing anything.
     */
    override val versionName: MutableLiveData<String> = MutableLiveData("1.0.0")
    override val showTutorialButton: Boolean = false
    override val loginId: MutableLiveData<String> = MutableLiveData("DemoUser")
    override val loginIdValidationError: MutableLiveData<String> = MutableLiveData<String>(null)
    override val password: MutableLiveData<String> = MutableLiveData("1234")

    /**
     * The collection runs in viewModelScope, so it ends when this view model is cleared; the state
     * already held at subscription is also delivered.
     */
    init {
        viewModelScope.launch {
            tutor.tutorialState.asFlow().collect {
                onTutorialStateChanged(it)
            }
        }
    }

    override fun onViewCreated() {
    }

    /**
     * This works from any step: it writes the next step before switching the screen.
     */
    override fun login() {
        tutor.tutorialState.value = TutorialState.T0201ShowMainMenuScreenDescription
        tutor.currentScreen.value = Screen.MainMenu
    }

    override fun showTutorial() {
    }

    override fun showPreferences() {
    }

    /**
     * Steps not listed here do nothing on this screen.
     */
    internal fun onTutorialStateChanged(tutorialState: TutorialState)
    {
        when(tutorialState)
        {
            TutorialState.T0101ShowStartMessage -> {
                tutor.navi.showMessageDialog("本アプリの操作説明を開始します。画面の指示に従って操作してください") {
                    tutor.tutorialState.value = TutorialState.T0102ShowLoginScreenDescription
                }
            }
            TutorialState.T0102ShowLoginScreenDescription -> {
                tutor.navi.showMessageDialog("出庫の直前にログインIDとパスワードを入力してログインしてください") {
                    tutor.tutorialState.value = TutorialState.T0103ClickLoginButton
                }
            }
            TutorialState.T0103ClickLoginButton -> {
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.LoginButton, "ログインボタンを押してください")
            }
            // The second dialog opens only after the first is dismissed, and navi.pop() runs only
            // after the second is dismissed.
            TutorialState.T1602ShowLoginScreenDescriptionAfterDelivery -> {
                tutor.navi.showMessageDialog("ログアウトしました。\nログアウトすると、位置情報の送信を停止します。") {
                    tutor.navi.showMessageDialog("操作説明を終了します。") {
                        tutor.navi.pop()
                    }
                }
            }
            else -> {}
        }
    }
}
