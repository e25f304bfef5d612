/*
 * Money and addtime are held as strings, so any arithmetic or date handling must first parse them.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

/**
 * 一笔收入：来源、金额、时间
 */
public class MineIncomeBean implements Serializable {
    private String title;
    private String money;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getAddtime() {
        return addtime;
    }
}
