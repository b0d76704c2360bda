/*
 * Runs the profile edit form and its photo change. onCreateView injects the fragment, binds the
 * views and attaches the presenter, all only when an activity component exists. setUp asks the
 * presenter for the profile, loads the stored photo URL with Glide, and ties each clear button's
 * activated state to its field. A new photo comes from the camera or the library through
 * onActivityResult. It is decoded to a Bitmap, written to the cache directory, recorded in
 * AppPreferencesHelper and shown at once. The presenter is attached in onCreateView and detached
 * in onDestroyView.
 */
package com.solteren.workplace.ui.profile.update;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BaseFragment;
import com.solteren.workplace.utils.AppConstants;
import com.solteren.workplace.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Edit form for the user's first and last name and mobile number, plus the profile photo, which is
 * taken with the camera or chosen from the library and kept as a JPEG file whose path the
 * presenter uploads on save.
 */
public class UpdateProfileFragment extends BaseFragment implements UpdateProfileMvpView {

    /**
     * Key passed to the host's onFragmentDetached in close().
     */
    public static final String TAG = "UpdateProfileFragment";

    /**
     * Request code for the camera; onActivityResult tells the two sources apart by comparing
     * against these two values.
     */
    public static final int REQUEST_TAKE_PHOTO = 301;

    public static final int REQUEST_CHOOSE_PHOTO = 302;

    /**
     * Set through component.inject in onCreateView, then attached there and detached in
     * onDestroyView.
     */
    @Inject
    public UpdateProfileMvpPresenter<UpdateProfileMvpView> mPresenter;

    @Inject
    public AnalyticsService analyticsService;

    @BindView(R.id.edit_first_name) @Nullable public EditText mFirstName;
    @BindView(R.id.edit_last_name) @Nullable public EditText mLastName;
    @BindView(R.id.scroll_layout) @Nullable public NestedScrollView mScrollView;
    @BindView(R.id.full_email) @Nullable public TextView mEmail;
    @BindView(R.id.edit_mobile_number) @Nullable public EditText mMobileNumber;
    @BindView(R.id.profile_save_button) public TextView mProfileSaveButton;
    @BindView(R.id.change_photo) public TextView mChangePhotoButton;
    @BindView(R.id.profile_pic) @Nullable public CircularImageView mProfilePic;
    @BindView(R.id.last_name_clear) public ImageButton mLastNameClear;
    @BindView(R.id.first_name_clear) public ImageButton mFirstNameClear;
    @BindView(R.id.mobile_number_clear) public ImageButton mMobileNumberClear;

    /**
     * The arguments bundle is empty; the form takes all its data from the presenter and
     * preferences.
     */
    public static UpdateProfileFragment newInstance() {
        Bundle args = new Bundle();
        UpdateProfileFragment fragment = new UpdateProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_update_profile, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component, no field is injected or bound and the presenter is not attached.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            // Attaching after inject, because the presenter field is null until then.
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    public void setUp(View view) {
        // The field values reach the form through this view's display* methods.
        mPresenter.loadingProfileInfo();
        // A null URL leaves the image view as the layout set it.
        displayPhoto(AppPreferencesHelper.getInstance().getCurrentUserProfilePicUrl());
        // A clear button works only while activated, i.e. while its field holds text.
        watchClear(mFirstName, mFirstNameClear);
        watchClear(mLastName, mLastNameClear);
        watchClear(mMobileNumber, mMobileNumberClear);
    }

    /**
     * Sets the button's state from the field's current text, then keeps it in step on every edit.
     * For example, an empty field leaves the button inactive, and typing one character activates
     * it. Each call adds one more listener, so this is meant to run once per field.
     */
    private void watchClear(EditText field, ImageButton clear) {
        clear.setActivated(field.length() > 0);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the final text, so setText from the display* methods also
                // updates the button.
                clear.setActivated(s.length() > 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onVisible();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super so the presenter drops this view before the base class tears the
        // view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Offers the two photo sources named in AppConstants.
     */
    public void onChangePhoto() {
        // The list order matters: index 0 is the camera, and every other index is treated as the
        // library.
        String[] options = {AppConstants.TAKE_A_PHOTO, AppConstants.CHOOSE_FROM_LIBRARY};
        new AlertDialog.Builder(requireContext(), R.style.WorkplaceDialogTheme)
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail in
                        // the "data" extra, which onActivityResult reads.
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
                    } else {
                        // ACTION_PICK on the external images collection returns a content URI in
                        // the result's getData().
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CHOOSE_PHOTO);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no Intent, leaves the current photo unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // An unknown request code, or a result missing its extras or URI, leaves bitmap null, so
        // nothing is saved.
        if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && data.getData() != null) {
            bitmap = readBitmap(data.getData());
        }
        if (bitmap != null) {
            savePhoto(bitmap);
        }
    }

    @Nullable
    private Bitmap readBitmap(Uri uri) {
        // try-with-resources closes the stream. FileNotFoundException from openInputStream is an
        // IOException, so it also yields null.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Timber.e(e, "reading the chosen photo failed");
            return null;
        }
    }

    /**
     * Writes the photo as a JPEG file and stores its path, which the presenter uploads on save.
     */
    private void savePhoto(Bitmap bitmap) {
        // The timestamp gives each save its own file name. Locale.US keeps the formatted digits
        // ASCII on any device.
        String stamp = new SimpleDateFormat(AppConstants.TIMESTAMP_FORMAT, Locale.US).format(new Date());
        // The cache directory is private to the app, and the system may remove its files when
        // space runs low.
        File file = new File(requireContext().getCacheDir(), "profile_" + stamp + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. The boolean result of compress is not checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.e(e, "saving the profile photo failed");
            // On a write failure, the stored path and the preview stay as they were.
            return;
        }
        // The path is stored only after the stream closed without error.
        AppPreferencesHelper.getInstance().setPhotoFile(file.getAbsolutePath());
        if (mProfilePic != null) {
            // The preview uses the in-memory bitmap instead of reading the file back.
            mProfilePic.setImageBitmap(bitmap);
        }
    }

    private void displayPhoto(String url) {
        if (url != null && mProfilePic != null) {
            // With disk cache off and memory cache skipped, each call fetches the URL afresh, so a
            // replaced photo at the same URL shows up.
            Glide.with(this).load(url)
                    .asBitmap()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(mProfilePic);
        }
    }

    @Override
    public void displayFirstName(String firstName) {
        // setText fires the TextWatcher, so the clear button activates when a non-empty name
        // arrives.
        mFirstName.setText(firstName);
    }

    @Override
    public void displayLastName(String lastName) {
        mLastName.setText(lastName);
    }

    @Override
    public void displayEmail(String email) {
        mEmail.setText(email);
    }

    @Override
    public void displayMobileNumber(String mobileNumber) {
        mMobileNumber.setText(mobileNumber);
    }

    @Override
    public void popback() {
        navigateBack();
    }

    @Override
    public void close() {
        // No host activity when detached, in which case nothing is notified.
        if (getBaseActivity() != null) {
            getBaseActivity().onFragmentDetached(TAG);
        }
    }

    @Override
    public boolean isValidPhoneNumber(String phoneNumberText) {
        // Validity is decided by CommonUtils with the current context. The context is required, so
        // this throws if the fragment is not attached.
        return CommonUtils.INSTANCE.isValidPhoneNumber(requireContext(), phoneNumberText);
    }
}
