/*
 * Holds thirteen int values, each with a plain getter and setter: seven plain-named fields first,
 * then ind-prefixed ones. All values start at 0, and nothing here limits their range or links a
 * field to its ind counterpart. Unlike the other classes in this package shown here, it does not
 * implement Serializable, so Java serialization rejects an instance of it.
 */
package com.eltelin.erp.entity;

public class ProjectType {
    private int base;//基本信息
    private int enterprise;//相关企业
    private int photo;//企业照片
    private int legal;//法务审查
    private int actual;
    /**
     * shareholder has no ind-prefixed counterpart, which is why there are seven plain fields but
     * only six ind ones.
     */
    private int shareholder;//大股东核实
    private int remark;//推荐人意见
    private int indbase;//基本信息
    private int indenterprise;//关联企业
    private int indphoto;//企业照片
    private int indlegal;//法务审查
    private int indactual;//实际认定
    private int indremark;//推荐人意见

    public int getIndremark() {
        return indremark;
    }

    public void setIndremark(int indremark) {
        this.indremark = indremark;
    }

    public int getBase() {
        return base;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public int getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(int enterprise) {
        this.enterprise = enterprise;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public int getLegal() {
        return legal;
    }

    public void setLegal(int legal) {
        this.legal = legal;
    }

    public int getActual() {
        return actual;
    }

    public void setActual(int actual) {
        this.actual = actual;
    }

    public int getShareholder() {
        return shareholder;
    }

    public void setShareholder(int shareholder) {
        this.shareholder = shareholder;
    }

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public int getIndbase() {
        return indbase;
    }

    public void setIndbase(int indbase) {
        this.indbase = indbase;
    }

    public int getIndenterprise() {
        return indenterprise;
    }

    public void setIndenterprise(int indenterprise) {
        this.indenterprise = indenterprise;
    }

    public int getIndphoto() {
        return indphoto;
    }

    public void setIndphoto(int indphoto) {
        this.indphoto = indphoto;
    }

    public int getIndlegal() {
        return indlegal;
    }

    public void setIndlegal(int indlegal) {
        this.indlegal = indlegal;
    }

    public int getIndactual() {
        return indactual;
    }

    public void setIndactual(int indactual) {
        this.indactual = indactual;
    }
}
