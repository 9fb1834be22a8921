/*
 * Wraps one Manager as a squad grid row whose view type is whatever int the constructor receives;
 * SquadAdapter reads that type through getTypeItem and the manager through getPlayer.
 */
package com.dravitro.cfpachuca.adapters.squadadapter;

import com.qualania.network.maindata.clubteams.Manager;
import com.dravitro.cfpachuca.adapters.general.Item;

public class ManagerItem extends Item {

    Manager manager;
    private int type;

    public ManagerItem(Manager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    /**
     * Returns the wrapped Manager; bindManager reads its picture, timestamp and managerData
     * through this getter.
     */
    public Manager getPlayer() {
        return manager;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getTypeItem() {
        // SquadFragment passes MANAGER, which SquadAdapter binds with bindManager and the technical
        // layout.
        return type;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
