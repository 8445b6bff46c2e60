package app.component;

import app.attachments.viewer.FragmentImageViewerInjector;
import app.main.core.ui.authentication.navigation.WalkthroughNavigationInjector;
import app.main.core.ui.authentication.phone.PhoneNavigationInjector;
import app.main.core.ui.authentication.setup.LanguageSelectionInjector;
import app.main.core.ui.authentication.setup.OtpNavigationInjector;
import app.main.core.ui.authentication.walkthrough.WalkthroughInjector;
import app.ui.base.FragmentInjector;
import app.book.change.DialogInjector;
import app.book.create.CreateBookInjector;
import app.di.sheet.SheetInjector;
import app.hilt.componentfragment.alt.ShareableInjector;
import app.hilt.componentfragment.ComponentFragmentInjector;
import app.hilt.container.HomeContainerInjector;
import app.hilt.home.HomeFragmentInjector;
import app.main.core.ui.home.passbook.PassbookFilterInjector;
import app.main.core.ui.home.passbook.details.PassbookDetailsInjector;
import app.imageselection.ActivityInjector;
import fragment.hilt.editprofile.EditProfileFragmentInjector;
import app.hilt.transaction.add.AddTransactionInjector;
import app.transaction.details.TransactionDetailsInjector;

/**
 * Component to combine all screen injectors
 */
public abstract class BaseViewComponent implements r.a.a.c.b.b, r.a.b.a, FragmentImageViewerInjector, WalkthroughInjector, WalkthroughNavigationInjector, PhoneNavigationInjector, OtpNavigationInjector, LanguageSelectionInjector, FragmentInjector, SheetInjector, DialogInjector, CreateBookInjector, ActivityInjector, HomeContainerInjector, HomeFragmentInjector, PassbookFilterInjector, PassbookDetailsInjector, ComponentFragmentInjector, ShareableInjector, EditProfileFragmentInjector, AddTransactionInjector, TransactionDetailsInjector {
}
