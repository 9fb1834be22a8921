/*
 * Binds the highlighted_news element: each inline news child is read as a HighLightNews. With no
 * children, the list stays empty rather than null.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The highlighted news carousel of the home feed, repeated "news" children.
 */
@Root(name = "highlighted_news", strict = false)
public class HighlightedNews {

    @ElementList(name = "news", inline = true, required = false)
    private ArrayList<HighLightNews> highLightNews = new ArrayList<>();

    public ArrayList<HighLightNews> getHighLightNews() {
        return highLightNews;
    }
}
