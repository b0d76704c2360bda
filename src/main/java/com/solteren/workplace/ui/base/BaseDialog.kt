/*
 * Base for dialog fragments that forward MVP view calls (loading, errors, messages, keyboard,
 * token expiry) to the BaseActivity they attach to. onAttach keeps the host only when it is a
 * BaseActivity and notifies it, and onDetach clears it, so most forwarded calls do nothing while
 * detached. onCreateDialog builds a titleless, transparent, full-width window, and subclasses fill
 * it in setupView, which runs from onViewCreated. A Butter Knife unbinder that a subclass sets
 * through setUnBinder is released in onDestroy.
 */
package com.solteren.workplace.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.Unbinder
import com.solteren.workplace.di.component.ActivityComponent

abstract class BaseDialog : DialogFragment(), DialogMvpView {

    /**
     * Null before onAttach, after onDetach, or when the host is not a BaseActivity.
     */
    var baseActivity: BaseActivity? = null
        private set

    private var mUnBinder: Unbinder? = null

    val activityComponent: ActivityComponent?
        get() = baseActivity?.activityComponent

    /**
     * Reports false whenever no BaseActivity host is attached.
     */
    override val isNetworkConnected: Boolean
        get() = baseActivity?.isNetworkConnected ?: false

    override fun dismissDialog(tag: String?) {
        dismiss()
        // Precondition: a host must be attached, otherwise the non-null assertion throws after the
        // dialog has already been dismissed.
        baseActivity!!.onFragmentDetached(tag)
    }

    override fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }

    override fun hideLoading() {
        baseActivity?.hideLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            val activity = context
            baseActivity = activity
            activity.onFragmentAttached()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty placeholder root, matching parent width and wrapping its height, so the dialog
        // has a content view before the window is sized.
        val myRl = RelativeLayout(activity)
        val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        myRl.layoutParams = lp
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(myRl)
        if (dialog.window != null) {
            // The transparent drawable removes the default window background, and setLayout then
            // widens the window to full width while its height still wraps the content.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Touches outside the dialog do not dismiss it; the back button can still cancel it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        mUnBinder?.unbind()
        super.onDestroy()
    }

    override fun onDetach() {
        // Clears the host reference so a detached dialog no longer points at the activity.
        baseActivity = null
        super.onDetach()
    }

    override fun onError(message: String?) {
        baseActivity?.onError(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    override fun openActivityOnTokenExpire() {
        baseActivity?.openActivityOnTokenExpire()
    }

    fun setUnBinder(unBinder: Unbinder?) {
        mUnBinder = unBinder
    }

    /**
     * In a single transaction it removes any fragment already holding this tag, so repeated calls
     * do not stack copies. It also adds the transaction to the back stack so the back button pops
     * it, then commits through DialogFragment.show.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val ft = fragmentManager.beginTransaction()
        val prevFragment = fragmentManager.findFragmentByTag(tag)
        if (prevFragment != null) {
            ft.remove(prevFragment)
        }
        ft.addToBackStack(null)
        show(ft, tag)
    }

    override fun showLoading() {
        baseActivity?.showLoading()
    }

    override fun showMessage(message: String?) {
        baseActivity?.showMessage(message)
    }

    /**
     * Onerror with @StringRes
     */
    override fun onError(@StringRes resId: Int) {
        baseActivity?.onError(resId)
    }

    /**
     * Show message with @StringRes
     */
    override fun showMessage(@StringRes resId: Int) {
        baseActivity?.showMessage(resId)
    }

    abstract fun setupView(view: View)
}
