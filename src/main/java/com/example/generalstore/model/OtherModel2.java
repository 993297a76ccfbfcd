package com.example.generalstore.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A category of /api/getCategory. selected is local to the screen, not sent by the server.
 */
public class OtherModel2 implements MultiItemEntity {

    private Integer id;
    private String title;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
