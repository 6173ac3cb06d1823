/*
 * Binds the image-loading interface to the Glide implementation, so anything asking for
 * BaseImageLoaderStrategy, such as ImageLoader, gets a GlideImageLoaderStrategy.
 */
package com.jess.arms.di.module;

import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageModule {

    @Provides
    BaseImageLoaderStrategy provideImageLoaderStrategy(GlideImageLoaderStrategy glideImageLoaderStrategy) {
        return glideImageLoaderStrategy;
    }
}
