/*
 * Binds one manager element: picture and ts attributes plus its inline info children, each read as
 * an InfoField row.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One member of the staff: the picture, then his name and his role as the first two details.
 */
@Root(name = "manager", strict = false)
public class Manager {

    @Attribute(name = "picture", required = false)
    private String picture = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    /**
     * Rows are kept in document order, which the name-then-role reading relies on; with fewer than
     * two rows, those indexes do not exist.
     */
    @ElementList(name = "info", inline = true, required = false)
    private ArrayList<InfoField> managerData = new ArrayList<>();

    public String getPicture() {
        return picture;
    }

    public String getTs() {
        return ts;
    }

    public ArrayList<InfoField> getManagerData() {
        return managerData;
    }
}
