/*
 * A plain RecyclerView subclass with no added behaviour: both constructors pass straight to the
 * platform class, so the caller must set the layout manager and adapter.
 */
package com.library.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DESC：项目中通用的 RecyclerView，布局管理器和适配器由使用方设置
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
