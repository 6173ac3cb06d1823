package com.jess.arms.widget.imageloader;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for ImageLoader: written by hand, as no annotation processor runs. */
public final class ImageLoader_Factory {

    private ImageLoader_Factory() {
    }

    public static Factory<ImageLoader> create(Provider<BaseImageLoaderStrategy> strategy) {
        return () -> new ImageLoader(strategy.get());
    }
}
