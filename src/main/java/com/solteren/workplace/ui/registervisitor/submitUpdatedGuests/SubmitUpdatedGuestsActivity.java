package com.solteren.workplace.ui.registervisitor.submitUpdatedGuests;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListAdapter;
import com.solteren.workplace.utils.DBUtils;

import java.util.ArrayList;

/**
 * Confirms an updated visit group, with the SubmitGuests presenter. UpdateVisitorActivity passes
 * the same extras as the register screen; UpdateGuestListActivity passes none, so only the title
 * and the guests show.
 */
public class SubmitUpdatedGuestsActivity extends SubmitGuestsActivity {

    /**
     * Overridden so that this picks the component's inject overload for this type instead of the
     * SubmitGuestsActivity one.
     */
    @Override
    public void injectInto(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public String getConfirmationTitle() {
        return getString(R.string.guests_updated_title);
    }

    /**
     * Lists the guests of the updated visit; the update screen empties their table when it closes.
     */
    @Override
    public void showGuests() {
        // Unlike the parent, this neither retains the list nor empties the table, so after a
        // rotation the table is read again.
        mGuestList.setAdapter(new UpdateGuestListAdapter(this, (ArrayList<UpdateVisitorItem>) DBUtils.updatedReadAll(), null));
    }
}
