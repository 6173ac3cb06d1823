package com.jess.arms.widget.imageloader.glide;

import dagger.internal.Factory;

/** Dagger-style factory for GlideImageLoaderStrategy: written by hand, as no annotation processor runs. */
public final class GlideImageLoaderStrategy_Factory {

    private GlideImageLoaderStrategy_Factory() {
    }

    public static Factory<GlideImageLoaderStrategy> create() {
        return GlideImageLoaderStrategy::new;
    }
}
