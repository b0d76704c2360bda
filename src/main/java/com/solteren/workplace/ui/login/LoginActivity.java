/*
 * Login screen that collects an email and password, enables sign-in only while the presenter's
 * isLoginInputValid accepts them, and forwards login, close and back actions to the attached
 * presenter; it also implements the view callbacks openMainActivity, openSignUpActivity and
 * showAlertDialog. onCreate must inject the presenter and bind the views before any listener or
 * field is touched, and it attaches the presenter before the text and focus listeners are
 * registered. A global layout listener detects the soft keyboard by comparing the visible frame
 * with the root view height, and tightens the margins while the keyboard is shown. Tapping the
 * logo five times within three seconds opens a dialog for editing the presenter's base URL.
 */
package com.solteren.workplace.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.main.MainActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginActivity extends BaseActivity implements LoginMvpView, TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    @Inject
    public LoginMvpPresenter<LoginMvpView> mPresenter;

    @BindView(R.id.input_email)
    @Nullable
    public EditText mEmailEditText;

    @BindView(R.id.input_password)
    @Nullable
    public EditText mPasswordEditText;

    @BindView(R.id.content_view)
    @Nullable
    public ScrollView mContentView;

    @BindView(R.id.btn_login)
    @Nullable
    public Button mButtonSignIn;

    @BindView(R.id.logo)
    @Nullable
    public ImageView mLogoImage;

    @BindView(R.id.password_visibility)
    @Nullable
    public ImageButton mPasswordVisibility;

    @BindView(R.id.email_clear)
    @Nullable
    public ImageButton mEmailClear;

    @BindView(R.id.welcome_message)
    @Nullable
    public TextView mWelcomeMessage;

    @BindView(R.id.email_container)
    @Nullable
    public RelativeLayout mEmailContainer;

    /**
     * count is the number of logo taps in the current window, and startMillis is when that window
     * began; startMillis is 0 before the first tap.
     */
    public int count = 0;
    public long startMillis = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection and binding must both run before mPresenter or any view field is used below,
        // because the @BindView fields stay null until ButterKnife.bind runs.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Both fields get the default typeface and a 16sp size so the password field looks the
        // same as the email field.
        mPasswordEditText.setTypeface(Typeface.DEFAULT);
        mPasswordEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        mEmailEditText.setTypeface(Typeface.DEFAULT);
        mEmailEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        mPresenter.onAttach(LoginActivity.this);
        mEmailEditText.addTextChangedListener(LoginActivity.this);
        mEmailEditText.setOnFocusChangeListener(this);
        mPasswordEditText.addTextChangedListener(LoginActivity.this);
        mPasswordEditText.setOnEditorActionListener(this);

        // Sign-in starts disabled; checkValidLogin enables it once the presenter accepts the
        // input.
        mButtonSignIn.setEnabled(false);
        mPasswordVisibility.setActivated(false);
        mEmailClear.setActivated(false);

        // The listener runs on every global layout pass, so the margins are re-evaluated each time
        // the keyboard opens or closes.
        Objects.requireNonNull(mContentView).getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    mContentView.getWindowVisibleDisplayFrame(r);

                    int screenHeight = mContentView.getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // If keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;
                    // 0.15 ratio is perhaps enough to determine keypad height.
                    ConstraintLayout.LayoutParams welcomeParams = (ConstraintLayout.LayoutParams) Objects.requireNonNull(mWelcomeMessage).getLayoutParams();
                    ConstraintLayout.LayoutParams emailParams = (ConstraintLayout.LayoutParams) Objects.requireNonNull(mEmailContainer).getLayoutParams();
                    // Example: screenHeight 2000 px and r.bottom 1200 give keypadHeight 800, which
                    // is above the 300 px threshold, so the keyboard counts as shown; with
                    // r.bottom at 1900 the difference of 100 stays below it.
                    if (keypadHeight > screenHeight * 0.15) {
                        // Converted with the screen density, e.g. 32dp at density 2.0 gives 64 px;
                        // the int cast drops any fraction.
                        float logoMargin = convertDpToPx(this, 32);
                        float buttonMargin = convertDpToPx(this, 30);
                        welcomeParams.setMargins(0, (int) logoMargin,0,0);
                        emailParams.setMargins(0, (int) logoMargin,0,0);
                        setLoginButtonMargin(R.dimen.login_button_small_margin);
                        // Asks the scrolling parents to bring the whole sign-in button into view
                        // above the keyboard.
                        mButtonSignIn.requestRectangleOnScreen(new Rect(0, 0, Objects.requireNonNull(mButtonSignIn).getWidth(), mButtonSignIn.getHeight()));
                    } else {
                        // Keyboard hidden: the larger top margins and the large button margin are
                        // restored.
                        float topEmailMargin = convertDpToPx(this, 48);
                        float topWelcomeMessageMargin = convertDpToPx(this, 52);
                        emailParams.setMargins(0, (int) topEmailMargin, 0, 0);
                        welcomeParams.setMargins(0, (int) topWelcomeMessageMargin, 0, 0);
                        setLoginButtonMargin(R.dimen.login_button_large_margin);
                    }
                });
        // After 1.5 s the email field takes focus and the keyboard opens; the null check covers
        // the field having been cleared by unbinding before the delay ends.
        new Handler().postDelayed(() -> {
            if (mEmailEditText != null) {
                mEmailEditText.requestFocus();
                showKeyboard();
            }
        }, 1500);

        Objects.requireNonNull(mLogoImage).setOnClickListener(v -> {
            // A tap within 3000 ms of the window start adds to count; any other tap restarts the
            // window at count 1. Example: taps at 0, 500, 1000, 1500 and 2000 ms reach 5 and open
            // the dialog, while a tap at 3500 ms resets to 1. The window is measured from the
            // first tap, not the last.
            long mills = System.currentTimeMillis();
            if (startMillis != 0 && (mills - startMillis <= 3000)) {
                count++;
            } else {
                count = 1;
                startMillis = mills;
            }
            // Only an exact count of 5 opens the dialog; a sixth or seventh tap in the same window
            // does not open it again.
            if (count == 5) {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                // Setting the view of the alert dialog
                LayoutInflater inflater = getLayoutInflater();
                final View alertLayout = inflater.inflate(R.layout.custom_dialog, null);
                final EditText text = alertLayout.findViewById(R.id.baseUrl);
                final Button btnSubmit = alertLayout.findViewById(R.id.buttonSubmit);
                final Button btnCancel = alertLayout.findViewById(R.id.buttonCancel);
                final Button btnReset = alertLayout.findViewById(R.id.buttonReset);

                text.setTextColor(getResources().getColor(R.color.black, null));
                // The field is prefilled with the presenter's current base URL.
                text.setText(mPresenter.getBaseUrl());

                btnCancel.setOnClickListener(v1 -> alertDialog.dismiss());

                btnSubmit.setOnClickListener(v12 -> {
                    String baseUrl = text.getText().toString();
                    // The typed text goes to the presenter as-is, with no trimming or checking
                    // here.
                    mPresenter.setBaseUrl(baseUrl);
                    alertDialog.dismiss();
                });
                btnReset.setOnClickListener(v13 -> {
                    // Reset stores the fixed default URL rather than the typed text.
                    mPresenter.setBaseUrl("https://api.example/api");
                    alertDialog.dismiss();

                });
                alertDialog.setView(alertLayout);
                // Touches outside do not close the dialog, so the buttons are the intended way
                // out.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the activity is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told on every resume, not only the first.
        mPresenter.onVisible();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then signUp hides the keyboard and reports a close
        // to the presenter.
        super.onBackPressed();
        signUp();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done is reported as handled (true) even when the presenter rejects the input, so login
        // is simply skipped; any other action returns false and gets the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (mPresenter.isLoginInputValid(mEmailEditText.getText(), mPasswordEditText.getText())) {
                logIn();
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to either field re-checks the clear button and the sign-in button.
        checkValidLogin();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus matters here because the clear button is active only while the email field has
        // focus.
        checkValidLogin();
    }

    @OnClick(R.id.btn_login)
    public void onServerLoginClick() {
        // The button is disabled while the request starts, which blocks repeat taps, and is
        // re-enabled after 1 s whatever the result.
        if (mButtonSignIn != null) {
            mButtonSignIn.setEnabled(false);
            mButtonSignIn.setActivated(false);
        }
        logIn();

        new Handler().postDelayed(() -> {
            try {
                if (mButtonSignIn != null) {
                    mButtonSignIn.setEnabled(true);
                    mButtonSignIn.setActivated(true);
                }
            } catch (Exception e) {
                Timber.e(e, "LoginActivity onServerLoginClick exception log");
            }
        }, 1000);

    }

    @OnClick(R.id.close_btn)
    public void onCloseBtnClick() {
        signUp();
    }

    @Override
    public void showAlertDialog() {
        try {
            // The message links are made clickable after show(), because the dialog's message view
            // is only available once it is shown.
            final AlertDialog alertDialog1 = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme)
                    .setTitle(R.string.invalid_credentials)
                    .setPositiveButton(android.R.string.ok, null)
                    .setMessage(R.string.invalid_credentials_message_contact_support)
                    .create();

            alertDialog1.show();
            TextView textView = alertDialog1.findViewById(android.R.id.message);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so back does not
        // return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // After a 1 s delay, MainActivity starts, this screen finishes and the loading indicator
        // is hidden.
        new Handler().postDelayed(() -> {
            try {
                startActivity(intent);
                LoginActivity.this.finish();
                LoginActivity.this.hideLoading();
            } catch (Exception e) {
                Timber.e(e, "LoginActivity openMainActivity exception log");
            }
        }, 1000);

    }

    @Override
    public void openSignUpActivity() {
        // The transition is set before finish so that the slide-down animation applies to this
        // close.
        overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);
        LoginActivity.this.finish();
    }

    @OnClick(R.id.password_visibility)
    void onPasswordVisibilityClick() {
        // The password counts as visible only when the input type is exactly VISIBLE_PASSWORD plus
        // CLASS_TEXT; any other type counts as hidden.
        boolean passwordIsVisible = mPasswordEditText.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

        // The icon's activated state shows the state after the toggle.
        mPasswordVisibility.setActivated(!passwordIsVisible);

        if (passwordIsVisible) {
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can change the font, so the typeface and size are set again and
        // the cursor is moved back to the end of the text.
        mPasswordEditText.setTypeface(Typeface.DEFAULT);
        mPasswordEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mPasswordEditText.setSelection(mPasswordEditText.length());
    }

    @OnClick(R.id.email_clear)
    void onEmailClear() {
        // The button is activated only when the email is non-empty and focused, as set in
        // checkValidLogin, so other taps do nothing.
        if (mEmailClear.isActivated()) {
            mEmailEditText.setText("");
        }
    }

    public static Intent getStartIntent(Context context) {
        return new AtomicReference<>(new Intent(context, LoginActivity.class)).get();
    }

    private void checkValidLogin() {
        // The clear button is active only for a non-empty email field that has focus; the
        // presenter alone decides whether sign-in is enabled.
        mEmailClear.setActivated(mEmailEditText.getText() != null && mEmailEditText.getText().length() > 0 && mEmailEditText.hasFocus());
        mButtonSignIn.setEnabled(mPresenter.isLoginInputValid(mEmailEditText.getText(), mPasswordEditText.getText()));
    }

    private void logIn() {
        // The email is trimmed but the password is sent untrimmed, so any spaces in a password are
        // kept.
        mPresenter.onServerLoginClick(mEmailEditText.getText().toString().trim(), mPasswordEditText.getText().toString());
    }

    private void signUp() {
        // The keyboard is hidden before the presenter handles the close.
        hideKeyboard();
        mPresenter.onCloseButtonClick();
    }

    public float convertDpToPx(@NonNull Context context, float dp) {
        // dp times density, e.g. 48dp at density 3.0 gives 144 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private void setLoginButtonMargin(int dimenId) {
        RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) mButtonSignIn.getLayoutParams();
        int buttonMargin = getResources().getDimensionPixelOffset(dimenId);
        // setLayoutParams requests a new layout, which fires the global layout listener again, so
        // it is called only when the margin actually changes.
        if (buttonParams.topMargin != buttonMargin) {
            buttonParams.topMargin = buttonMargin;
            mButtonSignIn.setLayoutParams(buttonParams);
        }
    }
}
