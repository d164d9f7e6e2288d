package com.ey.globalreview.android.entitlement;

/**
 * Exception class that is thrown by the entitlement parser.
 *
 */
public class EntitlementParserException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Parameterized constructor that initializes the exception with the original throwable.
     * @param throwable The original throwable.
     */
    public EntitlementParserException(Throwable throwable)
    {
        super(throwable);
    }

}
