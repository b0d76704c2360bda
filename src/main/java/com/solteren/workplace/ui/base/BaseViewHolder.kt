package com.solteren.workplace.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Current position in the recycler view
     */
    var currentPosition = 0
        private set

    /**
     * Bind the content on holder
     *
     * @param position the index to bind the content from
     */
    open fun onBind(position: Int) {
        // The position is stored before bindContent runs, so subclasses can read currentPosition
        // while binding.
        currentPosition = position
        bindContent()
    }

    /**
     * Bind the content for the current position
     */
    abstract fun bindContent()
}
