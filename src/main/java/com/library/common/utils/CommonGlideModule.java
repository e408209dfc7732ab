package com.library.common.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * DESC：Glide 的应用模块，编译时据此在本包生成 GlideApp
 */
@GlideModule
public final class CommonGlideModule extends AppGlideModule {
}
