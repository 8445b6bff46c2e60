package app.savedstate;

import app.lifecycle.ComponentLifecycleOwner;

/**
 * Owner whose lifecycle drives restoring and saving its StateRegistry.
 */
public interface SavedStateOwner extends ComponentLifecycleOwner {
	/**
	 * The state registry of this owner.
	 */
	StateRegistry getSavedStateRegistry();
}
