/*
 * Wraps ImageModule.provideImageLoaderStrategy as a Factory. On each get() it asks its provider
 * for a GlideImageLoaderStrategy and returns that object, typed as the interface.
 */
package com.jess.arms.di.module;

import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for ImageModule_ProvideImageLoaderStrategy: written by hand, as no annotation processor runs. */
public final class ImageModule_ProvideImageLoaderStrategyFactory {

    private ImageModule_ProvideImageLoaderStrategyFactory() {
    }

    public static Factory<BaseImageLoaderStrategy> create(ImageModule module, Provider<GlideImageLoaderStrategy> glideImageLoaderStrategy) {
        // The strategy provider is only read when get() runs, so each get() may yield whatever
        // instance that provider hands out.
        return () -> module.provideImageLoaderStrategy(glideImageLoaderStrategy.get());
    }
}
