/*
 * Member-injection entry point that HiltBaseFragment uses to inject LanguageSelectionFragment.
 */
package app.ui.language.selection;

public interface FragmentInjector {
    void inject(LanguageSelectionFragment fragment);
}
