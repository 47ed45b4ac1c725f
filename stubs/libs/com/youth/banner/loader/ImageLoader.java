// Stand-in for youth Banner 1.4.x's ImageLoader (com.youth.banner.loader).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the view of each banner page and loads an image (path, URL...) into it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
