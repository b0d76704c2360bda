/*
 * Hosts the sign-up screen. onCreate sets the layout, has the presenter injected and the views
 * bound, then attaches this activity to the presenter as its view. The presenter is told each time
 * the screen resumes and is detached on destroy. openLoginActivity starts the login screen; the
 * bound login button calls it directly.
 */
package com.solteren.workplace.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.login.LoginActivity;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class SignupActivity extends BaseActivity implements SignupMvpView {

    @BindView(R.id.btn_login)
    @Nullable
    public Button mButtonSignIn;

    @Inject
    public SignupMvpPresenter<SignupMvpView> presenter;

    public static Intent getStartIntent(Context context) {
        // The AtomicReference only wraps the new intent, and get() hands back that same intent.
        AtomicReference<Intent> intent = new AtomicReference<>(new Intent(context, SignupActivity.class));
        return intent.get();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is set before injection and binding, so ButterKnife below can find btn_login
        // and link_sign_up in this content view.
        setContentView(R.layout.activity_signup);

        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        // Attaching last means the presenter field is already injected and the views are bound
        // before the presenter can call back into this view.
        presenter.onAttach(SignupActivity.this);

    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy makes the presenter drop this view first.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onVisible();
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.getStartIntent(this));
    }
}
