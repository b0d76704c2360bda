/*
 * Builds a confirmation page inside the tab frame and fills it from the launching intent's extras
 * and from the guests stored in the local table. onCreate injects through injectInto, reads the
 * extras, then calls showGuests; getConfirmationTitle, injectInto and showGuests are the hooks
 * SubmitUpdatedGuestsActivity overrides to reuse the same layout. The guest list survives a
 * configuration change through the retained non-configuration object, because the table is emptied
 * on the first read. Back and Done both go through onBackPressed, which replaces this screen with
 * a guests screen.
 */
package com.solteren.workplace.ui.registervisitor.submitGuests;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorAdapter;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.solteren.workplace.utils.DBUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Confirms a registered visit: the date, the times, the number of guests, the SMS number and the
 * guests themselves (read from the local table, which is then emptied). The extras are those of
 * the register screen's openSubmitGuests.
 */
public class SubmitGuestsActivity extends TabBaseActivity implements SubmitGuestsMvpView {

    @Inject
    public SubmitGuestsMvpPresenter<SubmitGuestsMvpView> mPresenter;

    @Inject
    public LinearLayoutManager mLayoutManager;

    public RecyclerView mGuestList;

    private ArrayList<VisitorItem> mGuests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout dynamicContent = findViewById(R.id.dynamicContent);
        View child = getLayoutInflater().inflate(R.layout.activity_submit_guests, null);
        dynamicContent.addView(child);
        // Marks the guests tab of the shared bottom bar as active by swapping in its active icon.
        RadioButton radioButton = findViewById(R.id.guests_nav);
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_guests_active, 0, 0);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Injection goes through the overridable injectInto so a subclass can call the
            // component's inject method for its own type; both injected fields are assigned here
            // and used further down.
            injectInto(component);
            mPresenter.onAttach(this);
        }

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.submit_guests_title)).setText(getConfirmationTitle());
        TextView summary = findViewById(R.id.submit_guests_summary);
        if (intent.hasExtra("selectedDate")) {
            // The plural suffix follows the count: 1 gives "1 guest on ...", while 3 or 0 give "3
            // guests on ..."; the whole summary is hidden unless a selected date was passed.
            int count = intent.getIntExtra("numberOfGuestsRegistered", 0);
            summary.setText(String.format("%s guest%s on %s, %s - %s", count, count == 1 ? "" : "s",
                    intent.getStringExtra("selectedDate"), intent.getCharSequenceExtra("selectedStartTime"),
                    intent.getCharSequenceExtra("selectedEndTime")));
        } else {
            summary.setVisibility(View.GONE);
        }
        TextView textNumber = findViewById(R.id.submit_guests_text_number);
        // The number line shows the send_to text followed by the number, and is hidden when no
        // number extra is present.
        if (intent.getStringExtra("textNumber") != null) {
            textNumber.setText(getString(R.string.send_to) + intent.getStringExtra("textNumber"));
        } else {
            textNumber.setVisibility(View.GONE);
        }
        // The short-notice note shows only when the flag extra is true; a missing extra counts as
        // false.
        findViewById(R.id.submit_guests_short_notice)
                .setVisibility(intent.getBooleanExtra("isShortNotice", false) ? View.VISIBLE : View.GONE);

        mGuestList = findViewById(R.id.submit_guests_list);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mGuestList.setLayoutManager(mLayoutManager);
        showGuests();

        findViewById(R.id.submit_guests_done_btn).setOnClickListener(v -> onBackPressed());
    }

    public void injectInto(ActivityComponent component) {
        component.inject(this);
    }

    public String getConfirmationTitle() {
        return getString(R.string.guests_registered_title);
    }

    /**
     * Lists the registered guests, then empties the table for the next registration.
     */
    @SuppressWarnings("unchecked")
    public void showGuests() {
        // After a rotation or other configuration change, the list returned by
        // onRetainCustomNonConfigurationInstance comes back here; reading the table again would
        // give nothing, since the first creation deleted its rows.
        ArrayList<VisitorItem> retained = (ArrayList<VisitorItem>) getLastCustomNonConfigurationInstance();
        if (retained != null) {
            mGuests = retained;
        } else {
            mGuests = (ArrayList<VisitorItem>) DBUtils.readAll();
            DBUtils.deleteAll();
        }
        mGuestList.setAdapter(new RegisterVisitorAdapter(this, mGuests, null));
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the guests now shown to the next instance of this activity across a configuration
        // change.
        return mGuests;
    }

    /**
     * Back and Done return to the guests tab.
     */
    @Override
    public void onBackPressed() {
        // The preference decides which guests screen opens; finish then removes this confirmation
        // from the back stack so Back cannot return to it, and the zero transition makes the
        // switch without animation.
        if (AppPreferencesHelper.getInstance().getRegisterGuestsEnabled()) {
            startActivity(MainRegisterGuestActivity.getStartIntent(this));
        } else {
            startActivity(RegisterVisitorActivity.getStartIntent(this));
        }
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter attached in onCreate before the activity's own teardown.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
