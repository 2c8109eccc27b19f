// Stand-in for the Doodle Mobile billing SDK: billing answers unpaid, so no purchase is ever
// handed to a consume listener and consumeAsync is never reached.
package com.doodlemobile.gamecenter.billing.util;

public class IabHelper {
    public interface OnConsumeFinishedListener {
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        throw new IllegalStateException("Billing is not set up: unpaid.");
    }
}
