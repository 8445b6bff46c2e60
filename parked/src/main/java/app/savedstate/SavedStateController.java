/*
 * Restores and saves the state of a lifecycle owner through one StateRegistry, keeping it in the
 * outer Bundle under a single fixed key. performRestore must run while the owner's lifecycle is
 * still INITIALIZED and at most once. It attaches two observers and loads the earlier nested
 * Bundle. performSave merges that restored Bundle with fresh output from every registered provider
 * and writes the result back under the same key.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

import app.arch.core.collection.SafeOrderedMap;
import app.lifecycle.ComponentLifecycle;
import app.lifecycle.ComponentLifecycleRegistry;

import java.util.Map;

public final class SavedStateController {

	public final SavedStateOwner mOwner;
	public final StateRegistry mRegistry;

	public SavedStateController(SavedStateOwner owner) {
		mOwner = owner;
		mRegistry = new StateRegistry();
	}

	/**
	 * The lifecycle is cast to ComponentLifecycleRegistry to read its state, so the owner must
	 * return that type or a ClassCastException is thrown before any check.
	 */
	public void performRestore(Bundle savedState) {
		ComponentLifecycle lifecycle = mOwner.getLifecycle();
		if (((ComponentLifecycleRegistry) lifecycle).currentState != ComponentLifecycle.State.INITIALIZED) {
			throw new IllegalStateException("Restarter must be created only during "
											+ "owner's initialization stage");
		}

		lifecycle.addObserver(new Recreator(mOwner));
		StateRegistry registry = mRegistry;
		// A second restore on the same registry is rejected here, after the Recreator observer has
		// already been added.
		if (registry.restored) {
			throw new IllegalStateException("SavedStateRegistry was already restored.");
		}
		// A null savedState, as on a first launch, leaves restoredState unchanged, normally null.
		if (savedState != null) {
			registry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
		}
		lifecycle.addObserver(new SavedStateRegistry$1(registry));
		// The flag is set only after both observers are attached, so an exception above leaves the
		// registry restorable.
		registry.restored = true;
	}

	public void performSave(Bundle outBundle) {
		StateRegistry registry = mRegistry;
		Bundle state = new Bundle();
		// Restored entries are copied first, so state for keys whose providers have not registered
		// again is carried into the next save.
		Bundle restoredState = registry.restoredState;
		if (restoredState != null) {
			state.putAll(restoredState);
		}
		// registered providers may be added while iterating
		SafeOrderedMap.AdditionSafeIterator iterator = registry.components.additionSafeIterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			// A provider's Bundle replaces any restored entry with the same key, because putBundle
			// overwrites.
			state.putBundle((String) entry.getKey(), ((StateRegistry.StateProvider) entry.getValue()).saveState());
		}
		// The key matches the one read in performRestore, so a saved Bundle can be fed straight
		// back on the next restore.
		outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
	}
}
