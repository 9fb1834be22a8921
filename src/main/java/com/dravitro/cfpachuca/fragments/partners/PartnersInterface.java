/*
 * Callback through which the partner list reports which Partner was tapped.
 */
package com.dravitro.cfpachuca.fragments.partners;

import com.qualania.network.maindata.partners.Partner;

public interface PartnersInterface {

    void onPartnerClick(Partner partner);

}
