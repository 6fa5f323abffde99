/*
 * Callback that reports a chosen item by its integer position.
 */
package listener;

public interface IntListener {

	public void onSelect(int position);
}
