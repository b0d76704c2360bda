/*
 * Shows registered visitors in a RecyclerView, keeping the full set in original and the rows on
 * screen in fitems. Filtering reads from original and replaces fitems, and each row binds from
 * fitems. When the host is one of the two registration activities, a row offers delete and edit.
 * Delete asks for confirmation, then removes the visitor from storage and from both lists, reports
 * the new count to the listener and broadcasts "data_action". Edit opens AddGuestActivity for a
 * result with request code 202. A preference flag picks which host activity the context is cast
 * to.
 */
package com.solteren.workplace.ui.registervisitor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.OnDataChangeListener;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class RegisterVisitorAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    public Context context;
    /**
     * Rows currently displayed; a filter pass swaps in a new list object, so keep no outside
     * references to it.
     */
    public ArrayList<VisitorItem> fitems;
    /**
     * Full unfiltered set that every filter pass starts from.
     */
    public ArrayList<VisitorItem> original;
    public Filter filter;
    public OnDataChangeListener dataChangeListener;

    /**
     * Both lists are new ArrayLists, so removing from one changes neither the other nor the
     * caller's list.
     */
    public RegisterVisitorAdapter(Context context, @NonNull ArrayList<VisitorItem> items, OnDataChangeListener dataChangeListener) {
        this.original = new ArrayList<>();
        this.original.addAll(items);
        this.fitems = new ArrayList<>();
        this.fitems.addAll(items);
        this.context = context;
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Appending to both lists keeps the item after the next filter pass, and while a filter is
     * active it shows even if it does not match.
     */
    public void add(VisitorItem item) {
        fitems.add(item);
        original.add(item);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so every caller shares one filter.
        if (filter == null) {
            filter = new ItemsFilter();
        }
        return filter;
    }

    public VisitorItem getItem(int position) {
        return fitems.get(position);
    }

    @Override
    public int getItemCount() {
        if (fitems == null)
            return 0;
        return fitems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        // A failing bind is logged and not rethrown, so a recycled row may keep whatever the
        // previous bind left in it.
        try {
            ((ItemViewHolder) holder).onBindView(position);
        } catch (Exception e) {
            Timber.e(e, "onBindViewHolder ItemViewHolder exception log");
        }
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_guest_main, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends BaseViewHolder {

        /**
         * Every field here is nullable because the generated binding looks each view up
         * optionally.
         */
        @Nullable
        @BindView(R.id.firstName)
        public TextView firstName;
        @Nullable
        @BindView(R.id.lastName)
        public TextView lastName;
        @Nullable
        @BindView(R.id.email)
        public TextView email;
        @Nullable
        @BindView(R.id.phoneNumber)
        public TextView phoneNumber;
        @Nullable
        @BindView(R.id.name_container)
        public RelativeLayout mNameContainer;
        @Nullable
        @BindView(R.id.item_delete_guest)
        public TextView clearButton;
        @Nullable
        @BindView(R.id.edit_guest_icon)
        public ImageView editGuestIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields below through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Left empty; rows are bound through onBindView from the adapter.
         */
        @Override
        public void bindContent() {

        }

        public void onBindView(int position) {
            // position is captured here and reused by the edit click lambda below. If the list
            // shifts before a click, it acts on whatever item is now at that index.
            VisitorItem item = fitems.get(position);

            if (item != null) {
                firstName.setText(item.firstName);
                lastName.setText(item.lastName);
                email.setText(item.email);
                phoneNumber.setText(item.phoneNumber);
                // The layout depends on whether the email field shows text: with an email the name
                // container is 60dp high with an 8dp bottom margin; without one the email is
                // hidden and the container is 50dp high, 15dp from the top and centred vertically.
                if (email != null && !this.email.getText().equals("")) {
                    email.setVisibility(View.VISIBLE);
                    // Fresh params are built on every bind, so sizes from an earlier bind of a
                    // recycled row do not carry over.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (int) UIUtil.convertDpToPx(itemView.getContext(), 60));
                    layoutParams.bottomMargin = (int) UIUtil.convertDpToPx(itemView.getContext(), 8);
                    mNameContainer.setLayoutParams(layoutParams);
                } else {
                    email.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            (int) UIUtil.convertDpToPx(itemView.getContext(), 50));
                    layoutParams.topMargin = (int) UIUtil.convertDpToPx(itemView.getContext(), 15);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mNameContainer.setLayoutParams(layoutParams);
                }
                // Delete and edit controls appear only when the context is one of these two
                // activities; anywhere else both are hidden and no listeners are set.
                if (context instanceof MainRegisterGuestActivity || context instanceof RegisterVisitorActivity) {
                    clearButton.setVisibility(View.VISIBLE);
                    editGuestIcon.setVisibility(View.VISIBLE);

                    clearButton.setOnClickListener(view -> {
                        DialogInterface.OnClickListener yesListener = (dialog, which) -> {
                            // Uses the item bound to this row, so the item deleted is the one the
                            // user tapped even if the list changed before the user confirms.
                            VisitorItem visitorItem = item;
                            // Storage is cleared before the lists: the first call's failures
                            // propagate, the second's are only logged, and then the record is
                            // deleted by its id.
                            DBUtils.deleteOne(visitorItem);
                            try {
                                DBUtils.deleteVisitor(visitorItem);
                            } catch (Exception e) {
                                Timber.e(e, "DBUtils deletevisitor exception log");
                            }
                            VisitorItem.delete(VisitorItem.class, visitorItem.getId());
                            // Removing from original as well keeps the visitor from coming back on
                            // the next filter pass.
                            fitems.remove(visitorItem);
                            original.remove(visitorItem);
                            notifyDataSetChanged();


                            fitems.remove(visitorItem);
                            notifyDataSetChanged();
                            // The listener gets the rows still shown, for example 2 after deleting
                            // one of 3.
                            if (dataChangeListener != null) {
                                dataChangeListener.onDataChanged(getItemCount());
                            }
                            // A bare broadcast with action "data_action" and no extras, for
                            // receivers that refresh their own data.
                            Intent refresharrivals = new Intent("data_action");
                            context.sendBroadcast(refresharrivals);
                            // The toast names the item bound to this row, which is the one
                            // deleted.
                            Toast.makeText(context, context.getString(R.string.visitor_deleted, item.firstName, item.lastName), Toast.LENGTH_SHORT).show();

                        };
                        // Choosing no only closes the dialog and changes nothing.
                        DialogInterface.OnClickListener noListener = (dialog, which) -> {
                            dialog.dismiss();
                        };
                        // The host is chosen by the preference flag rather than by the context's
                        // type, so the context must be the activity this flag implies for the cast
                        // to succeed.
                        if (AppPreferencesHelper.getInstance().getRegisterGuestsEnabled()) {
                            ((MainRegisterGuestActivity) context).showDialog(R.string.alert_confirm_delete,
                                    R.string.alert_are_you_sure,
                                    R.string.yes,
                                    yesListener,
                                    R.string.no,
                                    noListener, null);
                        } else {
                            ((RegisterVisitorActivity) context).showDialog(R.string.alert_confirm_delete,
                                    R.string.alert_are_you_sure,
                                    R.string.yes,
                                    yesListener,
                                    R.string.no,
                                    noListener, null);
                        }

                    });
                    // Tapping the row sends its four text fields and its index as extras, and the
                    // host receives the outcome in onActivityResult under code 202.
                    itemView.setOnClickListener(view -> {
                        Intent intent = new Intent(context, AddGuestActivity.class);
                        intent.putExtra("firstName", fitems.get(position).firstName);
                        intent.putExtra("lastName", fitems.get(position).lastName);
                        intent.putExtra("email", fitems.get(position).email);
                        intent.putExtra("phoneNumber", fitems.get(position).phoneNumber);
                        intent.putExtra("position", position);
                        if (AppPreferencesHelper.getInstance().getRegisterGuestsEnabled()) {
                            ((MainRegisterGuestActivity) context).startActivityForResult(intent, 202);
                        } else {
                            ((RegisterVisitorActivity) context).startActivityForResult(intent, 202);
                        }

                    });
                } else {
                    clearButton.setVisibility(View.GONE);
                    editGuestIcon.setVisibility(View.GONE);
                }

            }
        }
    }

    public class ItemsFilter extends Filter {

        @NonNull
        @Override
        public FilterResults performFiltering(@NonNull CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The constraint and every compared field are lowercased, so "an" matches "Anna" as
            // well as "Jordan".
            String filterString = constraint.toString().toLowerCase();
            // An empty constraint yields a copy of the full set, which undoes any earlier
            // filtering.
            if (filterString.length() == 0) {
                ArrayList<VisitorItem> list = new ArrayList<VisitorItem>(original);
                results.values = list;
                results.count = list.size();
            } else {
                // Works on a copy of original, so the loop reads a list that the adapter's own add
                // and remove calls do not change.
                ArrayList<VisitorItem> list = new ArrayList<VisitorItem>(original);
                ArrayList<VisitorItem> nlist = new ArrayList<>();
                int count = list.size();
                for (int iterator = 0; iterator < count; iterator++) {
                    VisitorItem filterableString = list.get(iterator);
                    String filterableStringName = filterableString.firstName.toLowerCase();
                    String filterableStringLastName = filterableString.lastName.toLowerCase();
                    String filterableStringEmail = filterableString.email.toLowerCase();

                    // An item matches when the text occurs anywhere in its first name, last name
                    // or email.
                    if (filterableStringName.contains(filterString) ||
                            (filterableStringLastName.contains(filterString)) ||
                            (filterableStringEmail.contains(filterString))) {
                        nlist.add(filterableString);
                    }
                }
                results.values = nlist;
                results.count = nlist.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, @NonNull FilterResults results) {
            // Replaces the displayed list with the filtered list as a whole, and later add and
            // delete calls work on this new list.
            fitems = (ArrayList<VisitorItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
