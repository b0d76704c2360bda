/*
 * Shows guest rows in a RecyclerView and lets the user search them, delete them or open them for
 * editing. Two lists are kept: original holds every guest, and fitems holds the rows currently
 * shown. Each filter pass searches original and replaces fitems with its result. Delete and edit
 * controls appear only when the context is an UpdateVisitorActivity, whose confirm dialog and
 * startActivityForResult they use. A confirmed delete removes the guest from the database and both
 * lists, reports the new count, calls the Callback and sends a broadcast.
 */
package com.solteren.workplace.ui.registervisitor.updateguests;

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
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.OnDataChangeListener;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * The type UpdateVisitorAdapter class
 * This adapter class displays list of visitors alongwith thier names and numbers
 */
public class UpdateVisitorAdapter
        extends RecyclerView.Adapter<BaseViewHolder>
        implements Filterable {

    public Context context;
    /**
     * The rows currently shown. publishResults replaces this list wholesale, so it may not be the
     * list built in the constructor.
     */
    public ArrayList<UpdateVisitorItem> fitems;
    /**
     * The full guest list that every filter pass starts from. It changes only through add and a
     * confirmed delete.
     */
    public ArrayList<UpdateVisitorItem> original;
    /**
     * Created on the first getFilter call and reused after that.
     */
    public Filter filter;

    public OnDataChangeListener dataChangeListener;

    /**
     * Notified after each confirmed delete. The delete handler calls it without a null check, so
     * setCallback must run before a delete can be confirmed.
     */
    public Callback mCallback;

    /**
     * Instantiates a new Updated visitor adapter
     */
    public UpdateVisitorAdapter(Context context, @NonNull ArrayList<UpdateVisitorItem> updateVisitorItems,
                                OnDataChangeListener dataChangeListener) {
        // Both lists are new lists holding the same item objects. Deleting or filtering here
        // leaves the caller's list alone, and original and fitems can differ while a filter is
        // active.
        this.original = new ArrayList<>();
        this.original.addAll(updateVisitorItems);

        this.fitems = new ArrayList<>();
        this.fitems.addAll(updateVisitorItems);

        this.context = context;
        this.dataChangeListener = dataChangeListener;
    }

    public void setOnDataChangeListener( OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setCallback(Callback callback) {
        Timber.d("event list main adapter callback");
        mCallback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The index points into the filtered list, so the same index can name a different guest once a
     * filter is applied.
     */
    public UpdateVisitorItem getItem(int index) {
        return fitems.get(index);
    }

    @Override
    public int getItemCount() {
        if (fitems == null)
            return 0;
        else return fitems.size();
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_guest_main; viewType is not used.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_guest_main, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder having made every holder. Any exception during
        // binding is logged, and the row keeps whatever it showed before.
        try {
            ((ItemViewHolder) holder).bind(position);
        } catch (Exception e) {
            Timber.e(e, "onBindViewHolder ItemViewHolder exception log");
        }
    }

    /**
     * Appends to both lists, so the new guest shows even while a filter is active, whether or not
     * it matches the query.
     */
    public void add(UpdateVisitorItem object) {
        fitems.add(object);
        original.add(object);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new UpdateVisitorAdapter.ItemsFilter();
        }
        return filter;
    }

    /**
     * The type ItemViewHolder
     * View holder pattern creates a view holder object which contains information about a particular view of users
     */
    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.firstName)
        @Nullable public TextView firstName;

        @BindView(R.id.lastName)
        @Nullable public TextView lastName;

        @BindView(R.id.email)
        @Nullable public TextView email;

        @BindView(R.id.name_container)
        @Nullable public RelativeLayout mNameContainer;

        @BindView(R.id.phoneNumber)
        @Nullable public TextView phoneNumber;

        @BindView(R.id.item_delete_guest)
        @Nullable public TextView clearButton;

        @BindView(R.id.edit_guest_icon)
        @Nullable public ImageView editGuestIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. Views missing
            // from the layout stay null.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindContent(){}

        /**
         * this method is used to set the default values into fields
         *
         * @param position
         */
        public void bind(int position) {

            // position indexes fitems, the filtered rows, not original.
            final UpdateVisitorItem visitorItem = fitems.get(position);

            if (visitorItem != null) {
                firstName.setText(visitorItem.firstName);
                lastName.setText(visitorItem.lastName);
                this.email.setText(visitorItem.email);
                phoneNumber.setText(visitorItem.phoneNumber);

                // Rows with an email get a 60dp name container with an 8dp bottom margin. Rows
                // without one hide the email and use a 50dp container with a 15dp top margin,
                // centred vertically. New LayoutParams are built on each bind, so a recycled row
                // does not keep the other case's margins or rule.
                if (this.email != null && !this.email.getText().equals("")) {
                    this.email.setVisibility(View.VISIBLE);
                    //set layout height from dp to px
                    RelativeLayout.LayoutParams nameContainerParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,(int)UIUtil.convertDpToPx(itemView.getContext(),60));
                    nameContainerParams.bottomMargin = (int)UIUtil.convertDpToPx(itemView.getContext(),8);
                    mNameContainer.setLayoutParams(nameContainerParams);
                } else {
                    this.email.setVisibility(View.GONE);
                    //set layout height from dp to px
                    RelativeLayout.LayoutParams nameContainerParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,(int)UIUtil.convertDpToPx(itemView.getContext(),50));
                    nameContainerParams.topMargin = (int)UIUtil.convertDpToPx(itemView.getContext(),15);
                    nameContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mNameContainer.setLayoutParams(nameContainerParams);
                }

                // Only an UpdateVisitorActivity host offers delete and edit. Any other host gets a
                // read-only row with both controls hidden.
                if (context instanceof UpdateVisitorActivity) {
                    clearButton.setVisibility(View.VISIBLE);
                    editGuestIcon.setVisibility(View.VISIBLE);

                    // The listener keeps position as it was at bind time. The handlers below look
                    // the guest up in fitems by that index when the user clicks.
                    clearButton.setOnClickListener(v -> {

                        final DialogInterface.OnClickListener doNothingOnNoDialog = (dialog, which)
                                -> dialog.dismiss();

                        // Runs only when the user confirms with the yes button.
                        final DialogInterface.OnClickListener performDelete = (dialog, which) -> {
                            final UpdateVisitorItem item = fitems.get(position);
                            // Removes the guest through two DBUtils calls, then deletes its
                            // ActiveAndroid row by id. Only the second DBUtils call has its
                            // failure caught. An exception from the first ends the handler before
                            // either list changes.
                            DBUtils.updatedDeleteOne(item);

                            try {
                                DBUtils.updatedDeleteVisitor(item);
                            } catch (Exception e) {
                                Timber.e(e,"DBUtils deletevisitor exception log");
                            }

                            Model.delete(UpdateVisitorItem.class, item.getId());

                            // Removing the guest from original too stops a later filter pass from
                            // bringing it back.
                            fitems.remove(item);
                            original.remove(item);
                            notifyDataSetChanged();
                            fitems.remove(item);
                            UpdateVisitorAdapter.this.notifyDataSetChanged();

                            // getItemCount is the shown count after removal, so three shown guests
                            // report 2.
                            if (dataChangeListener != null) {
                                dataChangeListener.onDataChanged(getItemCount());
                            }
                            mCallback.onItemDeleted();
                            // The "data_action" broadcast tells other receivers that the guest
                            // list changed.
                            final Intent intentData = new Intent("data_action");
                            // when confirm Deleted  notify other activity , notification
                            context.sendBroadcast(intentData);
                            // The names come from visitorItem, captured at bind time, not from
                            // item, which is looked up at click time.
                            Toast.makeText(context,
                                    context.getString(R.string.visitor_deleted, visitorItem.firstName, visitorItem.lastName),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        };

                        ((UpdateVisitorActivity) context).showDialog(R.string.alert_confirm_delete,
                                R.string.alert_are_you_sure,
                                R.string.yes, performDelete,
                                R.string.no, doNothingOnNoDialog,
                                null);
                    });

                    // Tapping the row opens AddGuestActivity with this guest's details and index,
                    // under request code 202.
                    itemView.setOnClickListener(v -> {
                            final Intent intent = new Intent(context, AddGuestActivity.class);
                            intent.putExtra("firstName", fitems.get(position).firstName);
                            intent.putExtra("lastName", fitems.get(position).lastName);
                            intent.putExtra("email", fitems.get(position).email);
                            intent.putExtra("phoneNumber", fitems.get(position).phoneNumber);
                            // This is the index in fitems, which matches original only when no
                            // filter is active.
                            intent.putExtra("position", position);
                        ((UpdateVisitorActivity) context).startActivityForResult(intent, 202);
                    });
                } else {
                    clearButton.setVisibility(View.GONE);
                    editGuestIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * inner class ItemsFilter is used for filter implementation
     */
    public class ItemsFilter extends Filter {
        @Override
        @NonNull
        public FilterResults performFiltering(@NonNull CharSequence constraint) {
            FilterResults result = new FilterResults();
            // Matching ignores case because both the query and the fields are lower-cased. For
            // example, "ANN" becomes "ann" and matches the last name "Hannon".
            String filterString = constraint.toString().toLowerCase();

            // An empty query returns a copy of every guest, which restores the full list.
            if (filterString.length() == 0) {
                ArrayList<UpdateVisitorItem> list = new ArrayList<>(original);
                result.values = list;
                result.count = list.size();
            } else {
                // The loop reads a copy of original. performFiltering runs on the filter's worker
                // thread while add and delete change original on the UI thread.
                final ArrayList<UpdateVisitorItem> list = new ArrayList<>(original);
                final ArrayList<UpdateVisitorItem> nlist = new ArrayList<>();
                int count = list.size();

                for (int i = 0; i < count; i++) {
                    final UpdateVisitorItem updateVisitorItem = list.get(i);
                    String firstName = updateVisitorItem.firstName.toLowerCase();
                    String lastName = updateVisitorItem.lastName.toLowerCase();
                    String email = updateVisitorItem.email.toLowerCase();

                    // A guest is kept when the query appears anywhere in the first name, last name
                    // or email. Phone numbers are not searched.
                    if (firstName.contains(filterString) ||
                            lastName.contains(filterString) ||
                            email.contains(filterString)) {
                        nlist.add(updateVisitorItem);
                    }
                }
                result.values = nlist;
                result.count = nlist.size();
            }
            return result;
        }

        @Override
        public void publishResults(CharSequence constraint, @NonNull FilterResults results) {
            // Runs on the UI thread. After this, add and delete work on the new result list.
            fitems = (ArrayList<UpdateVisitorItem>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host to react after a guest is deleted.
     */
    public interface Callback {
        void onItemDeleted();
    }

}
