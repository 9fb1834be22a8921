/*
 * Keeps the text of a wallet element as a string, empty when the element has no text.
 */
package com.qualania.network.onrequest;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The user's coin balance; the value is the text of the element.
 */
@Root(name = "wallet", strict = false)
public class WalletCoins {

    @Text(required = false)
    private String walletCoins = "";

    public String getWalletCoins() {
        return walletCoins;
    }
}
