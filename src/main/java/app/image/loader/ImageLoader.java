/*
 * Thin wrapper over Glide. A factory picks the RequestManager, which ties loads to a context or a
 * view's lifecycle. applyOptions swaps in a RequestOptions, and each load* builds a request with
 * those options for the caller to finish, usually with into().
 */
package app.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.loader.request.LoadOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）：withContext/withView 选定生命周期，applyOptions 设定选项，load* 后 into(ImageView)
 */
public class ImageLoader {
    public final RequestManager manager;
    /**
     * An empty RequestOptions until applyOptions replaces it.
     */
    public RequestOptions options = new RequestOptions();

    public ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader withContext(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader withView(View view) {
        // Glide.with(view) ties the load to the view's enclosing fragment or activity.
        return new ImageLoader(Glide.with(view));
    }

    public ImageLoader applyOptions(LoadOptions loadOptions) {
        // Takes the LoadOptions' current object; options chosen on it later do not reach this
        // loader.
        options = loadOptions.options;
        return this;
    }

    /**
     * A local file path or a URL.
     */
    public RequestBuilder<Drawable> loadPath(String path) {
        // Options are applied when each request is built, so applyOptions must be called before
        // load*.
        return manager.load(path).apply(options);
    }

    public RequestBuilder<Drawable> loadResource(int resId) {
        return manager.load(resId).apply(options);
    }
}
