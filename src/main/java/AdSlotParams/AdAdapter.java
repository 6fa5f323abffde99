package AdSlotParams;

/**
 * Events of a shown ad, handed to an ad adapter when it is shown (setAdListener, showAd, attachToView).
 * The code wrote this one listener under five names (AdSlotParams.AdAdapter, AdListeners.AdAdapter,
 * AdEvents.Listener, AdShowListener.AdShowCallback, AdAdapter); all of them are this type.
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
