/*
 * Shows a paged list of delivery nodes in the same way as the delivery event list, and also
 * reports a tapped node to the caller. Items come from vm.items, and paging is handled by a
 * PaginationFragment driven by vm.navi and the argument's itemsLoader. The binding exists only
 * between onCreateView and onDestroyView.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentListNodeBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListViewModel
import jp.co.belvaria.haisoapp.views.shared.adapters.NodeAdapter

/**
 * 配送ノード一覧
 */
class NodeListFragment(argument: NodeListArgument) : Fragment() {

    /** バインディング：配送ノード一覧 */
    private var binding: FragmentListNodeBinding? = null

    /** ViewModel：配送ノード一覧 */
    val vm: NodeListViewModel by viewModels { ViewModelFactory { NodeListViewModel(argument) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelのイベントをバインディング側から利用できるようにする
        binding = FragmentListNodeBinding.inflate(inflater, container, false).apply {
            // Binding to viewLifecycleOwner ends the layout's observations with the view rather
            // than the fragment.
            lifecycleOwner = viewLifecycleOwner
            vm = this@NodeListFragment.vm
        }
        // binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 画面構築時に実行する処理
        vm.onViewCreated()

        binding?.let { v ->
            // 一覧の初期化（選択時は引数の onSelect に渡す）
            v.list.adapter = NodeAdapter(this, vm.items) {
                // onSelect is optional. If the argument leaves it null, tapping a node does
                // nothing.
                vm.argument.onSelect?.invoke(it)
            }

            // ページネーションの初期化
            childFragmentManager.beginTransaction()
                .replace(v.pagination.id, PaginationFragment(vm.navi, vm.argument.itemsLoader))
                .commit()
        }
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not retained and later binding?.let blocks are skipped.
        binding = null
        super.onDestroyView()
    }
}
