/*
 * Declares the login screen's bindable login ID, its validation error, password and version name,
 * plus actions for login, tutorial, preferences and view creation.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.abstraction

import androidx.lifecycle.MutableLiveData

interface ILoginScreenViewModel {

  val loginId: MutableLiveData<String>
  val loginIdValidationError: MutableLiveData<String>
  val password: MutableLiveData<String>

  fun showTutorial()
  fun login()

  fun showPreferences()

  val versionName: MutableLiveData<String>

  fun onViewCreated()

  val showTutorialButton: Boolean
}
