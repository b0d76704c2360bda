/*
 * Forwards a fragment's MvpView calls to its host screen, keeping that host only between onAttach
 * and onDetach. While there is no BaseActivity host, every forwarding method does nothing, and
 * isNetworkConnected and getActivityComponent return false and null. Each time a view is created,
 * the setUp, setupView and setupViews hooks run in that order. The unbinder a subclass hands in is
 * released only when the fragment itself is destroyed.
 */
package com.solteren.workplace.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.solteren.workplace.di.component.ActivityComponent;

/**
 * Base for the app's fragments: reaches the activity component through the host BaseActivity,
 * holds the ButterKnife unbinder, delegates the MvpView members to the host like BaseDialog does,
 * and calls the setUp/setupView/setupViews hooks once the view exists.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Null before attach, after detach, and whenever the host is not a BaseActivity. Every
     * delegating method checks it first.
     */
    private BaseActivity mActivity;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host of another type is accepted, but mActivity stays null, so the component getter
        // returns null and the MvpView calls do nothing.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three hooks run on every view creation, in this fixed order. A subclass that
        // overrides more than one hook gets each of them called, as KeepStatusBarColorFragment
        // relies on.
        setUp(view);
        setupView(view);
        setupViews(view);
    }

    /** View setup hook; subclasses override one of the three. */
    public void setUp(View view) {
    }

    public void setupView(View view) {
    }

    public void setupViews(View view) {
    }

    @Nullable
    public ActivityComponent getActivityComponent() {
        // Null when there is no BaseActivity host, and also null if the host's onCreate has not
        // built its component yet.
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void onDestroy() {
        if (mUnBinder != null) {
            // Bindings are cleared in onDestroy, not in onDestroyView, so they survive a view
            // being torn down and rebuilt while the fragment lives.
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so any later delegating call becomes a no-op instead of
        // reaching the old activity.
        mActivity = null;
        super.onDetach();
    }

    /** Leaves the screen by popping this fragment off the back stack. */
    public void navigateBack() {
        // getFragmentManager returns null once the fragment is not associated with a manager, and
        // then nothing is popped.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // popBackStack is asynchronous, so the pop takes effect when the manager next runs its
            // pending transactions.
            fragmentManager.popBackStack();
        }
    }

    public void onNavBackClick() {
        // The keyboard is hidden first, while the focused view is still on screen.
        hideKeyboard();
        navigateBack();
    }

    @Override
    public boolean isNetworkConnected() {
        // Without a host this reports false, so callers treat a detached fragment as offline.
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) mActivity.hideKeyboard();
    }

    @Override
    public void showKeyboard() {
        if (mActivity != null) mActivity.showKeyboard();
    }

    @Override
    public void showLoading() {
        if (mActivity != null) mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) mActivity.hideLoading();
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) mActivity.onError(resId);
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) mActivity.onError(message);
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) mActivity.showMessage(message);
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (mActivity != null) mActivity.showMessage(resId);
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) mActivity.openActivityOnTokenExpire();
    }

    @Override
    public void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        if (mActivity != null) mActivity.registerNetworkCallback(request, callback);
    }

    @Override
    public void unregisterNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        if (mActivity != null) mActivity.unregisterNetworkCallback(callback);
    }

    @Override
    public void showDialog(Integer titleId, Integer bodyId) {
        if (mActivity != null) mActivity.showDialog(titleId, bodyId);
    }

    @Override
    public void showDialog(Integer titleId, Integer bodyId, DialogInterface.OnDismissListener dismissListener) {
        if (mActivity != null) mActivity.showDialog(titleId, bodyId, dismissListener);
    }

    @Override
    public void showDialog(Integer titleId, Integer bodyId, Integer positiveId, DialogInterface.OnClickListener positiveListener,
                           Integer negativeId, DialogInterface.OnClickListener negativeListener,
                           DialogInterface.OnDismissListener dismissListener) {
        if (mActivity != null) {
            mActivity.showDialog(titleId, bodyId, positiveId, positiveListener, negativeId, negativeListener, dismissListener);
        }
    }

    @Override
    public void showDialogString(Integer titleId, String body, Integer positiveId, DialogInterface.OnClickListener positiveListener,
                                 Integer negativeId, DialogInterface.OnClickListener negativeListener,
                                 DialogInterface.OnDismissListener dismissListener) {
        if (mActivity != null) {
            mActivity.showDialogString(titleId, body, positiveId, positiveListener, negativeId, negativeListener, dismissListener);
        }
    }

    @Override
    public void showNonCancelableDialog(Integer titleId, Integer bodyId, Integer positiveId, DialogInterface.OnClickListener positiveListener,
                                        Integer negativeId, DialogInterface.OnClickListener negativeListener,
                                        DialogInterface.OnDismissListener dismissListener) {
        if (mActivity != null) {
            mActivity.showNonCancelableDialog(titleId, bodyId, positiveId, positiveListener, negativeId, negativeListener, dismissListener);
        }
    }
}
