/*
 * Member-injection entry point that ChildBaseFragment uses to inject PassbookFragment.
 */
package app.passbook.filter;

public interface ChildInjector {
    void inject(PassbookFragment fragment);
}
