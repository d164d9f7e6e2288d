package com.ey.globalreview.android.auth;

/**
 * The service a user signs in to.
 */
public interface AuthenticationProvider {

    /**
     * Forgets the signed-in user.
     */
    void logout();
}
