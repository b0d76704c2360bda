/*
 * Lets a caller fetch the item of type T at a position.
 */
package com.solteren.workplace.utils;

public interface RecyclerDataCallback<T> {
    T getItemDataInPosition(int position);
}
