// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not served for android.support):
// an item that tells BaseMultiItemQuickAdapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
