/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class PayInfo implements Serializable {
}
