/*
 * Shows the visitors of one meeting as an editable list backed by stored UpdateVisitorItem rows.
 * On a fresh start, onCreate turns the parallel name and email lists on the launching intent into
 * items, writes each one to the database, and then rebuilds the list from all stored rows. Edits
 * come back from UpdateVisitorActivity under request code 202. Each edit changes the item at the
 * returned position or appends a new one, is stored, and relaunches this screen. The submit and
 * back-navigation buttons both forward the meeting extras to UpdateVisitorActivity and finish. The
 * system back key clears the presenter's date and times and opens MainRegisterGuestActivity.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.registervisitor.submitUpdatedGuests.SubmitUpdatedGuestsActivity;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorActivity;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.HomeWatcher;
import com.solteren.workplace.utils.OnDataChangeListener;
import com.solteren.workplace.utils.OnHomePressedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdateGuestListActivity extends BaseActivity implements UpdateGuestListMvpView, View.OnFocusChangeListener, FragmentManager.OnBackStackChangedListener, OnDataChangeListener, UpdateGuestListAdapter.Callback {



    /**
     * Set by injection in onCreate, then replaced a few lines later by a manager with vertical
     * scrolling disabled, so the injected instance is never attached to the list.
     */
    @Inject
    public LinearLayoutManager layoutManager;

    /**
     * Attached in onCreate only when an activity component exists, and detached in onDestroy;
     * onBackPressed clears its start date, start time and end time.
     */
    @Inject
    public UpdateGuestListMvpPresenter<UpdateGuestListMvpView> presenter;


    /**
     * Null until populateItems runs in onCreate; each populateItems call replaces it with a new
     * adapter over freshly read rows.
     */
    public UpdateGuestListAdapter adapter;
    /**
     * These bound views are assigned only inside the component check in onCreate, so they stay
     * null when getActivityComponent returns null.
     */
    @BindView(R.id.guest_item_list)
    @Nullable
    public RecyclerView listView;

    @BindView(R.id.submit_users_btn)
    @Nullable
    public TextView  mSubmitButton;
    @BindView(R.id.no_guests_text)
    @Nullable
    public RelativeLayout noGuestsText;
    @BindView(R.id.top_guest_line)
    @Nullable
    public View topGuestLineView;

    @NonNull
    public ArrayList<UpdateVisitorItem> guests = new ArrayList<>();
    /**
     * Set by the HomeWatcher callback and consumed in onResume, where true selects
     * presenter.onVisible over displayLocation before being reset.
     */
    public boolean homePressed = false;


    /**
     * Builds a bare explicit intent with no extras; a screen opened with it reads maxPosition as
     * -1 and seeds no guests.
     */
    public static Intent getStartIntent(Context context) {
        final AtomicReference<Intent> intentReference = new AtomicReference<>(
                new Intent(context, UpdateGuestListActivity.class));
        return intentReference.get();
    }



    //Listen to activity event
    public BroadcastReceiver mReceiverLocation = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * Only shows a toast; the activity stays open.
     */
    @Override
    public void closeActivity(){
        Toast.makeText(this, "Visit Group deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * Items queued for removal; deleteItems empties it once every queued item is handled.
     */
    @NonNull
    public ArrayList<UpdateVisitorItem> pendingDeletions = new ArrayList<>();

    /**
     * Deletes each queued item's row by id and removes the item from the adapter's filtered and
     * original lists and from guests, refreshing once per item. An empty queue does nothing and
     * triggers no refresh. The empty-state views change only on the next onResume.
     */
    public void deleteItems() {
        for (UpdateVisitorItem item : pendingDeletions) {
            UpdateVisitorItem.delete(UpdateVisitorItem.class, item.getId());
            adapter.fitems.remove(item);
            adapter.original.remove(item);
            adapter.notifyDataSetChanged();
            guests.remove(item);
        }

        pendingDeletions.clear();


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        // Any exception in either branch, such as a missing position extra, is logged and
        // swallowed, so a malformed result is dropped after whatever steps ran before the failure.
        try {
            //Handle audio to text result from mic
            if (requestCode == 201 &&
                    resultCode == Activity.RESULT_OK) {
                ArrayList<String> textMatchList = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }

            // UpdateVisitorActivity has to return the custom result code 200; Activity.RESULT_OK
            // is -1, so a standard OK result is ignored here.
            if(requestCode == 202 && resultCode == 200) {
                UpdateVisitorItem item;

                // The position picks the case: 2 edits the third row in place, while -1 creates a
                // new item appended to the adapter and guests. Any other negative value creates an
                // item that is stored below but added to neither list.
                int position = data.getExtras().getInt("position");

                if (position >= 0) {
                    System.out.println("UpdateVisitorActivity position "  + position);
                    item = adapter.getItem(position);
                } else {
                    item = new UpdateVisitorItem();
                }

                item.firstName = data.getExtras().getString("firstName");
                item.lastName = data.getExtras().getString("lastName");
                item.email = data.getExtras().getString("email");
                item.phoneNumber = data.getExtras().getString("phoneNumber");




                Timber.d("results for real are: %s", item.firstName);

                if (position == -1) {
                    adapter.add(item);
                    guests.add(item);
                }

                submitButtonLogic();


                adapter.notifyDataSetChanged();


                // Stores the item, then relaunches this screen with getStartIntent, which carries
                // no extras, so the new copy seeds nothing and shows only what is stored.
                DBUtils.updatedWriteOne(item);
                startActivity(getStartIntent(com.activeandroid.Cache.getContext()));
                overridePendingTransition(0,0);
                populateItems();


            }
        } catch (Exception e) {
            Timber.e(e, "UpdateVisitorActivity onActivityResult exception log");
        }



    }



    /**
     * super.onBackPressed runs first. The presenter's start date, end time and start time are then
     * reset to null, and MainRegisterGuestActivity opens before this screen finishes with no
     * transition animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (presenter.getStartDate() != null) {
            presenter.setStartDate(null);
        }

        if (presenter.getEndTime() != null) {
            presenter.setEndTime(null);
        }


        if (presenter.getStartTime() != null) {
            presenter.setStartTime(null);
        }


        Intent registerGuestIntent = MainRegisterGuestActivity.getStartIntent(
                UpdateGuestListActivity.this);

        startActivity(registerGuestIntent);

        finish();
        overridePendingTransition(0,0);
    }



    @Override
    public void onBackStackChanged() {
        if (presenter.getTextNumber() != null && !presenter.getTextNumber().isEmpty()) {
            String phoneNumber = getString(R.string.send_to) + presenter.getTextNumber();


        }

    }




    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }


    /**
     * Order matters here. Extras are written to the database before populateItems reads them back,
     * and injection and binding happen before the presenter and listView are used. The adapter
     * exists before it is set on the list and given its callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_update_guest_list);






        // Resets the stored item position to 0 on every creation, including recreation.
        AppPreferencesHelper.getInstance().setItemPosition(0);


        Intent dates = getIntent();
        // maxPosition is the last index into the parallel lists, not a count. A value of 2 reads
        // indices 0, 1 and 2, so each list needs at least three entries. The default of -1 runs
        // the loop zero times.
        int maxPosition = dates.getIntExtra("maxPosition",-1);
        String meetingDateStart = dates.getStringExtra("meetingDateStart");
        String meetingDateEnd = dates.getStringExtra("meetingDateEnd");
        String meetingId = dates.getStringExtra("meetingId");


        // The four lists are parallel by index; the visit ids are only logged and never set on the
        // item.
        ArrayList<String> keyFirstname = (ArrayList<String>) getIntent().getSerializableExtra("keyFirstName");
        ArrayList<String> keyLastname = (ArrayList<String>) getIntent().getSerializableExtra("keyLastName");
        ArrayList<String> keyEmail = (ArrayList<String>) getIntent().getSerializableExtra("keyEmail");
        ArrayList<String> keyVisitId = (ArrayList<String>) getIntent().getSerializableExtra("keyVisitId");



        // Seeding is skipped when savedInstanceState is non-null, so a recreated screen does not
        // write the same guests to the database a second time.
        for (int i = 0; savedInstanceState == null && i <= maxPosition; i++) {
            Timber.d("SSS_ firstname array %s", keyFirstname.get(i));
            Timber.d("SSS_ lastname array %s", keyLastname.get(i));
            Timber.d("SSS_ email array %s", keyEmail.get(i));
            Timber.d("SSS_ visitid array %s", keyVisitId.get(i));

             UpdateVisitorItem item = new UpdateVisitorItem();
             item.firstName = keyFirstname.get(i);
             item.lastName = keyLastname.get(i);
             item.email = keyEmail.get(i);


             Timber.d("results for real are: %s", item.firstName);


             // populateItems replaces guests below, so these items reach the list through
             // DBUtils.updatedWriteOne rather than through this add.
             guests.add(item);
              DBUtils.updatedWriteOne(item);


            }















        ActivityComponent  mActivityComponent = getActivityComponent();
        if (mActivityComponent != null) {
            mActivityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this));
            presenter.onAttach(this);

        }

        try {
            final Window window = getWindow();
            if (window != null) {
                Integer currentColor = window.getStatusBarColor();
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }catch (Exception e) {
            Timber.e(e, "UpdateVisitorActivity setup() exception log");
        }


        populateItems();

        // Replaces the injected manager with one that reports it cannot scroll vertically, so the
        // RecyclerView itself does not scroll.
        layoutManager = new LinearLayoutManager(
                com.activeandroid.Cache.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);

        adapter.setCallback(this);

        presenter.upcomingGuests();



    }




    /**
     * Re-enables the submit button on any change, whatever the new size.
     */
    @Override
    public void onDataChanged(int size) {
        submitButtonLogic();
    }

    @Override
    public void onDestroy() {
        presenter.onDetach();
        Timber.d("updatevisitor activity on destrroy called");

        adapter.notifyDataSetChanged();

        homePressed = false;
        super.onDestroy();
    }

    @Override
    public void onItemDeleted() {
        adapter.notifyDataSetChanged();
        overridePendingTransition(0,0);
        Toast.makeText(this, "Upcoming Guest list deleted", Toast.LENGTH_LONG  ).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onStop inside a try, so an unregister
        // with no matching registration is logged instead of crashing.
        registerReceiver(mReceiverLocation, new IntentFilter("data_action"));

        TimePickerDialog tp = (TimePickerDialog)getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dp = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag("Datepickerdialog");

        submitButtonLogic();

        // After the home key, a resume calls presenter.onVisible once and clears the flag; any
        // other resume asks the presenter to display the location.
        if(homePressed) {
            presenter.onVisible();
            homePressed = false;
        } else {
            presenter.displayLocation();
        }
        HomeWatcher mHomeWatcher = new HomeWatcher(this);

        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener(){
            @Override
            public void onHomePressed() {

                homePressed = true;

            }
            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();


        FragmentManager mgr = getSupportFragmentManager();
        if (mgr != null) {
            mgr.addOnBackStackChangedListener(this);
        }

        // With one or more items the top line shows and the no-guests placeholder hides; with zero
        // items the reverse happens.
        if (adapter.getItemCount() > 0) {
            topGuestLineView.setVisibility(View.VISIBLE);
            noGuestsText.setVisibility(View.GONE);
        }else {
            topGuestLineView.setVisibility(View.GONE);
            noGuestsText.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void onStop() {
        super.onStop();
        Timber.d("updatevisitor activity on stop called");
        try {
            unregisterReceiver(mReceiverLocation);
        } catch (Exception e) {
            Timber.e(e, "onStop UpdateVisitorActivity exception log");
        }




        FragmentManager mgr = getSupportFragmentManager();
        if (mgr != null) {
            mgr.removeOnBackStackChangedListener(this);
        }
    }

    /**
     * Reads all stored rows only to log them, then opens the submit screen and finishes this one.
     */
    @Override
    public void openSubmitGuests() {
        Intent intent = new Intent(UpdateGuestListActivity.this, SubmitUpdatedGuestsActivity.class);
        String it = String.valueOf(DBUtils.readAll());
        Timber.tag("dbtest").d(" it is: %s", it );
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();


    }

    /**
     * The dialog cannot be cancelled by back or an outside touch; the OK button has no listener
     * and only dismisses it.
     */
    @Override
    public void showApiError(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
        builder.setTitle("Something went wrong");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(com.solteren.workplace.R.string.ok, null);
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void displayWorkplaceLocation(String locationName) {

    }






    /**
     * Reads every stored row and builds a new adapter over that list. The cast assumes
     * updatedReadAll returns an ArrayList and throws ClassCastException otherwise.
     */
    public void populateItems() {
         guests = (ArrayList<UpdateVisitorItem>) DBUtils.updatedReadAll();
        adapter = new UpdateGuestListAdapter(this, guests, this);
    }

    /**
     * Copies the meeting start, end and id extras from this screen's launch intent to
     * UpdateVisitorActivity under request code 202, then finishes this screen.
     */
    @OnClick(R.id.nav_back_btn)
    void navCloseBtn() {
        Intent intent = getIntent();
        String meetingDateStart = intent.getStringExtra("meetingDateStart");
        String meetingDateEnd = intent.getStringExtra("meetingDateEnd");
        String meetingId = intent.getStringExtra("meetingId");


        Intent updateIntent = new Intent(UpdateGuestListActivity.this, UpdateVisitorActivity.class);
        updateIntent.putExtra("meetingDateStart", meetingDateStart);
        updateIntent.putExtra("meetingDateEnd", meetingDateEnd);
        updateIntent.putExtra("meetingId", meetingId);
        startActivityForResult(updateIntent, 202);
        overridePendingTransition(0,0);
        finish();

    }



    /**
     * Enables the submit button unconditionally; it runs on resume, on data changes and after each
     * returned edit.
     */
    public void submitButtonLogic() {

        mSubmitButton.setEnabled(true);

    }


    /**
     * Does the same as navCloseBtn: forwards the three meeting extras to UpdateVisitorActivity
     * under request code 202 and finishes.
     */
    @OnClick(R.id.submit_users_btn)
    void onSubmitButton() {


        Intent intent = getIntent();
        String meetingDateStart = intent.getStringExtra("meetingDateStart");
        String meetingDateEnd = intent.getStringExtra("meetingDateEnd");
        String meetingId = intent.getStringExtra("meetingId");


        Intent updateIntent = new Intent(UpdateGuestListActivity.this, UpdateVisitorActivity.class);
        updateIntent.putExtra("meetingDateStart", meetingDateStart);
        updateIntent.putExtra("meetingDateEnd", meetingDateEnd);
        updateIntent.putExtra("meetingId", meetingId);
        startActivityForResult(updateIntent, 202);
        overridePendingTransition(0,0);
        finish();



    }








}
