/*
 * Chainable holder of a Glide RequestOptions, which ImageLoader.applyOptions reads.
 */
package app.image.loader.request;

import com.bumptech.glide.request.RequestOptions;

/**
 * ImageLoader 的加载选项
 */
public class LoadOptions {
    public RequestOptions options = new RequestOptions();

    public LoadOptions centerCrop() {
        // Reassigned because RequestOptions methods return the options to continue with.
        options = options.centerCrop();
        return this;
    }
}
