/*
 * Three states a permission check can report: granted, denied or not found.
 */
package com.eltelin.erp.util;

/**
 * 授权状态
 * */
enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
