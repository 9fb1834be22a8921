/*
 * Callbacks for the purchase history screen: the history request reports its list or an error term
 * key, and adapter rows report which purchase was tapped.
 */
package com.dravitro.cfpachuca.fragments.experience.purchasehistory;

import com.dravitro.cfpachuca.fragments.experience.model.Purchase;
import com.dravitro.cfpachuca.fragments.experience.model.PurchaseItems;

public interface PurchaseHistoryInterface {
    void onPurchaseHistoryReceived(PurchaseItems purchaseItems);

    void onPurchaseHistoryError(String error);

    void onPurchaseClicked(Purchase purchase);
}
