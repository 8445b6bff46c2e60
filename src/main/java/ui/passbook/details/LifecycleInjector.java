/*
 * Member-injection entry point that DetailsBaseFragment uses to inject PassbookDetailsFragment.
 */
package ui.passbook.details;

public interface LifecycleInjector {
    void inject(PassbookDetailsFragment fragment);
}
