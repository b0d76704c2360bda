/*
 * Feeds a RecyclerView of guest rows from two lists: original holds every guest, and fitems holds
 * the rows currently shown. The filter rebuilds fitems from original by a case-insensitive text
 * match on first name, last name and email. Each row's controls depend on the hosting Context:
 * inside UpdateGuestListActivity a row can be deleted or edited, and inside SubmitGuestsActivity
 * its divider is hidden. A delete asks for confirmation, then removes the guest from storage and
 * from both lists, notifies the listener and the Callback, and broadcasts "data_action". Tapping a
 * row opens AddGuestActivity for a result, carrying the guest's details.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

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

import com.activeandroid.Model;
import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.OnDataChangeListener;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class UpdateGuestListAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    /**
     * Rows currently displayed. publishResults replaces this list as a whole, and every adapter
     * position indexes into it rather than into original.
     */
    public ArrayList<UpdateVisitorItem> fitems;
    public Context context;
    /**
     * Full unfiltered set. Each filter pass starts from a copy of it, so guests hidden by a query
     * return when the query is cleared.
     */
    public ArrayList<UpdateVisitorItem> original = new ArrayList<>();
    public OnDataChangeListener dataChangeListener;
    public UpdateGuestListAdapter.Callback mCallback;

    /**
     * Both lists are new ArrayLists filled from items, so removing from either one doesn't shrink
     * the caller's list.
     */
    public UpdateGuestListAdapter(Context context, @NonNull ArrayList<UpdateVisitorItem> items, OnDataChangeListener dateChangeListener) {
        original.addAll(items);
        this.fitems = new ArrayList<>();
        this.fitems.addAll(items);
        this.context = context;
        this.dataChangeListener = dateChangeListener;
    }


    /**
     * Appends to both lists whatever the current filter is, so a new guest is shown even if it
     * wouldn't match the active query.
     */
    public void add(UpdateVisitorItem newItem) {
        fitems.add(newItem);
        original.add(newItem);
        notifyDataSetChanged();
    }


    public Filter filter;

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every getFilter() call returns the same
        // instance.
        if (filter == null) {
            filter = new ItemsFilter();
        }
        return filter;
    }
    public UpdateVisitorItem getItem(int position) {
        return fitems.get(position);
    }


    @Override
    public int getItemCount() {
        return fitems == null ? 0 : fitems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type; onCreateViewHolder ignores viewType and always inflates
        // item_guest.
        return super.getItemViewType(position);
    }

    public void setCallback(UpdateGuestListAdapter.Callback callback) {
        Timber.d("event list main adapter callback");
        mCallback = callback;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        dataChangeListener = onDataChangeListener;
    }


    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        // An exception while binding is logged and swallowed, so one bad item doesn't crash the
        // list, but that row may keep partly stale content.
        try {
            ((ItemViewHolder) holder).bindData(position);
        } catch (Exception e) {
            Timber.e(e, "onBindViewHolder ItemViewHolder exception log");
        }
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row matching layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_guest, parent, false);
        BaseViewHolder holder = new UpdateGuestListAdapter.ItemViewHolder(view);
        return holder;
    }

    public class ItemsFilter extends Filter {
        @NonNull
        @Override
        public FilterResults performFiltering(@NonNull CharSequence constraint) {

            FilterResults results = new FilterResults();
            // The query and each field are both lowercased, which makes the match
            // case-insensitive. For example, "AN" becomes "an" and matches the first name "Anna"
            // or the last name "Logan".
            String s = constraint.toString().toLowerCase();
            if (s.length() == 0) {
                // An empty query yields a fresh copy of every guest rather than original itself,
                // so later removals from fitems leave original intact.
                ArrayList<UpdateVisitorItem> mList = new ArrayList<>(original);
                results.values = mList;
                results.count = mList.size();
            } else {
                ArrayList<UpdateVisitorItem> mList = new ArrayList<>(original);
                ArrayList<UpdateVisitorItem> mFilterList = new ArrayList<>();
                int count = mList.size();
                for (int i = 0; i < count; i++) {
                    UpdateVisitorItem gi = mList.get(i);
                    String fname = gi.firstName.toLowerCase();
                    String lname = gi.lastName.toLowerCase();
                    String email = gi.email.toLowerCase();
                    // This is a substring match on any of the three fields; the phone number is
                    // not searched.
                    if (fname.contains(s) || lname.contains(s) || email.contains(s)) {
                        mFilterList.add(gi);
                    }
                }
                results.values = mFilterList;
                results.count = mFilterList.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, @NonNull FilterResults results) {
            // Swaps in the result list and redraws every row.
            fitems = (ArrayList<UpdateVisitorItem>) results.values;
            notifyDataSetChanged();
        }
    }
    public class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.firstName)
        @Nullable
        public TextView firstName;

        @BindView(R.id.lastName)
        @Nullable
        public TextView lastName;

        @BindView(R.id.email)
        @Nullable
        public TextView email;

        @BindView(R.id.phoneNumber)
        @Nullable
        public TextView phoneNumber;

        @BindView(R.id.item_delete_guest)
        @Nullable
        public TextView clearButton;

        @BindView(R.id.edit_guest_icon)
        @Nullable
        public ImageView editGuestIcon;

        @BindView(R.id.item_divider)
        @Nullable
        public View dividerView;

        @BindView(R.id.name_container)
        @Nullable
        public RelativeLayout mNameContainer;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row. All of them are @Nullable, so an id absent
            // from the layout leaves its field null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent() {
        }

        public void bindData(int position) {
            UpdateVisitorItem parent = fitems.get(position);

            if (parent != null) {
                firstName.setText(parent.firstName);
                lastName.setText(parent.lastName);
                email.setText(parent.email);
                phoneNumber.setText(parent.phoneNumber);

                // The name container's layout depends on the email. With an email shown, it is
                // 60dp tall with an 8dp bottom margin. Without one, the email is hidden and the
                // container is 50dp tall, 15dp from the top and centred vertically. Sizes are
                // converted from dp to pixels for the current display.
                if (this.email != null && !this.email.getText().equals("")) {
                    this.email.setVisibility(View.VISIBLE);
                    final RelativeLayout.LayoutParams mParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) UIUtil.convertDpToPx(itemView.getContext(), 60));
                    mParams.bottomMargin = (int) UIUtil.convertDpToPx(itemView.getContext(), 8);
                    mNameContainer.setLayoutParams(mParams);
                } else {
                    this.email.setVisibility(View.GONE);
                    final RelativeLayout.LayoutParams mParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) UIUtil.convertDpToPx(itemView.getContext(), 50));
                    mParams.topMargin = (int) UIUtil.convertDpToPx(itemView.getContext(), 15);
                    mParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mNameContainer.setLayoutParams(mParams);
                }

                if (context instanceof SubmitGuestsActivity) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }

                // Delete and edit exist only when the host is UpdateGuestListActivity; the casts
                // to that activity below depend on this check.
                if (context instanceof UpdateGuestListActivity) {
                    clearButton.setVisibility(View.VISIBLE);
                    editGuestIcon.setVisibility(View.VISIBLE);
                    clearButton.setOnClickListener(v -> {
                        final DialogInterface.OnClickListener positiveClickListener = (dialog, which) -> {
                            UpdateVisitorItem updateVisitorItem = fitems.get(position);
                            // Storage is cleared first. A failure in the visitor delete is only
                            // logged, so the delete by id and the list updates still run.
                            DBUtils.updatedDeleteOne(updateVisitorItem);
                            try {
                                DBUtils.updatedDeleteVisitor(updateVisitorItem);
                            } catch (Exception e) {
                                Timber.e(e, "DBUtils deletevisitor exception log");
                            }
                            Model.delete(UpdateVisitorItem.class, updateVisitorItem.getId());
                            // The guest is dropped from both the displayed and the full list, so
                            // it stays gone after the filter changes.
                            fitems.remove(updateVisitorItem);
                            original.remove(updateVisitorItem);
                            notifyDataSetChanged();
                            fitems.remove(updateVisitorItem);
                            notifyDataSetChanged();
                            // The listener receives the new displayed row count. mCallback is
                            // called without a null check, so setCallback must run before any
                            // delete is confirmed.
                            if (dataChangeListener != null) {
                                dataChangeListener.onDataChanged(getItemCount());
                            }
                            mCallback.onItemDeleted();

                            // The "data_action" broadcast and a toast naming the deleted guest
                            // follow the callback.
                            Intent intent = new Intent("data_action");
                            context.sendBroadcast(intent);
                            Toast.makeText(context, context.getString(R.string.visitor_deleted, parent.firstName, parent.lastName), Toast.LENGTH_SHORT).show();
                        };
                        // Declining only dismisses the dialog and leaves storage and both lists
                        // untouched.
                        final DialogInterface.OnClickListener negativeClickListener = (dialog, which) -> dialog.dismiss();
                        ((UpdateGuestListActivity) context).showDialog(R.string.alert_confirm_delete, R.string.alert_are_you_sure, R.string.yes,
                                positiveClickListener, R.string.no, negativeClickListener, null);
                    });

                    // Sends this guest's name, email, phone number and its position in fitems
                    // under request code 202, so the activity's result handling can match the
                    // reply to this row.
                    itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(context, AddGuestActivity.class);
                        intent.putExtra("firstName", fitems.get(position).firstName);
                        intent.putExtra("lastName", fitems.get(position).lastName);
                        intent.putExtra("email", fitems.get(position).email);
                        intent.putExtra("phoneNumber", fitems.get(position).phoneNumber);
                        intent.putExtra("position", position);
                        ((UpdateGuestListActivity) context).startActivityForResult(intent, 202);
                    });
                } else {
                    clearButton.setVisibility(View.GONE);
                    editGuestIcon.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Called after each confirmed deletion, once the guest is already gone from storage and from
     * both lists.
     */
    public interface Callback {
        void onItemDeleted();
    }

}
