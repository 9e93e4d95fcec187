// Stand-in for the maker's media picker entry (not served): one picture or video found on the shared storage.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
