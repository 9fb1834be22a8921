package com.qualania.network.maindata.homepage;

import com.qualania.network.maindata.news.HomeNews;

import org.simpleframework.xml.Root;

/**
 * A news item of the highlighted carousel. It has the fields of HomeNews, so its JSON opens in
 * the news details like any other news.
 */
@Root(name = "news", strict = false)
public class HighLightNews extends HomeNews {
}
