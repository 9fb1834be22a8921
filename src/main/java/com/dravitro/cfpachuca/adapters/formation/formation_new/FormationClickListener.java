/*
 * Callback that receives the tapped Formation and its adapter position.
 */
package com.dravitro.cfpachuca.adapters.formation.formation_new;

import com.qualania.network.maindata.lineup.Formation;

public interface FormationClickListener {
    void onFormationClick(Formation formation,int position);
}
