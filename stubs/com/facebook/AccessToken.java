// Stand-in for Facebook's access token: the account the login stand-in signed in, with the permissions granted.
package com.facebook;

import com.google.android.gms.common.StandInAccount;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken current;

    final StandInAccount account;
    private final Set<String> permissions;

    public AccessToken(StandInAccount account, Set<String> permissions) {
        this.account = account;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
    }

    /** The signed-in account's token, or null when none is signed in. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getUserId() {
        return account.getId();
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
