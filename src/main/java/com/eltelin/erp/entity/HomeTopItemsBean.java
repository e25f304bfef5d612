/*
 * Typed group of ChildBean entries. Each entry has a name, a type, operation and selected ints,
 * and a list of HomeTopItemsChildSearchBean search groups. After loading, only an entry's
 * operation, selected and search values can be changed in code.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class HomeTopItemsBean implements Serializable {
    private List<ChildBean> child;
    private int type;

    public List<ChildBean> getChild() {
        return child;
    }

    public int getType() {
        return type;
    }

    /**
     * selected, operation and search have setters, so callers can mark an entry as chosen or
     * replace its search groups in place. name and type stay as loaded.
     */
    public static class ChildBean implements Serializable {
        private String name;
        private int operation;
        private List<HomeTopItemsChildSearchBean> search;
        private int selected;
        private int type;

        public String getName() {
            return name;
        }

        public int getOperation() {
            return operation;
        }

        public List<HomeTopItemsChildSearchBean> getSearch() {
            return search;
        }

        public int getSelected() {
            return selected;
        }

        public int getType() {
            return type;
        }

        public void setOperation(int operation) {
            this.operation = operation;
        }

        public void setSearch(List<HomeTopItemsChildSearchBean> search) {
            this.search = search;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
