package com.garteto.jalvodor.db;

import org.litepal.crud.DataSupport;

/**
 * One history entry: the typed text and the random id that deleting it goes by.
 */
public class LedData extends DataSupport {
    private String contentId;
    private String content;

    public LedData(String contentId, String content) {
        this.contentId = contentId;
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContent() {
        return content;
    }
}
