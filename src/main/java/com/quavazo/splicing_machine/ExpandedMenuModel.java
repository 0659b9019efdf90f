package com.quavazo.splicing_machine;

/**
 * One header row of the drawer menu: its label and the drawable shown beside it.
 */
public class ExpandedMenuModel {

    private String iconName = "";
    private int iconImg = -1;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public int getIconImg() {
        return iconImg;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }
}
