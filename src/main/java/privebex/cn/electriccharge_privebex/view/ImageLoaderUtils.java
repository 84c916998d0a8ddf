package privebex.cn.electriccharge_privebex.view;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片框架加载类
 */
public class ImageLoaderUtils {
    /**
     * The global ImageLoader must have been initialised with a configuration before any call here.
     */
    private ImageLoader imageLoader;
    private static ImageLoaderUtils wxhlImageLoader;

    private ImageLoaderUtils() {
        imageLoader = ImageLoader.getInstance();
    }

    /**
     *获取图片加载工具实例
     * @return ImageLoaderUtils
     */
    public static synchronized ImageLoaderUtils getInstance() {
        if (wxhlImageLoader == null) {
            wxhlImageLoader = new ImageLoaderUtils();
        }
        return wxhlImageLoader;
    }

    /**
     * 通过ImageLoader获取图片并显示
     * @param uri 图片url
     * @param imageView 图片展示的imageView
     */
    public void displayImage(String uri, ImageView imageView) {
        imageLoader.displayImage(uri, imageView);
    }

    /**
     * 通过ImageLoader获取图片并显示
     * @param uri uri 图片url
     * @param imageView imageView 图片需要展示的imageView
     * @param imageLoadingListener 监听
     */
    public void displayImage(String uri, ImageView imageView,
                             ImageLoadingListener imageLoadingListener) {
        imageLoader.displayImage(uri, imageView, imageLoadingListener);
    }

    /**
     * 通过ImageLoader获取图片bitmap
     * @param uri uri 图片url
     * @param imageLoadingListener 监听图片回调
     */
    public void loadImage(String uri,
                          SimpleImageLoadingListener imageLoadingListener) {
        // The result is delivered only through the listener callbacks.
        imageLoader.loadImage(uri, imageLoadingListener);
    }

    /**
     * 通过ImageLoader获取图片bitmap
     * @param uri uri 图片url
     * @param width 图片需要的宽度
     * @param height 图片需要的高度
     * @param imageLoadingListener 监听图片回调
     */
    public void loadImage(String uri, int width, int height,
                          SimpleImageLoadingListener imageLoadingListener) {
        // The requested width and height are the target size the library decodes the bitmap to.
        ImageSize size = new ImageSize(width, height);
        imageLoader.loadImage(uri, size, imageLoadingListener);
    }
}
