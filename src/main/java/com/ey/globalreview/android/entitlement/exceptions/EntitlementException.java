package com.ey.globalreview.android.entitlement.exceptions;

/**
 * Thrown when the entitlements cannot be fetched or read.
 */
public class EntitlementException extends Exception {

    private static final long serialVersionUID = 1L;

    public EntitlementException(String message) {
        super(message);
    }

    public EntitlementException(Throwable throwable) {
        super(throwable);
    }
}
