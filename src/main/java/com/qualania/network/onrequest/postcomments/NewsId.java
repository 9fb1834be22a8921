/*
 * Reads the text content of a news_id element into a string, which stays empty when the element
 * has no text.
 */
package com.qualania.network.onrequest.postcomments;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Id of the news item a comment was posted on; the value is the text of the element.
 */
@Root(name = "news_id", strict = false)
public class NewsId {

    @Text(required = false)
    private String newsId = "";
}
