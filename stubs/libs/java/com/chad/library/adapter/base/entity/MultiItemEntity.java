// Stand-in for BaseRecyclerViewAdapterHelper MultiItemEntity (stubs/libs): only the members the app calls, doing the real work.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
