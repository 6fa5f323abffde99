package AdSlotParams;

/**
 * Events of a shown ad, handed to an ad adapter when it is shown (setAdListener, showAd, attachToView).
 */
public interface AdAdapter {
    void show();

    void close();

    default void onClick() {
    }

    default void onLoadFailed() {
    }

    default void onReward() {
    }
}
