/*
 * Value object describing one entitlement as four nullable strings. toString, equals and hashCode
 * are all built from the same four fields, so two entitlements with equal fields are
 * interchangeable as set members or map keys.
 */
package com.ey.globalreview.android.entitlement;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Main entitlement class
 *
 *
 */
public class Entitlement {

    public String productId = null;
    public String type = null;
    public String subscriberId = null;
    public String subscriberType = null;

    public Entitlement() {
    }

    /**
     * Outputs the entitlement data members for logging.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("productId", productId)
                .add("type", type)
                .add("subscriberId", subscriberId)
                .add("subscriberType", subscriberType).toString();

    }

    @Override
    public int hashCode() {
        // Hashing exactly the fields that equals compares keeps equal objects in the same hash
        // bucket.
        return Objects.hashCode(productId, type, subscriberId, subscriberType);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;

        // Because the check uses instanceof, a null argument gives false and subclass instances
        // with matching fields compare equal.
        if (other instanceof Entitlement) {
            Entitlement that = (Entitlement) other;

            result = Objects.equal(this.productId, that.productId)
                    && Objects.equal(this.type, that.type)
                    && Objects.equal(this.subscriberId, that.subscriberId)
                    && Objects.equal(this.subscriberType, that.subscriberType);

        }
        return result;
    }
}
