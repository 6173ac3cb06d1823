/*
 * One way of putting the image at a URL into an ImageView; ImageLoader forwards each of its calls
 * to it.
 */
package com.jess.arms.widget.imageloader;

import android.widget.ImageView;

public interface BaseImageLoaderStrategy {
    void loadImage(ImageView imageView, String url);
}
