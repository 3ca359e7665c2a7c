/*
 * Stand-in for JBuilder's JBCL class com.borland.jbcl.layout.VerticalFlowLayout, which no package
 * registry serves. Only what this project calls is here: a layout manager, made with no
 * arguments, that stacks a container's components top to bottom at their preferred sizes.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager {

    /** Pixels between two components and around the stack. */
    static final int GAP = 5;

    public VerticalFlowLayout() {
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        // Widest component by the summed heights, plus gaps and the container's insets.
        Insets insets = parent.getInsets();
        int width = 0;
        int height = GAP;
        for (Component comp : parent.getComponents()) {
            if (!comp.isVisible())
                continue;
            Dimension size = comp.getPreferredSize();
            width = Math.max(width, size.width);
            height += size.height + GAP;
        }
        return new Dimension(width + 2 * GAP + insets.left + insets.right,
                height + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int y = insets.top + GAP;
        for (Component comp : parent.getComponents()) {
            if (!comp.isVisible())
                continue;
            Dimension size = comp.getPreferredSize();
            comp.setBounds(insets.left + GAP, y, size.width, size.height);
            y += size.height + GAP;
        }
    }
}
