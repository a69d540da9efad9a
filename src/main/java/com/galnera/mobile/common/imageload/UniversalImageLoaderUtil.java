/*
 * Configures and wraps the Universal Image Loader singleton. An eager instance of this class
 * shares the library's static ImageLoader. init builds an ImageLoaderConfiguration and uses a
 * custom unlimited disk cache only when the given directory already exists. Display options are
 * built once per placeholder resource id and then reused; display, load and cache-clearing calls
 * go straight to the library.
 */
package com.galnera.mobile.common.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class UniversalImageLoaderUtil {

    private static UniversalImageLoaderUtil ourInstance = new UniversalImageLoaderUtil();
    /**
     * Package-visible static handle on the library's own singleton, so all callers share one
     * loader with one memory cache and one disk cache.
     */
    static com.nostra13.universalimageloader.core.ImageLoader mImageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    /**
     * Keyed by drawable resource id; each entry holds options whose loading, empty-URI and failure
     * placeholders are all that id.
     */
    private Map<Integer, DisplayImageOptions> displayImageOptionsMap = new HashMap<>();

    private UniversalImageLoaderUtil() {
    }

    public static UniversalImageLoaderUtil getInstance() {
        return ourInstance;
    }

    /**
     * Removes the URI from the disk cache first and then from the memory cache, so a following
     * request for it cannot be served from either cache.
     */
    public void clearCache(String uri) {
        //内部有磁盘读写
        DiskCacheUtils.removeFromCache(uri, mImageLoader.getDiskCache());
        MemoryCacheUtils.removeFromCache(uri, mImageLoader.getMemoryCache());
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions displayImageOptions) {
        mImageLoader.displayImage(uri, imageView, displayImageOptions);
    }

    public DisplayImageOptions getDisplayImageOptions(int defRes) {
        // The first request for an id builds and stores the options; later requests return the
        // stored object, so two calls with the same id give the identical instance.
        if (!displayImageOptionsMap.containsKey(defRes)) {
            // IN_SAMPLE_INT decodes at a size reduced by an integer sample factor, RGB_565 takes 2
            // bytes per pixel instead of the 4 of ARGB_8888, and each load waits 10 ms before it
            // starts.
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defRes)//占位图
                    .showImageForEmptyUri(defRes)//显示空url占位图
                    .showImageOnFail(defRes)//显示加载失败占位图
                    //设置是否缓存到内存中，默认false
                    .cacheInMemory(true)
                    //设置是否缓存到本地磁盘中，默认false
                    .cacheOnDisk(true)
                    //设置缩放精度
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//EXACTLY,EXACTLY_STRETCHED,IN_SAMPLE_INT,IN_SAMPLE_POWER_OF_2,NONE
                    //设置图片解码格式
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    //展示图片之前可以加延时
                    .delayBeforeLoading(10)
                    .build();

            displayImageOptionsMap.put(defRes, displayImageOptions);
            return displayImageOptions;
        } else {
            return displayImageOptionsMap.get(defRes);
        }
    }

    public com.nostra13.universalimageloader.core.ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public UniversalImageLoaderUtil init(Context context) {
        // A null directory makes init take the branch that keeps the library's default disk cache.
        init(context, null);
        return this;
    }

    public UniversalImageLoaderUtil init(Context context, String cacheDir) {
        // A null or missing directory selects the first configuration; the second is the same
        // except for the custom disk cache it sets.
        File cacheFile = cacheDir == null ? null : new File(cacheDir);
        if (cacheFile == null || !cacheFile.exists()) {
            // NORM_PRIORITY - 2 gives thread priority 3. The LRU memory cache holds 5 * 1024 *
            // 1024 = 5,242,880 bytes, and the disk limit is 52,428,800 bytes or 100 files. The
            // downloader uses a 5,000 ms connect timeout and a 30,000 ms read timeout, and LIFO
            // runs the newest queued request first.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    // 设置硬盘文件命名方式
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    // 设置图片下载和显示的工作队列排序方式
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .denyCacheImageMultipleSizesInMemory()
                    // 配置图片内存缓存方式
                    .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                    .memoryCacheSize(5 * 1024 * 1024)
                    // 设置本地缓存大小
                    .diskCacheSize(50 * 1024 * 1024)
                    // 设置本地磁盘保存缓存图片张数
                    .diskCacheFileCount(100)
                    // 设置下载图片的具体实现类
                    .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                    .writeDebugLogs()
                    .build();
            mImageLoader.init(config);
            return this;
        } else {
            // Same settings as above, plus an UnlimitedDiskCache rooted at cacheDir.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    // 设置硬盘文件命名方式
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    // 设置图片下载和显示的工作队列排序方式
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .denyCacheImageMultipleSizesInMemory()
                    // 配置图片内存缓存方式
                    .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                    .memoryCacheSize(5 * 1024 * 1024)
                    // 设置本地缓存大小
                    .diskCacheSize(50 * 1024 * 1024)
                    //设置自定义缓存路径
                    .diskCache(new UnlimitedDiskCache(new File(cacheDir)))
                    // 设置本地磁盘保存缓存图片张数
                    .diskCacheFileCount(100)
                    // 设置下载图片的具体实现类
                    .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                    .writeDebugLogs()
                    .build();
            mImageLoader.init(config);
            return this;
        }
    }

    public void loadImage(String imageUri, ImageLoadingListener imageLoadingListener) {
        mImageLoader.loadImage(imageUri, imageLoadingListener);
    }
}
