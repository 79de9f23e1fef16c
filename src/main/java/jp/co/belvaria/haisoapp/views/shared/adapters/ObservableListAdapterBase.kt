/*
 * Gives RecyclerView adapters a list they watch: a callback on the ObservableList turns each list
 * change into the matching notify call, then fires onListChanged. The adapter also observes the
 * owner's lifecycle, and when the owner is destroyed it calls cleanup, which detaches both the
 * list callback and the lifecycle observer. Subclasses only create and bind view holders, reading
 * rows from items, while the item count and attach/detach forwarding are handled here.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * TListItem をリストにもつ RecyclerView のアダプター(抽象)
 * ObservableList の変更を監視して、RecyclerViewを更新する
 * @constructor
 *
 * @param TListItem リストの要素の型
 * @param TBinding VM と関連付けたビューバインディングの型
 * @param lifecycleOwner ライフサイクルの管理先
 * @param items リストの要素の参照(変更を監視して、RecyclerViewを更新する)
 */
abstract class ObservableListAdapterBase<TListItem, TBinding : ViewDataBinding>(
    val lifecycleOwner: LifecycleOwner,
    protected val items: ObservableList<TListItem>,
) : RecyclerView.Adapter<ViewDataBindingHolder<TBinding>>() {

    /**
     * Optional hook called after every forwarded list change, whatever its kind; cleanup clears
     * it.
     */
    var onListChanged: (() -> Unit)? = null

    /**
     * ObservableList に登録するコールバック(リストの変更を検知して RecyclerView を再描画する)
     */
    private val listChangedCallback =
        object : ObservableList.OnListChangedCallback<ObservableList<TListItem>>() {
            override fun onChanged(sender: ObservableList<TListItem>) {
                notifyDataSetChanged()
                onListChanged?.invoke()
            }

            override fun onItemRangeChanged(
                sender: ObservableList<TListItem>,
                positionStart: Int,
                itemCount: Int,
            ) {
                notifyItemRangeChanged(positionStart, itemCount)
                onListChanged?.invoke()
            }

            override fun onItemRangeInserted(
                sender: ObservableList<TListItem>,
                positionStart: Int,
                itemCount: Int,
            ) {
                notifyItemRangeInserted(positionStart, itemCount)
                onListChanged?.invoke()
            }

            override fun onItemRangeMoved(
                sender: ObservableList<TListItem>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int,
            ) {
                // Moves are sent one item at a time, pairing offsets: a move from 2 to 5 with
                // itemCount 2 yields moves 2→5 and 3→6.
                for (i in 0 until itemCount) {
                    notifyItemMoved(fromPosition + i, toPosition + i)
                }
                onListChanged?.invoke()
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<TListItem>,
                positionStart: Int,
                itemCount: Int,
            ) {
                notifyItemRangeRemoved(positionStart, itemCount)
                onListChanged?.invoke()
            }
        }

    /**
     * ライフサイクルに登録するオブザーバー
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Runs when the owner reaches ON_DESTROY, so the adapter unhooks itself without the
            // screen having to call cleanup.
            cleanup()
        }
    }

    /**
     * 初期化処理
     * ObservableListに listChangedCallback をセットする
     * ライフサイクルに管理されるようセットする
     */
    init {
        // This init must stay after both property declarations, because Kotlin runs initializers
        // in source order and either property would still be null here otherwise.
        items.addOnListChangedCallback(listChangedCallback)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * 後処理
     * ObservableListから依存関係を削除。ライフサイクルから依存関係を削除。
     */
    open fun cleanup() {
        this.onListChanged = null
        // The callback object holds a reference to this adapter, so removing it keeps the list
        // from holding the adapter after the owner is gone.
        items.removeOnListChangedCallback(listChangedCallback)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * アイテムの個数を取得する
     * @return items の要素数
     */
    override fun getItemCount() = items.size

    override fun onViewAttachedToWindow(holder: ViewDataBindingHolder<TBinding>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ViewDataBindingHolder<TBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
