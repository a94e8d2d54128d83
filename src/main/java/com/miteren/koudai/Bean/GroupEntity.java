/*
 * Groups a header string, a footer string and a list of ChildEntity items. Either constructor can
 * be used, and the no-argument one leaves all three fields null.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupEntity implements Serializable {

    private String header;
    private String footer;
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type to the
     * constructor or the setter.
     */
    private ArrayList<ChildEntity> children;

    public GroupEntity() {
    }

    public GroupEntity(String header, String footer, ArrayList<ChildEntity> children) {
        this.header = header;
        this.footer = footer;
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

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildEntity> children) {
        this.children = children;
    }
}
