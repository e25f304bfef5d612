/*
 * Read-only pair of token and freshtoken strings, each null unless loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class Token implements Serializable {
    private String token;
    private String freshtoken;

    public String getToken() {
        return token;
    }

    public String getFreshtoken() {
        return freshtoken;
    }
}
