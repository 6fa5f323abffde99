package adloader;

/** Steps of a splash ad's load, as SplashAdScope hears them. */
public interface AdLoader {
    void start();

    void onComplete();

    void end();

    void onAdShow();
}
