/*
 * Shows the user's profile screen as an MVP view. onCreateView injects dependencies, binds views,
 * attaches the presenter and fills in the version label, and setUp wires the handlers for terms,
 * password reset, sign-out and notification settings. The presenter pushes data back through the
 * display and open callbacks. Account info loads on each onStart and reloads on every back-stack
 * change while started, because the fragment registers as a listener in onStart and unregisters in
 * onStop. The push-notification label is refreshed in setUp and on every onResume, so it reflects
 * changes made in system settings.
 */
package com.solteren.workplace.ui.profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solteren.workplace.R;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.KeepStatusBarColorFragment;
import com.solteren.workplace.ui.custom.RoundedImageView;
import com.solteren.workplace.ui.main.MainActivity;
import com.onesignal.OneSignal;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class ProfileFragment extends KeepStatusBarColorFragment
    implements ProfileMvpView, FragmentManager.OnBackStackChangedListener {

  public static final String TAG = "ProfileFragment";

  /**
   * Assigned through component.inject in onCreateView; it is unset until then.
   */
  @Inject
  public ProfileMvpPresenter<ProfileMvpView> presenter;

  @Inject
  public AnalyticsService analyticsService;

  /**
   * The bound views are set by ButterKnife only when onCreateView finds an activity component.
   */
  @Nullable
  @BindView(R.id.profile_pic)
  public RoundedImageView mProfilePic;

  @Nullable
  @BindView(R.id.fullName)
  public TextView mFullName;

  @Nullable
  @BindView(R.id.push_notification_on_off_text)
  public TextView mPushNotification;

  @Nullable
  @BindView(R.id.companyName)
  public TextView mCompanyName;

  @Nullable
  @BindView(R.id.home_location)
  public TextView mHomeWorkplaceLocation;

  @Nullable
  @BindView(R.id.profile_edit_button)
  public TextView mProfileEditButton;


  @Nullable
  @BindView(R.id.legal_terms)
  public TextView mTermsandConditions;

  @Nullable
  @BindView(R.id.reset_password)
  public TextView mResetPassword;

  @Nullable
  @BindView(R.id.optionLogout)
  public TextView mLogout;

  @Nullable
  @BindView(R.id.optionVersion)
  public TextView mVersion;

  @Nullable
  @BindView(R.id.push_notifications_container)
  public RelativeLayout pushNotificationsContainer;

  public ProfileFragment() {
    // Required empty public constructor
  }

  @NonNull
  public static ProfileFragment newInstance() {
    // The bundle is empty; no arguments are read back.
    Bundle args = new Bundle();
    ProfileFragment fragment = new ProfileFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onBackStackChanged() {
    // Runs on every push or pop of the back stack between onStart and onStop, passing true where
    // onStart passes false.
    presenter.loadAccountInfo(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);

    ActivityComponent component = getActivityComponent();
    // Injection comes before binding and onAttach, so the presenter exists before it is attached
    // to this view.
    if (component != null) {
      component.inject(this);
      setUnBinder(ButterKnife.bind(this, view));
      presenter.onAttach(this);
    }

    try {

      // Only versionName is shown, as "v." plus the name, e.g. "1.4" becomes "v.1.4".
      String versionCodeSingleTextField = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
      int versionNameSingleTextview = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;

      String version = "v." + versionCodeSingleTextField;


      // When the presenter reports an initialized value, the launch_darkly string is appended
      // after a space.
      if (presenter.getInitializeValue()) {
        version += " " + getResources().getString(R.string.launch_darkly);
        mVersion.setText(version);

      } else {
        mVersion.setText(version);

      }


    } catch (PackageManager.NameNotFoundException e) {
      // The package lookup is for this app's own package; a failure is only logged and leaves the
      // label unset.
      Timber.e(e,"onCreateView ProfileFragment exception log");

    }

    return view;
  }

  @Override
  public void setUp(@NonNull View view) {

    mTermsandConditions.setOnClickListener(v -> {
      presenter.onTermsClick();
      analyticsService.logEvent(AnalyticsEvent.SettingsViewTermsandConditionsScreen);
    });


    mResetPassword.setOnClickListener(v -> {
      presenter.onResetPassClick();
      analyticsService.logEvent(AnalyticsEvent.SettingsInitiatePasswordReset);

    });

    // The edit button is disabled here and re-enabled by the delayed post below, one second after
    // setup.
    try {
      if (mProfileEditButton != null) {
        mProfileEditButton.setEnabled(false);
      }
    }catch (Exception e){
      Timber.e(e,"setUp ProfileFragment exception log");

    }



    // Shows a literal ON or OFF based on whether this app's notifications are enabled.
    boolean isEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
    if (isEnabled) {
      mPushNotification.setText("ON");
    } else {
      mPushNotification.setText("OFF");
    }

    // The Handler uses the calling thread's looper, so the re-enable runs on the UI thread 1000 ms
    // later; the null check covers a view that is no longer bound.
    new Handler().postDelayed(() -> {
      try {
        if (mProfileEditButton != null) {
          mProfileEditButton.setEnabled(true);
        }
      } catch (Exception e) {
        Timber.e(e,"mProfileEditButton ProfileFragment exception log");

      }
    }, 1000);




    // Asks for confirmation first; only the positive button signs out, and cancel just dismisses.
    mLogout.setOnClickListener(v -> {
      AlertDialog dialogBuilder = new AlertDialog.Builder(view.getContext(), R.style.WorkplaceDialogTheme)
          .setCancelable(true)
          .setTitle(R.string.sign_out)
          .setMessage(R.string.confirmation_sign_out)
          .setPositiveButton(R.string.sign_out, (dialog, which) -> {
            presenter.onLogoutClick();
            analyticsService.logEvent(AnalyticsEvent.SettingsInitiateLogout);
            // After the presenter's logout, the push subscription is switched off and the email
            // and external user id are cleared.
            OneSignal.setSubscription(false);
            OneSignal.logoutEmail();
            OneSignal.removeExternalUserId();
          })
          .setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
          })
          .create();

      dialogBuilder.show();
    });

    // Opens the system notification settings for this app; the two literal extras carry the
    // package and uid for settings screens that read those keys.
    pushNotificationsContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());

        intent.putExtra("app_package", getActivity().getPackageName());
        intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);

        startActivity(intent);
      }
    });

    // The base setUp runs only after all listeners are wired.
    super.setUp(view);
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before the base teardown, so it stops calling back into views that
    // are being released.
    presenter.onDetach();
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onVisible();

    // Re-reads the notification state, so returning from the settings screen updates the label.
    boolean isEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
    if (isEnabled) {
      mPushNotification.setText("ON");
    } else {
      mPushNotification.setText("OFF");
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The listener registered here is removed in onStop, so back-stack reloads happen only while
    // started.
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.addOnBackStackChangedListener(this);
    }
    presenter.loadAccountInfo(false);
  }

  @Override
  public void onStop() {
    super.onStop();

    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.removeOnBackStackChangedListener(this);
    }
  }

  @Override
  public void openLoginActivity() {
    // Does nothing unless the hosting activity is MainActivity; the same applies to
    // openSignUpActivity.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).openLoginActivity();
    }
  }

  @Override
  public void openSignUpActivity() {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).openSignUpActivity();
    }
  }

  @Override
  public void displayProfilePicture(String url) {
    // A null url leaves the current picture in place. Disk and memory caching are off, so a
    // changed picture at the same URL is fetched again.
    if (url != null) {
      Glide.with(this).load(url)
          .asBitmap()
          .centerCrop()
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(mProfilePic);
    }
  }

  @Override
  public void displayName(String name) {
    mFullName.setText(name);
  }

  @Override
  public void displayCompanyName(String companyName) {
    mCompanyName.setText(companyName);
  }

  @Override
  public void displayWorkplaceLocation(String location) {
    mHomeWorkplaceLocation.setText(location);
  }


  @Override
  public void openWebViewUrl(@StringRes int title, String url) {
    // The title resource is resolved to text before the base activity opens the web view.
    getBaseActivity().openWebViewUrl(getString(title), url);
  }

  @Override
  public void openWebUrl(String url) {
    getBaseActivity().openWebUrl(url);
  }
}
