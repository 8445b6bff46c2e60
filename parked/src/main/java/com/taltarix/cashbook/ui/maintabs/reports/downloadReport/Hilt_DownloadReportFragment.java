/*
 * Base for DownloadReportFragment that adds dependency injection to a bottom-sheet fragment. It
 * lazily builds one FragmentComponentManager and exposes its component through generatedComponent.
 * On either onAttach it wraps the host context once and injects once, guarded by the injected
 * flag. getContext and onGetLayoutInflater hand out FragmentContextWrapper instances. The default
 * ViewModel factory is obtained from ViewModelFactories.getFragmentFactory, which receives this
 * fragment and the superclass factory.
 */
package com.taltarix.cashbook.ui.maintabs.reports.downloadReport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import checks.Preconditions;

import viewmodel.ViewModelFactories;

import components.GeneratedComponentManager;

public abstract class Hilt_DownloadReportFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_DownloadReportFragment(int contentLayoutId, boolean showHeader) {
    super(contentLayoutId, showHeader);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with no wrapper yet, null is returned; after that the cached wrapper is
    // returned even if super.getContext becomes null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock because another thread may have created the manager while this
        // one waited; the volatile field makes that write visible to later unlocked reads.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Left overridable so a subclass can supply a different manager; componentManager calls it at
   * most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call during injection returns at once; if
      // injection throws, it is not retried.
      injected = true;
      ((DownloadReportFragment_GeneratedInjector) generatedComponent()).injectDownloadReportFragment((DownloadReportFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // Rejects a second attach to a different activity, because the cached wrapper would still
    // refer to the first one.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterLocal = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflaterLocal, this));
  }
}
