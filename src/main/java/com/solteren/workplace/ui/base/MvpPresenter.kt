/*
 * Presenter contract tied to one MvpView type V, with attach/detach lifecycle and API error
 * handling.
 */
package com.solteren.workplace.ui.base

import com.androidnetworking.error.ANError

interface MvpPresenter<V : MvpView> {
    fun handleApiError(error: ANError?)
    fun onAttach(mvpView: V)
    fun onDetach()
    fun setUserAsLoggedOut()
    fun onVisible()
}
