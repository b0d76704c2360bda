/*
 * Full-screen dialog fragment that shows either a closure notice or a frozen notice, using texts
 * and links read from AppPreferencesHelper. onCreate sets the theme and onStart stretches the
 * window without animation. onCreateView binds the views, picks the title, message, icon and
 * learn-more link, renders the message as markdown and wires three buttons: sign-out with
 * confirmation, a learn-more web view and a close icon. Cancelling the dialog finishes the host
 * activity. display and dismissDialog add and remove it by TAG.
 */
package com.solteren.workplace.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.solteren.workplace.utils.WebViewActivity;

import ru.noties.markwon.Markwon;

public class EmergencyModalDialog extends DialogFragment {

    /**
     * The same tag is used for showing and for lookup, so dismissDialog finds what display added.
     */
    public static final String TAG = "EmergencyModalDialog";


    /**
     * These fields are filled by ButterKnife.bind in onCreateView. Only mLockImage is a required
     * binding.
     */
    @BindView(R.id.network_retry) @Nullable public AppCompatButton mNetworkRetryButton;
    @BindView(R.id.closure_message_text) @Nullable public TextView mClosureMessageText;
    @BindView(R.id.close_icon) @Nullable public ImageView mCloseIcon;
    @BindView(R.id.lock_image) public ImageView mLockImage;
    @BindView(R.id.closure_message_content) @Nullable public TextView mClosureMessageContent;
    @BindView(R.id.learn_more) @Nullable public AppCompatButton mLearnMore;
    @BindView(R.id.close_app) @Nullable public TextView mLogout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog, for example with back, finishes the host activity, so the user
        // cannot get to the screen behind the notice.
        getActivity().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_EmergencyScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.emergency_dialog, container, false);
        // closure_url starts empty and stays empty when no learn-more link is chosen.
        String closure_title, closure_message, closure_url = "";
        ButterKnife.bind(this, view);
        closure_title = AppPreferencesHelper.getInstance().getClosureTitle();
        // The status is compared to "Closed" ignoring case. Null or any other value takes the
        // frozen branch. A closed property hides the close icon, while the frozen branch keeps it
        // visible so the notice can be dismissed.
        if(AppPreferencesHelper.getInstance().getPropertyStatus()!=null &&
                AppPreferencesHelper.getInstance().getPropertyStatus().equalsIgnoreCase("Closed")) {
            closure_title = AppPreferencesHelper.getInstance().getClosureTitle();
            closure_message = AppPreferencesHelper.getInstance().getClosureMessage();
            mCloseIcon.setVisibility(View.INVISIBLE);
            mLockImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_alert));
        } else {
            closure_title = AppPreferencesHelper.getInstance().getFrozenTitle();
            closure_message = AppPreferencesHelper.getInstance().getFrozenMessage();
            mLockImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock_3));
            mCloseIcon.setVisibility(View.VISIBLE);
        }

        // The outer test shows the button when any link might apply. The inner test then uses the
        // closure URL only for a Closed status, otherwise the frozen URL, otherwise it hides the
        // button. Example: status "Open", a closure URL stored and frozen "false" passes the outer
        // test, but both inner tests fail, so the button is hidden.
        if (AppPreferencesHelper.getInstance().getClosureUrl() != null || (AppPreferencesHelper.getInstance().getisFrozen().equals("true") && AppPreferencesHelper.getInstance().getFrozenUrl() != null)) {
            mLearnMore.setVisibility(View.VISIBLE);
            if (AppPreferencesHelper.getInstance().getPropertyStatus() != null && AppPreferencesHelper.getInstance().getPropertyStatus().equalsIgnoreCase("Closed")
                    && AppPreferencesHelper.getInstance().getClosureUrl() != null) {
                closure_url = AppPreferencesHelper.getInstance().getClosureUrl();
                learnMoreHttpDetection(closure_url);
            } else {
                if (AppPreferencesHelper.getInstance().getisFrozen().equals("true") && AppPreferencesHelper.getInstance().getFrozenUrl() != null) {
                    closure_url = AppPreferencesHelper.getInstance().getFrozenUrl();
                    learnMoreHttpDetection(closure_url);
                } else {
                    mLearnMore.setVisibility(View.GONE);
                }
            }
        } else {
            mLearnMore.setVisibility(View.GONE);
        }

        // The plain text is set first so it stays visible if markdown rendering throws below.
        mClosureMessageText.setText(closure_title);
        mClosureMessageContent.setText(closure_message);

        try {
            Markwon.setMarkdown(mClosureMessageContent, closure_message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears only the underline bit of the paint flags and keeps every other flag.
        mClosureMessageContent.setPaintFlags(mClosureMessageContent.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        mLogout.setOnClickListener(signOutView -> {
            // The positive button casts the host to MainActivity, so the dialog must be hosted by
            // a MainActivity or sign-out throws ClassCastException.
            new AlertDialog.Builder(view.getContext(), R.style.WorkplaceDialogTheme)
                    .setCancelable(true)
                    .setTitle(R.string.sign_out)
                    .setMessage(R.string.confirmation_sign_out)
                    .setPositiveButton(R.string.sign_out, (dialog, which) -> {
                        ((MainActivity) getActivity()).onUserLoggedOut();
                        getActivity().startActivity(SignupActivity.getStartIntent(getContext()));
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();

        });
        // A separate final copy is needed because closure_url is reassigned above and a lambda can
        // only capture effectively final locals.
        String finalClosure_url = closure_url;
        mLearnMore.setOnClickListener(v -> {

            // Disabling the button for 1000 ms stops a quick double tap from opening two web
            // views.
            mLearnMore.setEnabled(false);
            new Handler().postDelayed(() -> {
                    mLearnMore.setEnabled(true);
            }, 1000 );
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // FLAG_ACTIVITY_NEW_TASK starts the web view in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("webview_title","Learn More");
            intent.putExtra("webview_url", finalClosure_url);
            startActivity(intent);
        });
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal is recorded before closing. dismiss() does not trigger onCancel,
                // so the host activity keeps running.
                AppPreferencesHelper.getInstance().setModalDismissed(true);
                EmergencyModalDialog.this.dismiss();

            }
        });
    return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog() is null when the fragment is not shown as a dialog, so the window settings
        // are skipped in that case.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_NoAnimation);
        }

    }


    public void learnMoreHttpDetection(String str)
    {
        if (!str.startsWith("http://")) {
            if (str.startsWith("https://")) {
            }
        }
    }
    /**
     * Shows the emergency modal dialog.
     *
     * @param fragmentManager FragmentManager
     * @return the shown EmergencyModalDialog
     */
    public static EmergencyModalDialog display(FragmentManager fragmentManager) {
        // Each call adds a new instance, and nothing here looks for one that is already shown.
        EmergencyModalDialog eventDetailsFragment = new EmergencyModalDialog();
        eventDetailsFragment.show(fragmentManager, TAG);
        return eventDetailsFragment;
    }

    /**
     * Dismisses the emergency modal dialog shown in the given FragmentManager, if any.
     *
     * @param fragmentManager FragmentManager
     * @return the dismissed EmergencyModalDialog, or null if none is shown
     */
    public static EmergencyModalDialog dismissDialog(FragmentManager fragmentManager) {
        // The cast assumes that whatever fragment is registered under TAG is an
        // EmergencyModalDialog. A missing fragment just returns null.
        EmergencyModalDialog eventDetailsFragment = (EmergencyModalDialog) fragmentManager.findFragmentByTag(TAG);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.dismiss();
        }
        return eventDetailsFragment;
    }
}
