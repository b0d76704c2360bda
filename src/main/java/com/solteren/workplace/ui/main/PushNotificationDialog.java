/*
 * Shows a full-screen dialog asking the user to turn on notifications. It offers a dismiss button
 * and a button that opens the system notification settings for this app. When the view is created
 * and notifications are already enabled, the dialog closes itself. Whenever it is dismissed, a
 * hosting activity that implements DialogCloseListener is told about the close.
 */
package com.solteren.workplace.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.utils.DialogCloseListener;

import timber.log.Timber;

public class PushNotificationDialog extends DialogFragment {

    @BindView(R.id.maybe_later_text)
    @Nullable
    public TextView maybeLater;
    @BindView(R.id.enable_notifications_button)
    @Nullable
    public AppCompatButton enableNotificationsButton;
    /**
     * Looked up by hand in onCreateView rather than bound like the two fields above.
     */
    public Toolbar toolbar;

    /**
     * Fragment tag used by display() when adding the dialog, so the fragment manager can find the
     * dialog later by this name.
     */
    public static final String TAG = "pushNotificationDialog";

    /**
     * Shows the dialog through the given fragment manager and returns the instance, so callers can
     * keep a reference to it.
     */
    public static PushNotificationDialog display(FragmentManager fragmentManager) {
        PushNotificationDialog exampleDialog = new PushNotificationDialog();
        exampleDialog.show(fragmentManager, TAG);
        return exampleDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the dialog is created so the full-screen theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.push_notifications_dialog, container, false);
        // Binding assigns the two @BindView fields; the listeners below dereference them, so the
        // layout has to contain both ids.
        ButterKnife.bind(this, rootView);

        toolbar = rootView.findViewById(R.id.toolbar);
        maybeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the exception plain dismiss() throws if the
                // activity's state has already been saved.
                dismissAllowingStateLoss();
            }
        });
        enableNotificationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // The settings action and extras are set as literal strings. The package is sent
                // under both the "app_package" key and the platform's EXTRA_APP_PACKAGE key, so
                // the settings screen finds the app whichever key it reads.
                Intent i = new Intent();
                i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                i.putExtra("app_package", getActivity().getPackageName());
                i.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                i.putExtra("android.provider.extra.APP_PACKAGE", getActivity()
                                .getPackageName());
                startActivity(i);
            }
        });
        return rootView;
    }

    /**
     * Runs on every dismissal, including the automatic one in onViewCreated. The activity is
     * notified only if it implements DialogCloseListener.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        FragmentActivity activity  = getActivity();
        if (activity instanceof DialogCloseListener) {
            ((DialogCloseListener) activity).handleDialogClose(dialogInterface);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, so the window changes
        // are skipped in that case.
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Both dimensions are MATCH_PARENT, so the dialog window fills the screen instead of
            // wrapping its content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("view created finally ");
        // If notifications are already enabled, the prompt is not needed and the dialog closes as
        // soon as its view exists.
        if(NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            dismiss();
        }
    }
}
