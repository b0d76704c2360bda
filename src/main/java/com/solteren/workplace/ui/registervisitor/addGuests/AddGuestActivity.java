/*
 * Collects a guest's first name, last name, email and optional phone number, checks them, and
 * hands them back to the calling screen as a result intent. onCreate inflates the form into the
 * tab layout and wires a shared text watcher and per-field focus listeners that keep error labels,
 * clear icons and the save button in step. When the intent carries a first name, the form is
 * prefilled and shared preferences switch into edit state. onAddNewSaveClick validates the input,
 * checks for duplicate emails when adding, then waits on the presenter's member lookup before
 * finishing with result code 200. onDestroy clears the edit flag, so the next launch starts in add
 * mode.
 */
package com.solteren.workplace.ui.registervisitor.addGuests;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solteren.workplace.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.solteren.workplace.utils.CommonUtils;
import com.solteren.workplace.utils.DBUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import timber.log.Timber;

public class AddGuestActivity extends TabBaseActivity
        implements AddGuestMvpView, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Assigned by AddGuestActivity_MembersInjector during getActivityComponent().inject(this) in
     * onCreate; the save flow asks it whether the entered email belongs to a member.
     */
    @Inject
    public AddGuestMvpPresenter<AddGuestMvpView> presenter;

    /**
     * The bound views below are filled by ButterKnife.bind in onCreate. The handlers dereference
     * them without null checks, so they rely on that binding having run first.
     */
    @Nullable
    @BindView(R.id.firstName)
    public EditText mFirstName;

    @Nullable
    @BindView(R.id.lastName)
    public EditText mLastName;

    @Nullable
    @BindView(R.id.email)
    public EditText mEmailAddress;

    @Nullable
    @BindView(R.id.phoneNumber)
    public EditText mPhoneNumber;

    @Nullable
    @BindView(R.id.emailLabel)
    public TextView mEmailLabel;

    @Nullable
    @BindView(R.id.firstNameInvalidText)
    public TextView mFirstNameInvalidText;

    @Nullable
    @BindView(R.id.lastNameInvalidText)
    public TextView mLastNameInvalidText;

    @Nullable
    @BindView(R.id.emailInvalidText)
    public TextView mEmailInvalidText;

    @Nullable
    @BindView(R.id.add_guest_save_btn)
    public TextView mSaveButton;

    @Nullable
    @BindView(R.id.first_name_clear_btn)
    public ImageButton mFirstNameClear;

    @Nullable
    @BindView(R.id.last_name_clear_btn)
    public ImageButton mLastNameClear;

    @Nullable
    @BindView(R.id.email_clear_btn)
    public ImageButton mEmailClear;

    @Nullable
    @BindView(R.id.phone_number_clear_btn)
    public ImageButton mPhoneNumberClear;

    @Nullable
    @BindView(R.id.add_guest_main_title)
    public TextView mAddGuestPageTitle;

    /**
     * Index taken from the "position" extra, or -1 when the extra is absent; it is returned
     * unchanged in the result intent.
     */
    public int position;

    @Nullable
    @BindView(R.id.bottomNavBar)
    public LinearLayout mBottomNavBar;

    @Nullable
    @BindView(R.id.dynamicContent)
    public LinearLayout mDynamicContent;


    /** A flag that stores if the person entered in email is a member or not.*/
    public boolean memberFlag = false;

    /**
     * Registered only on the phone field, so a phone focus change re-runs the shared validation to
     * refresh the clear icons and the save button.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        verifyTextChange();
    }

    /**
     * Returning false leaves each keyboard editor action to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Shows the message in a dialog that cannot be cancelled by back or outside taps; OK has no
     * listener, so it only dismisses. The dialog is built on TabBaseActivity.getActivity() rather
     * than this.
     */
    @Override
    public void showApiError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TabBaseActivity.getActivity(), R.style.WorkplaceDialogTheme);
        builder.setTitle("Something went wrong");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton((int) R.string.ok, (DialogInterface.OnClickListener) null);
        builder.create().show();
    }

    /**
     * Runs on every text change and on phone focus changes. It only hides error labels and never
     * shows them; they are shown by the focus listeners and the save click, and cleared here once
     * the field has text. A clear icon is active only for the focused, non-empty field. Save is
     * enabled when both names have text and, if the preference requires a guest email, the email
     * also has text. For example, "Ann", "Lee" and an empty email enable save only when email is
     * optional.
     */
    private void verifyTextChange() {
        if (!TimeUtils.isEmpty(mFirstName)) {
            mFirstNameInvalidText.setVisibility(View.GONE);
        }
        if (!TimeUtils.isEmpty(mLastName)) {
            mLastNameInvalidText.setVisibility(View.GONE);
        }
        if (!TimeUtils.isEmpty(mEmailAddress)
                || CommonUtils.INSTANCE.isEmailValid(mEmailAddress.getText().toString())) {
            mEmailInvalidText.setVisibility(View.GONE);
            mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        mFirstNameClear.setActivated(mFirstName.getText() != null && mFirstName.getText().length() > 0 && mFirstName.hasFocus());
        mLastNameClear.setActivated(mLastName.getText() != null && mLastName.getText().length() > 0 && mLastName.hasFocus());
        mEmailClear.setActivated(mEmailAddress.getText() != null && mEmailAddress.getText().length() > 0 && mEmailAddress.hasFocus());
        mPhoneNumberClear.setActivated(mPhoneNumber.getText() != null && mPhoneNumber.getText().length() > 0 && mPhoneNumber.hasFocus());
        if (AppPreferencesHelper.getInstance().getIsGuestEmailRequired()) {
            mSaveButton.setEnabled(mFirstName.getText().length() > 0 && mLastName.getText().length() > 0
                    && mEmailAddress.getText().length() > 0);
        } else {
            mSaveButton.setEnabled(mFirstName.getText().length() > 0 && mLastName.getText().length() > 0);
        }
    }

    @NonNull
    public TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            verifyTextChange();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            verifyTextChange();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            verifyTextChange();
        }
    };

    /**
     * Returns an explicit intent for this screen. Callers can add firstName, lastName, email,
     * phoneNumber and position extras to open it prefilled.
     */
    public static Intent getStartIntent(Context context) {
        return new AtomicReference<>(new Intent(context, AddGuestActivity.class)).get();
    }

    /**
     * Empty name fields get their error labels shown. Email checks then run in order, and only the
     * first failure is reported: required but empty, malformed, or equal to the signed-in user's
     * email ignoring case.
     */
    public void onAddNewSaveClick() {
        if (TimeUtils.isEmpty(mFirstName)) {
            mFirstNameInvalidText.setVisibility(View.VISIBLE);
        }
        if (TimeUtils.isEmpty(mLastName)) {
            mLastNameInvalidText.setVisibility(View.VISIBLE);
        }
        if (AppPreferencesHelper.getInstance().getIsGuestEmailRequired() && TimeUtils.isEmpty(mEmailAddress)) {
            mEmailInvalidText.setVisibility(View.VISIBLE);
            mEmailInvalidText.setText("Email address cannot be empty.");
        } else if (!TimeUtils.isEmpty(mEmailAddress) && !CommonUtils.INSTANCE.isEmailValid(mEmailAddress.getText().toString())) {
            mEmailInvalidText.setVisibility(View.VISIBLE);
            mEmailInvalidText.setText("Email address is invalid.");
            mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.reddish));
        } else if (!TimeUtils.isEmpty(mEmailAddress) && mEmailAddress.getText().toString()
                .equalsIgnoreCase(AppPreferencesHelper.getInstance().getCurrentUserEmail())) {
            mEmailInvalidText.setVisibility(View.VISIBLE);
            mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.reddish));
            mEmailInvalidText.setText("This appears to be your email, please enter a unique guest email address.");
        } else {

            Timber.d("register_test state %s", AppPreferencesHelper.getInstance().isRegisterState());
            // The duplicate check runs only when adding, not when editing. The register-state flag
            // picks which stored list to compare against. Matching ignores case, and the first hit
            // returns with the form still open.
            if (!AppPreferencesHelper.getInstance().isEditState()) {
                if (AppPreferencesHelper.getInstance().isRegisterState()) {
                    for (int i = 0; i < DBUtils.readAll().size(); i++) {
                        if (!TimeUtils.isEmpty(mEmailAddress) && mEmailAddress.getText().toString()
                                .equalsIgnoreCase(((VisitorItem) DBUtils.readAll().get(i)).email)) {
                            mEmailInvalidText.setVisibility(View.VISIBLE);
                            mEmailInvalidText.setText("This email is already part of your guest list.");
                            mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.reddish));
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < DBUtils.updatedReadAll().size(); i++) {
                        if (!TimeUtils.isEmpty(mEmailAddress) && mEmailAddress.getText().toString()
                                .equalsIgnoreCase(((UpdateVisitorItem) DBUtils.updatedReadAll().get(i)).email)) {
                            mEmailInvalidText.setVisibility(View.VISIBLE);
                            mEmailInvalidText.setText("This email is already part of your guest list.");
                            mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.reddish));
                            return;
                        }
                    }
                }

            }

            // Hides the soft keyboard for each field's window before the screen can close.
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mFirstName.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(mLastName.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(mEmailAddress.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(mPhoneNumber.getWindowToken(), 0);
            // Names and email are trimmed in the result, while the phone number is sent exactly as
            // typed. The phone number and position are added only after the member check passes.
            Intent guestList = new Intent();
            String phoneNumber = mPhoneNumber.getText().toString();
            String email = mEmailAddress.getText().toString();
            guestList.putExtra("firstName", mFirstName.getText().toString().trim());
            guestList.putExtra("lastName", mLastName.getText().toString().trim());
            guestList.putExtra("email", mEmailAddress.getText().toString().trim());

            // An empty phone number is accepted. Any other value must pass isValidPhoneNumber;
            // otherwise an error dialog is shown and no lookup wait starts.
            if (phoneNumber.equals("") || CommonUtils.INSTANCE.isValidPhoneNumber(getApplicationContext(), phoneNumber)) {
                showLoading();

                // Waits behind the loading indicator until the member lookup that this save
                // started has answered, then reads presenter.isMember().
                presenter.whenMemberChecked(() -> {
                    hideLoading();

                    // A non-member closes the screen with result 200 and the filled intent. A
                    // member keeps the form open and marks the email in red.
                    if (!presenter.isMember()) {
                        Timber.d("isMember real %s", memberFlag);
                        guestList.putExtra("phoneNumber", phoneNumber);
                        guestList.putExtra("position", position);
                        mEmailInvalidText.setVisibility(View.GONE);
                        setResult(200, guestList);
                        finish();
                    } else {
                        mEmailInvalidText.setVisibility(View.VISIBLE);
                        mEmailInvalidText.setText("This person is already a member, please enter a guest email address.");
                        mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.reddish));
                    }
                });


            } else {
                showDialog(R.string.invalid_phone_number, R.string.error_invalid_number_body);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two are looked up before ButterKnife runs because the form layout must be inflated
        // into mDynamicContent first. The later bind assigns them again.
        mDynamicContent = findViewById(R.id.dynamicContent);
        mBottomNavBar = findViewById(R.id.bottomNavBar);
        View inflate = getLayoutInflater().inflate(R.layout.activity_new_guest, null);
        mDynamicContent.addView(inflate);
        // Resets the stored item position to 0 and shows the guests tab icon as active.
        AppPreferencesHelper.getInstance().setItemPosition(0);
        ((RadioButton) findViewById(R.id.guests_nav)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_guests_active, 0, 0);
        // Injection must come before any presenter use and binding before any view access below.
        // Swapping these steps leaves the fields null.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Starting state: all clear icons are off and save is disabled until the watcher sees
        // enough text.
        mFirstNameClear.setActivated(false);
        mLastNameClear.setActivated(false);
        mEmailClear.setActivated(false);
        mPhoneNumberClear.setActivated(false);
        mSaveButton.setEnabled(false);
        mFirstName.addTextChangedListener(generalTextWatcher);
        // On blur, shows the error label if the field is empty and turns the clear icon off. On
        // focus, turns the clear icon on if there is already text.
        mFirstName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (TimeUtils.isEmpty(mFirstName)) {
                    mFirstNameInvalidText.setVisibility(View.VISIBLE);
                }
                mFirstNameClear.setActivated(false);
            } else if (!TimeUtils.isEmpty(mFirstName)) {
                mFirstNameClear.setActivated(true);
            }
        });

        mLastName.addTextChangedListener(generalTextWatcher);
        // Same blur and focus handling as the first-name listener, applied to the last-name field
        // and its label and icon.
        mLastName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (TimeUtils.isEmpty(mLastName)) {
                    mLastNameInvalidText.setVisibility(View.VISIBLE);
                }
                mLastNameClear.setActivated(false);
            } else if (!TimeUtils.isEmpty(mLastName)) {
                mLastNameClear.setActivated(true);
            }
        });


        mEmailAddress.addTextChangedListener(generalTextWatcher);
        // On blur, non-blank malformed text is marked invalid. When email is required and the
        // field is empty, "cannot be empty" is set afterwards, so its text is the one shown when
        // both apply.
        mEmailAddress.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (!CommonUtils.INSTANCE.isEmailValid(mEmailAddress.getText().toString()) &&
                        (!TimeUtils.isEmpty(mEmailAddress) && (!mEmailAddress.getText().toString().trim().equalsIgnoreCase(""))))
                {
                    mEmailInvalidText.setVisibility(View.VISIBLE);
                    mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.reddish));
                    mEmailInvalidText.setText("Email address is Invalid.");
                    Timber.d(
                            "valuemail z: mEmailAddress.getText().toString().trim(): %s",
                            mEmailAddress.getText().toString().trim()
                    );

                }
                if (AppPreferencesHelper.getInstance().getIsGuestEmailRequired() &&
                        TimeUtils.isEmpty(mEmailAddress)) {
                    mEmailInvalidText.setVisibility(View.VISIBLE);
                    mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.reddish));
                    mEmailInvalidText.setText("Email address cannot be empty.");
                    Timber.d(
                            "valuemail 1: mEmailAddress.getText().toString().trim(): %s",
                            mEmailAddress.getText().toString().trim()
                    );
                }
                mEmailClear.setActivated(false);

            } else if (!TimeUtils.isEmpty(mEmailAddress)) {
                mEmailClear.setActivated(true);
            }
        });

        mPhoneNumber.addTextChangedListener(generalTextWatcher);
        // The phone field uses the activity's own onFocusChange and has no blur-time error.
        mPhoneNumber.setOnFocusChangeListener(this);
        Window window = getWindow();
        // The status bar is set to white only when a window exists.
        if (window != null) {
            int statusBarColor = window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        String mFirstNameEdit = getIntent().getStringExtra("firstName");
        String mLastNameEdit = getIntent().getStringExtra("lastName");
        String mEmailEdit = getIntent().getStringExtra("email");
        String mPhoneNumberEdit = getIntent().getStringExtra("phoneNumber");
        // A missing extra gives -1, the same value returned for a new guest.
        position = getIntent().getIntExtra("position", -1);

        // A non-empty first-name extra is what marks edit mode: it sets the shared edit state,
        // which skips the duplicate check on save, and changes the title. append fires the text
        // watcher, so the save button reflects the prefilled values.
        if (!TextUtils.isEmpty(mFirstNameEdit)) {
            AppPreferencesHelper.getInstance().setEditState(true);
            mAddGuestPageTitle.setText(R.string.edit_guest);
            mFirstName.append(mFirstNameEdit);
        }
        if (!TextUtils.isEmpty(mLastNameEdit)) {
            mLastName.append(mLastNameEdit);
        }
        if (!TextUtils.isEmpty(mEmailEdit)) {
            mEmailAddress.append(mEmailEdit);
            // The email is reset to black because an earlier invalid state may have left it red.
            mEmailAddress.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        if (!TextUtils.isEmpty(mPhoneNumberEdit)) {
            mPhoneNumber.append(mPhoneNumberEdit);

        }

        // Hides the bottom navigation while the keyboard is open and shows it again when the
        // keyboard closes.
        KeyboardVisibilityEvent.setEventListener(
                this,
                isKeyboardOpen -> {
                    if (isKeyboardOpen) {
                        mBottomNavBar.setVisibility(View.GONE);
                    } else {
                        mBottomNavBar.setVisibility(View.VISIBLE);
                    }
                }
        );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        // Handles results only for request code 201 with RESULT_OK. The first recognised phrase is
        // added to each field, with a leading space when that field already holds text, and focus
        // ends on the phone field.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!TimeUtils.isEmpty(mFirstName)) {
                mFirstName.append(TimeUtils.withSpace(" ").append(thingsYouSaid.get(0)).toString());

            } else {

                mFirstName.append(thingsYouSaid.get(0));
            }

            mFirstName.requestFocus();

            if (!TimeUtils.isEmpty(mLastName)) {
                mLastName.append(TimeUtils.withSpace(" ").append(thingsYouSaid.get(0)).toString());

            } else {

                mLastName.append(thingsYouSaid.get(0));
            }
            mLastName.requestFocus();

            if (!TimeUtils.isEmpty(mEmailAddress)) {
                mEmailAddress.append(TimeUtils.withSpace(" ").append(thingsYouSaid.get(0)).toString());

            } else {

                mEmailAddress.append(thingsYouSaid.get(0));
            }
            mEmailAddress.requestFocus();

            if (!TimeUtils.isEmpty(mPhoneNumber)) {
                mPhoneNumber.append(TimeUtils.withSpace(" ").append(thingsYouSaid.get(0)).toString());

            } else {

                mPhoneNumber.append(thingsYouSaid.get(0));
            }
            mPhoneNumber.requestFocus();
            getWindow().setSoftInputMode(4);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base teardown, then clears the shared edit flag so a
        // later add does not inherit edit mode.
        presenter.onDetach();
        super.onDestroy();
        AppPreferencesHelper.getInstance().setEditState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the label follows the current email-required preference
        // before the presenter is told the screen is visible.
        if (AppPreferencesHelper.getInstance().getIsGuestEmailRequired()) {
            mEmailLabel.setText("EMAIL");
        } else mEmailLabel.setText("EMAIL (OPTIONAL)");
        presenter.onVisible();

    }

    /**
     * Dialog button handler that simply closes this screen.
     */
    public void onErrorDialogClick(DialogInterface dialog, int which) {
        finish();
    }


}
