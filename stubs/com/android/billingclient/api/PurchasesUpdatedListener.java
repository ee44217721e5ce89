// Stand-in for Google Play Billing: hears the end of a purchase flow (the stand-in never ends one).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
