/*
 * Makes the fragment work with Hilt by wrapping its context and injecting its dependencies when it
 * attaches. Either onAttach overload first lets the base class attach, then builds the context
 * wrapper if it does not exist yet, then calls inject(). getContext() returns that wrapper instead
 * of the raw host context. onGetLayoutInflater wraps the inflater in the same way, so views
 * inflated for the fragment also see the wrapper. The injected flag lets the injector run at most
 * once per instance, even when both attach paths call inject().
 */
package com.taltarix.cashbook.ui.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

// 生成的 Hilt 支持类，用于初始化依赖注入
public abstract class Hilt_TransactionDetailsFragment extends BaseFragment {
    /**
     * Built once and then reused; nothing resets it on detach, so it stays tied to the first
     * activity the fragment was attached to.
     */
    private ContextWrapper componentContext; // 组件上下文
    private boolean injected = false; // 标记是否已注入依赖
    // 构造函数，调用父类构造函数
    public Hilt_TransactionDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // 初始化组件上下文的内部方法
    private void initializeComponentContext() {
        // 初始化组件上下文
        if (componentContext == null) {
            // Calls super.getContext() so that this does not loop back into the overridden
            // getContext() below.
            Context context = super.getContext();
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // 获取上下文
        if (super.getContext() == null && componentContext == null) {
            // Before the first attach there is nothing to wrap, so callers get null rather than a
            // wrapper around null.
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public void inject() {
        // 执行依赖注入
        if (!injected) {
            // The flag is set before the injector call, so any later call to inject() returns
            // without injecting a second time.
            injected = true;
            ((TransactionDetailsFragment_GeneratedInjector) generatedComponent()).injectTransactionDetailsFragment((TransactionDetailsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 初始化组件上下文
        initializeComponentContext();
        inject(); // 注入依赖
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // 返回布局填充器
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Since the wrapper outlives detach, reattaching this same instance to a different
        // activity fails here with an IllegalStateException instead of keeping a stale context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // 初始化组件上下文
        initializeComponentContext();
        inject(); // 注入依赖
    }
}
