/*
 * Shows a paged list of delivery events. A DeliveryEventListViewModel is built from the
 * constructor argument and bound to the inflated layout. onViewCreated then starts the view model,
 * sets an adapter over vm.items, and places a PaginationFragment that uses vm.navi and the
 * argument's itemsLoader.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentListDeliveryEventBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListViewModel
import jp.co.belvaria.haisoapp.views.shared.adapters.DeliveryEventAdapter

/**
 * 配送イベント一覧
 */
class DeliveryEventListFragment(argument: DeliveryEventListArgument) : Fragment() {

    /** バインディング： 配送イベント一覧 */
    private var binding: FragmentListDeliveryEventBinding? = null

    /** ViewModel： 配送イベント一覧 */
    val vm: DeliveryEventListViewModel by viewModels { ViewModelFactory { DeliveryEventListViewModel(argument) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelのイベントをバインディング側から利用できるようにする
        binding = FragmentListDeliveryEventBinding.inflate(inflater, container, false).apply {
            // The view's lifecycle, not the fragment's, is used so the layout's observations end
            // when the view is destroyed, even if the fragment itself stays alive.
            lifecycleOwner = viewLifecycleOwner
            vm = this@DeliveryEventListFragment.vm
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 画面構築時に実行する処理
        vm.onViewCreated()

        // Setup runs only while the binding is set. replace keeps a single pagination fragment in
        // the container each time the view is rebuilt.
        binding?.let {
            // 一覧の初期化
            it.list.adapter = DeliveryEventAdapter(this, vm.items)

            // ページネーションの初期化
            childFragmentManager.beginTransaction()
                .replace(it.pagination.id, PaginationFragment(vm.navi, vm.argument.itemsLoader))
                .commit()
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the old view hierarchy be freed while the fragment lives on,
        // and later null checks on binding skip work.
        binding = null
        super.onDestroyView()
    }
}
