/*
 * Read-only record with version, info and path strings plus the ints is_force and needup, which
 * read 0 when the data omitted them.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class Version implements Serializable {
    private String info;
    private int is_force;
    private int needup;
    private String path;
    private String version;

    public String getInfo() {
        return info;
    }

    public int getIs_force() {
        return is_force;
    }

    public int getNeedup() {
        return needup;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }
}
