package loaders;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs on the download thread: fetches the feed and hands the answer to the main thread.
 */
class FeedDownloadTask implements Runnable {
    final ServerAdsLoader loader;
    final ServerAdsLoader.Listener listener;
    final String url;
    final boolean featured;

    FeedDownloadTask(ServerAdsLoader serverAdsLoader, ServerAdsLoader.Listener listener, String url, boolean featured) {
        this.loader = serverAdsLoader;
        this.listener = listener;
        this.url = url;
        this.featured = featured;
    }

    @Override
    public void run() {
        String json = ServerAdsLoader.download(url);
        new Handler(Looper.getMainLooper()).post(new FeedAnswerTask(this, json));
    }
}
