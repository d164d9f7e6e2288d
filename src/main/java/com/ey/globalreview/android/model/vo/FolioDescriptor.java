package com.ey.globalreview.android.model.vo;

/**
 * What is known of a folio from outside the library, applied with Folio.updateWith. A null field
 * leaves the folio's value as it is.
 */
public class FolioDescriptor {
    public String id;
    public String productId;
    public String title;
    public String entitlementType;
    public String subscriberId;
    public String subscriberType;
}
