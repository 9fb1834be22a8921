package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Root;

/**
 * One lineup entry of the home feed; the feed only counts and places them.
 */
@Root(name = "lineup", strict = false)
public class HomeLineUpDetail {
}
