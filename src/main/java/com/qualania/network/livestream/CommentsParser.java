package com.qualania.network.livestream;

import org.simpleframework.xml.core.Persister;

/**
 * Reads a live comment message (the meritum document the comment screens send).
 */
public class CommentsParser {

    /**
     * Returns null when the message is not a comment document.
     */
    public CommentLiveData parseXml(String xmlString) {
        try {
            // A new Persister for each call; the final false turns off strict mode, so unknown
            // elements don't fail the read, while malformed XML still throws and ends in null.
            return new Persister().read(CommentLiveData.class, xmlString, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
