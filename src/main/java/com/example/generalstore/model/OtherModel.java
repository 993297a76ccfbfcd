package com.example.generalstore.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A first-level category row of ExpandAdapter; its children are OtherModel2 rows.
 */
public class OtherModel extends AbstractExpandableItem<OtherModel2> implements MultiItemEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
