package com.qualania.network.homewidget;

import org.simpleframework.xml.Root;

/**
 * The home widget data a main-data download may hand to DownloadCallback; no receiver reads it.
 */
@Root(name = "home_widget", strict = false)
public class HomeWidget {
}
