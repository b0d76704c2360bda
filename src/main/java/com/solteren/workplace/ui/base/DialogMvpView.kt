/*
 * MVP view contract for dialogs, adding dismissal by fragment tag to MvpView.
 */
package com.solteren.workplace.ui.base

interface DialogMvpView : MvpView {
    fun dismissDialog(tag: String?)
}
