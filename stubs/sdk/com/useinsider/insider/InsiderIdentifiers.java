// Stand-in for Insider's InsiderIdentifiers (user identifiers for login).
package com.useinsider.insider;

public class InsiderIdentifiers {
    String userId;

    public InsiderIdentifiers addUserID(String userId) {
        this.userId = userId;
        return this;
    }
}
