/*
 * A RecyclerView holder that serves as the LifecycleOwner of its own binding, so LiveData bound in
 * the item layout is observed only while the item view is attached to the window. The adapter must
 * forward its attach and detach callbacks to the two methods here. Construction moves the registry
 * from INITIALIZED to CREATED, and the state then alternates between STARTED and CREATED.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.ViewTreeObserver

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * 自身を LifecycleOwner として ViewDataBinding に渡す ViewHolder。
 * onViewAttachedToWindow / onViewDetachedFromWindow で Lifecycle の状態を切り替える。
 */
class ViewDataBindingHolder<TBinding : ViewDataBinding>(
    val binding: TBinding,
) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.INITIALIZED
    }

    init {
        binding.lifecycleOwner = this
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun onViewAttachedToWindow() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onViewDetachedFromWindow() {
        // Dropping back to CREATED rather than DESTROYED keeps the holder reusable after
        // recycling, because a destroyed lifecycle cannot start again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @Suppress("kotlin:S1450")
    var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
}
