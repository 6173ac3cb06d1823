// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): a row that says
// which of a multi-item adapter's layouts it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
