package io.belsatra.sdk.android.bas.api.v2_0.request.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import io.belsatra.sdk.android.bas.api.v2_0.model.Role;
import io.belsatra.sdk.android.bas.api.v2_0.response.UserInfoResponse;

/**
 * Helpers for the single sync account and its periodic and on-demand syncs.
 */
public class SyncUtils
{
    // Constants
    // The authority for the sync adapter's content provider
    public static final String CONTENT_AUTHORITY = "io.belsatra.sdk.android.bas.stubbedprovider";

    // An account type, in the form of a domain name
    public static String ACCOUNT_TYPE = "";

    // How frequently to ask for a sync
    public static final long SYNC_INTERVAL_SEC = 60;

    public static boolean doesAccountHaveAnalyticsRole( Context context )
    {
        Account account = GenericAccountService.GetAccount(ACCOUNT_TYPE);
        AccountManager manager =  (AccountManager)context.getSystemService(Context.ACCOUNT_SERVICE);
        // getUserData returns null when the role was never stored, and parseBoolean(null) gives
        // false.
        String hasAnalytics = manager.getUserData( account, Role.ANALYTICS.toString() );

        return Boolean.parseBoolean( hasAnalytics );
    }

    /*
     * Set up the sync account and store whether the user has the analytics role.
     */
    public static void setUpAccount(Context context, UserInfoResponse userInfo)
    {
        Account account = GenericAccountService.GetAccount(ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

        /*
         * Add the account and account type, no password or user data.
         * If it was newly added, enable syncing for it.
         */
        if( accountManager.addAccountExplicitly(account, null, null) )
        {
            ContentResolver.setIsSyncable( account, CONTENT_AUTHORITY, 1 );
            ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);
            ContentResolver.addPeriodicSync( account, CONTENT_AUTHORITY,
                                            Bundle.EMPTY, SYNC_INTERVAL_SEC );
        }

        // Plant the analytics role info in the account
        if( userInfo == null ) return;
        // Stored as the string "true" or "false" because account user data holds only strings.
        accountManager.setUserData( account, Role.ANALYTICS.toString(), Boolean.toString(userInfo.getRoles().contains(Role.ANALYTICS)) );
    }

    /*
     * Allow a sync request to be started on demand
     */
    public static void triggerSync()
    {
        Account account = GenericAccountService.GetAccount(ACCOUNT_TYPE);
        Bundle settingsBundle = new Bundle();
        // A manual, expedited request runs right away instead of waiting for the periodic
        // schedule.
        settingsBundle.putBoolean( ContentResolver.SYNC_EXTRAS_MANUAL, true );
        settingsBundle.putBoolean( ContentResolver.SYNC_EXTRAS_EXPEDITED, true );
        ContentResolver.requestSync( account, CONTENT_AUTHORITY, settingsBundle );
    }
}
