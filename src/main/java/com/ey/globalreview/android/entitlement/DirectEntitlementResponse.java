/*
 * Plain sign-in result holder; -1 and nulls mean the server response never supplied that field.
 */
package com.ey.globalreview.android.entitlement;

public class DirectEntitlementResponse {

    public int httpResponseCode;
    public String token;
    public String errorCode;

    public DirectEntitlementResponse(){
        this.httpResponseCode = -1;
        this.token = null;
        this.errorCode = null;
    }
}
