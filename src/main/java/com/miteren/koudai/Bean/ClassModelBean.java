/*
 * Holds an entry's id, icon, text, text colour, background and a VIP-icon flag. Three constructors
 * fill different subsets of these fields and leave the rest at Java defaults.
 */
package com.miteren.koudai.Bean;

public class ClassModelBean {
    
    private int id;
    private int icon;
    private String text;
    /**
     * Kept as a string, unlike icon and background, which are ints.
     */
    private String text_color;
    private int background;
    private boolean is_show_vip_icon;

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    
    public boolean isIs_show_vip_icon() {
        return is_show_vip_icon;
    }

    public void setIs_show_vip_icon(boolean is_show_vip_icon) {
        this.is_show_vip_icon = is_show_vip_icon;
    }

    /**
     * Empty constructor: every field keeps its default of 0, null or false until the setters run.
     */
    public ClassModelBean() {
    }

    /**
     * Parameter order differs from field order: background comes third, before text, so positional
     * calls must follow this list.
     */
    public ClassModelBean(int id, int icon, int background, String text, String text_color, boolean is_show_vip_icon) {
        this.id = id;
        this.icon = icon;
        this.text = text;
        this.text_color = text_color;
        this.background = background;
        this.is_show_vip_icon = is_show_vip_icon;
    }

    /**
     * Leaves text_color null and background 0.
     */
    public ClassModelBean(int id, int icon, String text, boolean is_show_vip_icon) {
        this.id = id;
        this.icon = icon;
        this.text = text;
        this.is_show_vip_icon = is_show_vip_icon;
    }

    /**
     * Also leaves id at 0, along with text_color null and background 0.
     */
    public ClassModelBean(int icon, String text, boolean is_show_vip_icon) {
        this.icon = icon;
        this.text = text;
        this.is_show_vip_icon = is_show_vip_icon;
    }
}
