package com.solteren.workplace.ui.base

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.annotation.StringRes

/**
 * Every dialog overload takes nullable resource ids, so implementations must handle a null title,
 * body or button.
 */
interface MvpView {
    val isNetworkConnected: Boolean
    fun hideKeyboard()
    fun hideLoading()
    fun onError(@StringRes resId: Int)
    fun onError(message: String?)
    fun openActivityOnTokenExpire()
    fun showMessage(message: String?)
    fun showMessage(@StringRes resId: Int)
    fun showLoading()
    fun showKeyboard()

    /**
     * Each registered callback needs a matching unregisterNetworkCallback with the same callback
     * instance.
     */
    fun registerNetworkCallback(
        request: NetworkRequest?,
        callback: ConnectivityManager.NetworkCallback?
    )
    fun unregisterNetworkCallback(callback: ConnectivityManager.NetworkCallback?)

    /**
     * Shows a simple 2 button dialog
     *
     * @param titleId           The title of the dialog
     * @param bodyId            The body of the dialog
     */
    fun showDialog(@StringRes titleId: Int?,
                   @StringRes bodyId: Int?)

    /**
     * Shows a 2 button dialog
     *
     * @param titleId           The title of the dialog
     * @param bodyId            The body of the dialog
     * @param dismissListener   The on dismiss action listener
     */
    fun showDialog(
            @StringRes titleId: Int?,
            @StringRes bodyId: Int?,
            dismissListener: DialogInterface.OnDismissListener?
    )

    /**
     * Shows a dialog
     *
     * @param titleId               The title of the dialog
     * @param bodyId                The body of the dialog
     * @param positiveId            The text for the positive button
     * @param positiveListener      The on click action listener for the positive button
     * @param negativeId            The text for the negative button
     * @param negativeListener      The on click action listener for the negative button
     * @param dismissListener       The on dismiss action listener
     */
    fun showDialog(
            @StringRes titleId: Int?,
            @StringRes bodyId: Int?,
            @StringRes positiveId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            @StringRes negativeId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            dismissListener: DialogInterface.OnDismissListener?

    )

    /**
     * Shows a dialog
     *
     * @param titleId               The title of the dialog
     * @param bodyId                The body of the dialog
     * @param positiveId            The text for the positive button
     * @param positiveListener      The on click action listener for the positive button
     * @param negativeId            The text for the negative button
     * @param negativeListener      The on click action listener for the negative button
     * @param dismissListener       The on dismiss action listener
     */
    fun showDialogString(
            @StringRes titleId: Int?,
            bodyId: String?,
            @StringRes positiveId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            @StringRes negativeId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            dismissListener: DialogInterface.OnDismissListener?

    )

    /**
     * Shows a non-cancelable dialog
     *
     * @param titleId               The title of the dialog
     * @param bodyId                The body of the dialog
     * @param positiveId            The text for the positive button
     * @param positiveListener      The on click action listener for the positive button
     * @param negativeId            The text for the negative button
     * @param negativeListener      The on click action listener for the negative button
     * @param dismissListener       The on dismiss action listener
     */
    fun showNonCancelableDialog(
            @StringRes titleId: Int?,
            @StringRes bodyId: Int?,
            @StringRes positiveId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            @StringRes negativeId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            dismissListener: DialogInterface.OnDismissListener?

    )
}
