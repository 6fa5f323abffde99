package dialog;

/** What the Router hands screens for app-wide actions: loadAd(key) loads the ad placement of that key. */
public interface Navigator {
	void loadAd(String key);
}
