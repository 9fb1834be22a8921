/*
 * Holds the entries of a <managers> element as ManagerData objects. Because the list is inline,
 * entries sit directly inside <managers>, and the list stays null when none appear.
 */
package com.qualania.network.eventstats.pojo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "managers")
public class ManagersData {

    @ElementList(inline = true, required = false)
    private List<ManagerData> managers;

    public ManagersData() {}

    public List<ManagerData> getManagers() {
        return managers;
    }

    public void setManagers(List<ManagerData> managers) {
        this.managers = managers;
    }
}
