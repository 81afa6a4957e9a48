package loaders;

/**
 * Runs on the main thread: reads the feed that the request downloaded (null when the download
 * failed) and answers the request's listener.
 */
class FeedAnswerTask implements Runnable {
    final FeedDownloadTask request;
    final String json;

    FeedAnswerTask(FeedDownloadTask feedDownloadTask, String json) {
        this.request = feedDownloadTask;
        this.json = json;
    }

    @Override
    public void run() {
        request.listener.onAdsLoaded(request.loader.readFeed(json, request.featured), request.featured);
    }
}
