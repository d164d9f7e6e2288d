package com.ey.globalreview.android.entitlement;

/**
 * Exception class that is thrown by the direct entitlement parser.
 *
 */
public class DirectEntitlementParserException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Parameterized constructor that initializes the exception with the original throwable.
     * @param throwable The original throwable.
     */
    public DirectEntitlementParserException(Throwable throwable)
    {
        super(throwable);
    }

}
