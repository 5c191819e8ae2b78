// Stand-in for Insider's InsiderUser: keeps the logged-in user id.
package com.useinsider.insider;

public class InsiderUser {
    private String userId;

    public void login(InsiderIdentifiers identifiers) {
        userId = identifiers.userId;
    }

    public void logout() {
        userId = null;
    }
}
