/*
 * Hosts the tutorial and swaps its inner page to match the screen the Tutor view model currently
 * holds. Each page is built with the same view model, so pages and host share state. Unknown
 * screens and failed swaps are logged and shown through the navi error dialog. Barcode scans are
 * passed on to whichever page is currently shown.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.R
import jp.co.belvaria.haisoapp.databinding.FragmentScreenTutorialBinding
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.views.screens.AbstractScreenFragment

class TutorialScreenFragment(navi: Navi) : AbstractScreenFragment() {
	private var binding: FragmentScreenTutorialBinding? = null

	/**
	 * The factory lets the Navi given to the constructor reach Tutor.
	 */
	override val vm: Tutor by viewModels {
		ViewModelFactory { Tutor(navi) }
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// 画面レイアウトに関連付いているバインディングクラスのインスタンスを生成。
		binding = FragmentScreenTutorialBinding.inflate(inflater, container, false)
		// DataBindingがLiveDataオブジェクトを監視できるようにライフサイクルオーナーをセット。
		binding!!.lifecycleOwner = viewLifecycleOwner
		binding!!.vm = vm
		// 画面レイアウトのルートビューを返し、画面要素をアプリで表示できるようにする。
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observing with viewLifecycleOwner stops updates once the view is destroyed.
		vm.currentScreen.observe(viewLifecycleOwner) {
			try {
				val fragment: AbstractTutorialFragment = when (it) {
					Screen.Login ->
						TutorialLoginScreenFragment(vm)
					Screen.MainMenu ->
						TutorialMainMenuScreenFragment(vm)
					Screen.StopSelect ->
						TutorialStopSelectScreenFragment(vm)
					Screen.Inspection ->
						TutorialInspectionScreenFragment(vm)
					Screen.RecipientInput ->
						TutorialRecipientInputScreenFragment(vm)
					Screen.RecipientSelect ->
						TutorialRecipientSelectScreenFragment(vm)
					else -> {
						throw IllegalArgumentException("不正な遷移先です: destination=$it")
					}
				}
				childFragmentManager.commit {
					replace(R.id.fragment_container, fragment)
				}.apply {
					// Runs the replace at once, so a scan that arrives right after a screen change
					// reaches the new page.
					childFragmentManager.executePendingTransactions()
				}
			} catch (e: Exception) {
				Log.e("e-wit", "チュートリアル画面遷移エラー", e)
				vm.navi.showErrorDialog(e.message ?: e::class.java.simpleName)
			}
		}
	}

	/**
	 * If the container is empty or holds another kind of fragment, the cast gives null and the
	 * scan is dropped.
	 */
	override fun onBarCodeScan(barCode: String) {
		(childFragmentManager.findFragmentById(R.id.fragment_container) as? AbstractTutorialFragment)?.onBarCodeScan(barCode)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the binding so the destroyed view is not kept alive.
		binding = null
	}
}
