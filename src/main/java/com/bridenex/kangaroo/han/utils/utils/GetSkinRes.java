package com.bridenex.kangaroo.han.utils.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * Tab icons: the packaged ones, or those of the downloaded tab skin, kept under the app's files
 * as <name>.png (e.g. "bottom_active/bottom_active_1.png").
 */
public class GetSkinRes {

    /** Where the tab skin's icons are unpacked. */
    public static File getSkinDir(Context context) {
        return new File(context.getFilesDir(), "tabskin");
    }

    public static void setIcon(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Shows the skin's icon of that name; without one the view keeps what it shows. */
    public static void setIcon(ImageView imageView, String name) {
        File icon = new File(getSkinDir(imageView.getContext()), name + ".png");
        if (icon.isFile()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(icon.getPath()));
        }
    }
}
