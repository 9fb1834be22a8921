/*
 * Maps a meritum document whose optional root child becomes rootData. The field stays null when
 * that element is absent.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "meritum")
public class StatsInitialLiveRoot {
        @Element(name = "root", required = false)
        private RootData rootData;

        public RootData getRootData() {return rootData;}

        public void setRootData(RootData rootData) {
            this.rootData = rootData;}

}
