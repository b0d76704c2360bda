/*
 * Gives every screen the shared MvpView behaviour on top of AppCompatActivity. onCreate builds the
 * per-activity Dagger component from an ActivityModule wrapping this activity plus the application
 * component, and subclasses inject themselves from it. A ButterKnife unbinder handed in through
 * setUnBinder is released in onDestroy, after any loading dialog is closed. Errors go to a
 * Snackbar and messages to a Toast. Every dialog variant goes through dialogBuilder and then
 * showBuilt. Fragments are added over android.R.id.content with their tag as the back-stack name,
 * and removed again by that tag.
 */
package com.solteren.workplace.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.solteren.workplace.R;
import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.di.component.DaggerActivityComponent;
import com.solteren.workplace.di.module.ActivityModule;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.solteren.workplace.utils.NetworkUtils;
import com.solteren.workplace.utils.WebViewActivity;

/**
 * Base for every screen: builds the activity component, holds the ButterKnife unbinder and
 * implements the MvpView members (loading, errors, dialogs, keyboard, network callbacks).
 */
public class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * At most one progress dialog is tracked. showLoading replaces it, and hideLoading cancels it
     * only while it is showing.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Set by subclasses after binding their views. It may stay null, because onDestroy checks
     * before unbinding.
     */
    private Unbinder mUnBinder;

    /**
     * Assigned in onCreate, so getActivityComponent returns null if it is called before
     * super.onCreate has run.
     */
    private ActivityComponent mActivityComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module receives this activity, and the application component is attached as a
        // dependency, so its bindings are reachable from the activity graph.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(WorkplaceApp.getInstance().getComponent())
                .build();
    }

    @Nullable
    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    protected void onDestroy() {
        // A loading dialog still on screen is cancelled before the window goes away. Unbinding
        // then clears the bound view fields.
        hideLoading();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is cancelled first, so repeated calls leave a single dialog on screen
        // instead of stacking them.
        hideLoading();
        mProgressDialog = new ProgressDialog(this);
        // Neither the back key nor a tap outside closes it. Only hideLoading does, directly or
        // through onDestroy.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The showing check means hideLoading does nothing when no dialog exists or it was already
        // cancelled, so calling it twice is fine.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    private void showSnackBar(String message) {
        // The Snackbar is anchored to the window's content root, so it works whatever layout the
        // subclass inflated.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the unknown-error string.
        showSnackBar(message != null ? message : getString(R.string.unknown_error_message));
    }

    @Override
    public void onError(@StringRes int resId) {
        // Resolves the resource and goes through the String overload, so both overloads show the
        // same Snackbar.
        onError(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        // Uses the same null fallback as onError, but shows a short Toast instead of a Snackbar.
        Toast.makeText(this, message != null ? message : getString(R.string.unknown_error_message),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.INSTANCE.isNetworkConnected(getApplicationContext());
    }

    @Override
    public void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service, the request or the callback is missing, registration is skipped silently
        // and the caller gets no signal.
        if (cm != null && request != null && callback != null) {
            cm.registerNetworkCallback(request, callback);
        }
    }

    @Override
    public void unregisterNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && callback != null) {
            // Swallowing the exception lets callers unregister without tracking whether
            // registration ever happened.
            try {
                cm.unregisterNetworkCallback(callback);
            } catch (IllegalArgumentException e) {
                // The callback was never registered.
            }
        }
    }

    @Override
    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void showKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs both a focused view and the input service. SHOW_IMPLICIT makes this a non-forced
        // request.
        if (view != null && imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Sends the user to the sign-up screen and clears the task once the session can't be renewed.
     */
    @Override
    public void openActivityOnTokenExpire() {
        Intent intent = SignupActivity.getStartIntent(this);
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so pressing
        // back from sign-up cannot return to a screen that needed the session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private AlertDialog.Builder dialogBuilder(Integer titleId, Integer bodyId) {
        // Title and body are each optional. A null id leaves that part of the dialog unset.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
        if (titleId != null) builder.setTitle(titleId);
        if (bodyId != null) builder.setMessage(bodyId);
        return builder;
    }

    private void showBuilt(AlertDialog.Builder builder, Integer positiveId, DialogInterface.OnClickListener positiveListener,
                           Integer negativeId, DialogInterface.OnClickListener negativeListener,
                           DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        // Every dialog gets a positive button, labelled R.string.ok when no id is given. With a
        // null listener the button just closes the dialog.
        builder.setPositiveButton(positiveId != null ? positiveId : R.string.ok, positiveListener);
        // The negative button appears only when its label id is given. Passing only a listener
        // adds no button.
        if (negativeId != null) builder.setNegativeButton(negativeId, negativeListener);
        if (dismissListener != null) builder.setOnDismissListener(dismissListener);
        builder.setCancelable(cancelable);
        // While the activity is finishing the dialog is not shown, and the request is dropped
        // without notice.
        if (!isFinishing()) builder.create().show();
    }

    @Override
    public void showDialog(Integer titleId, Integer bodyId) {
        showDialog(titleId, bodyId, null);
    }

    @Override
    public void showDialog(Integer titleId, Integer bodyId, DialogInterface.OnDismissListener dismissListener) {
        // A plain information dialog with the default OK button, no negative button, and
        // cancelable.
        showBuilt(dialogBuilder(titleId, bodyId), null, null, null, null, dismissListener, true);
    }

    @Override
    public void showDialog(Integer titleId, Integer bodyId, Integer positiveId, DialogInterface.OnClickListener positiveListener,
                           Integer negativeId, DialogInterface.OnClickListener negativeListener,
                           DialogInterface.OnDismissListener dismissListener) {
        showBuilt(dialogBuilder(titleId, bodyId), positiveId, positiveListener, negativeId, negativeListener, dismissListener, true);
    }

    @Override
    public void showDialogString(Integer titleId, String body, Integer positiveId, DialogInterface.OnClickListener positiveListener,
                                 Integer negativeId, DialogInterface.OnClickListener negativeListener,
                                 DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = dialogBuilder(titleId, null);
        // The builder gets no message resource. The literal body is set only when it is non-null,
        // so a null body leaves the dialog without a message.
        if (body != null) builder.setMessage(body);
        showBuilt(builder, positiveId, positiveListener, negativeId, negativeListener, dismissListener, true);
    }

    @Override
    public void showNonCancelableDialog(Integer titleId, Integer bodyId, Integer positiveId, DialogInterface.OnClickListener positiveListener,
                                        Integer negativeId, DialogInterface.OnClickListener negativeListener,
                                        DialogInterface.OnDismissListener dismissListener) {
        // The only difference from the full showDialog is that back and outside taps do not close
        // it, so the user has to press a button.
        showBuilt(dialogBuilder(titleId, bodyId), positiveId, positiveListener, negativeId, negativeListener, dismissListener, false);
    }

    /**
     * Empty hook that BaseFragment.onAttach calls on every attach to a BaseActivity.
     */
    public void onFragmentAttached() {
    }

    /**
     * Removes the fragment registered under the tag, if any.
     */
    public void onFragmentDetached(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // disallowAddToBackStack keeps the transaction off the back stack, which commitNow
            // requires. commitNow runs synchronously, so the fragment is gone when this method
            // returns.
            fragmentManager.beginTransaction()
                    .disallowAddToBackStack()
                    .setCustomAnimations(R.anim.slide_up, R.anim.slide_bottom)
                    .remove(fragment)
                    .commitNow();
        }
    }

    /**
     * Opens the url in the browser.
     */
    public void openWebUrl(String url) {
        // Uri.parse accepts any string. The intent goes to whatever app handles ACTION_VIEW for
        // the resulting URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the url in the in-app web view, titled with the given text.
     */
    public void openWebViewUrl(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEBVIEW_TITLE, title);
        intent.putExtra(WebViewActivity.WEBVIEW_URL, url);
        startActivity(intent);
    }

    /**
     * Adds the fragment over the whole content with the slide animations and on the back stack.
     */
    public void openFragment(Fragment fragment, String tag) {
        // The four animations cover enter, exit, pop enter and pop exit, so popping slides back
        // the same way. The tag also becomes the back-stack name, which
        // MainActivity.getCurrentTopFragment uses to find the fragment again.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_bottom, R.anim.slide_up, R.anim.slide_bottom)
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void openRoomView(FreeSpace room, String source) {
        // The fixed tag is the name onFragmentDetached needs to remove this room view later.
        openFragment(SingleRoomFragment.newInstance(room, source), "SingleRoomFragment");
    }

    /**
     * Called after a booking changed; screens that list rooms reload them.
     */
    public void refreshRooms() {
    }
}
