/*
 * Hosts the guests tab with the invite form as its only fragment. onCreate inflates this screen
 * into the base tab layout and marks the guests button active. It then injects the activity,
 * attaches the presenter and, on a fresh start only, adds RegisterVisitorFragment under its tag.
 * Each view call looks the form up by that tag with getForm and is dropped while no form is found.
 * Activity results are passed on to every fragment. Back returns to MainActivity, and the
 * presenter is detached in onDestroy.
 */
package com.solteren.workplace.ui.registervisitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.R;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.tabs.TabBaseActivity;

import javax.inject.Inject;

/**
 * Guests tab when the register-guests flag is off: the invite form (RegisterVisitorFragment) alone,
 * without the UPCOMING tab. View calls made on the activity go to the form.
 */
public class RegisterVisitorActivity extends TabBaseActivity implements RegisterVisitorMvpView {

    /**
     * Attached in onCreate only when a component exists, and detached in onDestroy.
     */
    @Inject
    public RegisterVisitorMvpPresenter<RegisterVisitorMvpView> mPresenter;

    @Inject
    public LinearLayoutManager mLayoutManager;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegisterVisitorActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, whose layout has to provide this container.
        LinearLayout dynamicContent = findViewById(R.id.dynamicContent);
        // A null root means the parent's layout params are not applied at inflation; addView then
        // gives the child default ones.
        View child = getLayoutInflater().inflate(R.layout.activity_register_visitor, null);
        dynamicContent.addView(child);
        RadioButton radioButton = findViewById(R.id.guests_nav);
        // Only the top drawable is set; zeros mean no drawable on the other sides.
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_guests_active, 0, 0);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            mPresenter.onAttach(this);
        }
        // After recreation the fragment manager restores the form under the same tag, so the form
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.register_visitor_container, new RegisterVisitorFragment(), RegisterVisitorFragment.TAG)
                    .commit();
        }
    }

    @Nullable
    public RegisterVisitorFragment getForm() {
        // commit() runs later, so right after onCreate this can still return null. Every caller
        // checks for null.
        return (RegisterVisitorFragment) getSupportFragmentManager().findFragmentByTag(RegisterVisitorFragment.TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guest edits started by the form or its adapter (request code 202) go back to the form.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Every fragment receives every result and filters by request code itself.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void displayWorkplaceLocation(String location) {
        if (getForm() != null) {
            getForm().displayWorkplaceLocation(location);
        }
    }

    @Override
    public void showApiError(String message) {
        if (getForm() != null) {
            getForm().showApiError(message);
        }
    }

    @Override
    public void openSubmitGuests() {
        if (getForm() != null) {
            getForm().openSubmitGuests();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; MainActivity is then started with no transition
        // animation, and this activity finishes.
        super.onBackPressed();
        startActivity(MainActivity.getStartIntent(this));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onDestroy() {
        // Detaching before super so the presenter lets go of this view before the activity is
        // destroyed.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
