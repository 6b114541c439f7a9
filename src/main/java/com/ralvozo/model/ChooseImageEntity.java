package com.ralvozo.model;

/**
 * What a web page asks for through window.android.file_choose(json): the request id (uuid) that
 * the answer carries back, the kind of media ("image" picks images, anything else videos) and how
 * many may be chosen.
 */
public class ChooseImageEntity {
    private String uuid;
    private String type;
    private int qty;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public int getQty() {
        return qty;
    }
}
