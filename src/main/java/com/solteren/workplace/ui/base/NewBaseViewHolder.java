/*
 * Base RecyclerView holder that records the bound position and the scroll listener, then lets the
 * subclass fill its views.
 */
package com.solteren.workplace.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.utils.ItemScrollChangeListener;

public abstract class NewBaseViewHolder extends RecyclerView.ViewHolder {
    public int mCurrentPosition;
    public ItemScrollChangeListener mainListener;
    public abstract void bindContent();

    public NewBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Stores the position and listener before bindContent runs, so subclasses can read both inside
     * it.
     */
    public void onBind(int position, ItemScrollChangeListener mainListener) {
        mCurrentPosition = position;
        this.mainListener = mainListener;
        bindContent();
    }
}
