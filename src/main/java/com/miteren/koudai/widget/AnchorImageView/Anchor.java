/*
 * One tappable area on a book page: its statement id, the rectangle in the page image's own pixels
 * (left/right/top/bottom), the subtitle and sound path of the statement, the page it is on (1-based) and
 * its position among the page's anchors (0-based).
 */
package com.miteren.koudai.widget.AnchorImageView;

public class Anchor {
    public int id;
    public double left;
    public double right;
    public double top;
    public double bottom;
    public String subtitle;
    public String sound_path;
    public int current_page;
    public int current_position;

    public Anchor(int id, double left, double right, double top, double bottom, String subtitle, String sound_path, int current_page, int current_position) {
        this.id = id;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.subtitle = subtitle;
        this.sound_path = sound_path;
        this.current_page = current_page;
        this.current_position = current_position;
    }
}
