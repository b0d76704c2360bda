/*
 * Binds the fragment's view fields from the inflated layout and wires the book and back buttons,
 * and unbind reverses all of it. The five detail views are optional and may stay null. Both
 * buttons are required, and the lookup fails if either one is absent. The book button calls the
 * presenter's executeRoomAction. The back button reads the booked flag from shared preferences to
 * choose between restarting the main activity and popping the fragment back stack.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.main.MainActivity;

public class SingleRoomFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so a second unbind can be detected, while bookButtonView and
     * backButtonView keep the button views so their listeners can be removed later.
     */
    public SingleRoomFragment target;

    public View bookButtonView;
    public View backButtonView;

    @UiThread
    public SingleRoomFragment_ViewBinding(final SingleRoomFragment target, View source) {
        this.target = target;

        target.roomImage = Utils.findOptionalViewAsType(
                source,
                R.id.roomImage,
                "field 'roomImage'",
                ImageView.class
        );
        target.roomName = Utils.findOptionalViewAsType(
                source,
                R.id.roomName,
                "field 'roomName'",
                TextView.class
        );
        target.roomFloor = Utils.findOptionalViewAsType(
                source,
                R.id.roomFloor,
                "field 'roomFloor'",
                TextView.class
        );
        target.roomCapacity = Utils.findOptionalViewAsType(
                source,
                R.id.roomCapacity,
                "field 'roomCapacity'",
                TextView.class
        );
        target.roomAmenities = Utils.findOptionalViewAsType(
                source,
                R.id.roomAmenities,
                "field 'roomAmenities'",
                TextView.class
        );
        View view;
        // The description string only appears in the error raised when the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.bookButton, "method 'onBookNowClick'");
        target.bookButton = Utils.castView(
                view,
                R.id.bookButton,
                "field 'bookButton'",
                Button.class
        );
        bookButtonView = view;
        // The debouncing listener ignores clicks that come in before an earlier click has finished
        // being handled, so a quick double tap runs executeRoomAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.presenter.executeRoomAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onNavBackClick'");
        target.backButton = Utils.castView(
                view,
                R.id.backButton,
                "field 'backButton'",
                ImageButton.class
        );
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A booked room returns to the main screen; otherwise go back in the fragment stack
                if (AppPreferencesHelper.getInstance().getIsRoomBooked()) {
                    try {
                        // The main activity is started before the current activity finishes, and
                        // the zero animation ids switch screens without a transition. Any
                        // exception is only printed.
                        target.startActivity(MainActivity.getStartIntent(target.getContext()));
                        if (target.getActivity() != null) {
                            target.getActivity().finish();
                            target.getActivity().overridePendingTransition(0, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (target.getFragmentManager() != null) {
                    // Pops the top back-stack entry at once instead of queueing the change, and
                    // does nothing when the back stack is empty.
                    target.getFragmentManager().popBackStackImmediate();
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SingleRoomFragment target = this.target;
        // The target is taken and cleared at the start, so a second unbind throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomImage = null;
        target.roomName = null;
        target.roomFloor = null;
        target.roomCapacity = null;
        target.roomAmenities = null;
        target.bookButton = null;
        target.backButton = null;

        // Removing the click listeners drops their references to the fragment along with the
        // stored button views.
        bookButtonView.setOnClickListener(null);
        bookButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
