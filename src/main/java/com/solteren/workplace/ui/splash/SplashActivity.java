/*
 * Hosts the launch screen and carries out the routing its presenter decides. onCreate sets the
 * layout, injects, binds and then attaches to the presenter. The presenter calls back to open the
 * main, login or sign-up screen, or to start the sync service. Each open method starts its target
 * and then finishes this activity, so the splash screen is not left in the back stack.
 */
package com.solteren.workplace.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.SyncService;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.login.LoginActivity;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.signup.SignupActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    public SplashMvpPresenter<SplashMvpView> presenter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        presenter.onAttach(SplashActivity.this);
    }

    @Override
    public void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void openMainActivity() {
        // Both dismissal flags are cleared every time the main screen is opened from here.
        AppPreferencesHelper.getInstance().setModalDismissed(false);
        AppPreferencesHelper.getInstance().setPushNotificationBannerDismissed(false);
        startActivity(MainActivity.getStartIntent(SplashActivity.this));
        finish();
        // Passing zero for both animation resources turns off the transition animation for this
        // switch.
        overridePendingTransition(0, 0);
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.getStartIntent(SplashActivity.this));
        finish();
    }

    @Override
    public void openSignupActivity() {
        startActivity(SignupActivity.getStartIntent(SplashActivity.this));
        finish();
    }

    @Override
    public void startSyncService() {
        try {
            // Any exception from starting the service is only printed, so the launch flow carries
            // on without sync.
            SyncService.start(SplashActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
