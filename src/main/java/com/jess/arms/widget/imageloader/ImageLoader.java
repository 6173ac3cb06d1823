package com.jess.arms.widget.imageloader;

import android.widget.ImageView;

/** Loads images through whichever strategy the app graph gives it. */
public final class ImageLoader {

    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public void loadImage(ImageView imageView, String url) {
        mStrategy.loadImage(imageView, url);
    }
}
