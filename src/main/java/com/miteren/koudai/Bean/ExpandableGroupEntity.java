/*
 * Groups a header string and a footer string, an isExpand flag and an ArrayList of ChildEntity
 * children, built through the four-argument constructor or through setters.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpandableGroupEntity implements Serializable {

    private String header;
    private String footer;
    private boolean isExpand;
    private ArrayList<ChildEntity> children;

    public ExpandableGroupEntity() {
    }

    /**
     * children is stored by reference, not copied, so later changes to the passed list show up in
     * this entity.
     */
    public ExpandableGroupEntity(String header, String footer, boolean isExpand, ArrayList<ChildEntity> children) {
        this.header = header;
        this.footer = footer;
        this.isExpand = isExpand;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * The flag's accessors are isExpand and setExpand, so bean-style tools see a property named
     * expand.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildEntity> children) {
        this.children = children;
    }
}
