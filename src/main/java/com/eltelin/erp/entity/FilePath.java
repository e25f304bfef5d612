package com.eltelin.erp.entity;

import java.io.Serializable;

/**
 * Read-only serializable file record with id, uid, filename and path strings. Each reads null
 * unless filled by deserialization.
 */
public class FilePath implements Serializable {
    private String filename;
    private String id;
    private String path;
    private String uid;

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUid() {
        return uid;
    }
}
