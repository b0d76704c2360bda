package io.belsatra.sdk.android.bas.api.v2_0.request.sync;

import android.accounts.Account;

/**
 * The account the sync adapter runs under: one local account per account type (SyncUtils.ACCOUNT_TYPE).
 */
public class GenericAccountService {
    public static final String ACCOUNT_NAME = "Beco";

    /**
     * @param accountType the account type, in the form of a domain name
     * @return the SDK's one account of that type
     */
    public static Account GetAccount(String accountType) {
        // Every call builds an equal Account (same name and type). The Account constructor rejects
        // an empty type.
        return new Account(ACCOUNT_NAME, accountType);
    }
}
