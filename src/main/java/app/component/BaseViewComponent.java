package app.component;

import app.attachments.viewer.FragmentImageViewerInjector;
import app.walkthrough.ContainerInjector;
import app.ui.authentication.phone.navigation.PhoneInjector;
import app.ui.authentication.otp.navigation.OtpInjector;
import app.walkthrough.WalkThroughInjector;
import app.ui.base.FragmentInjector;
import app.book.change.DialogInjector;
import app.book.create.CreateBookInjector;
import app.di.sheet.SheetInjector;
import app.hilt.componentfragment.alt.ShareableInjector;
import app.hilt.componentfragment.ComponentFragmentInjector;
import app.hilt.container.HomeContainerInjector;
import app.hilt.home.HomeFragmentInjector;
import app.passbook.filter.ChildInjector;
import ui.passbook.details.LifecycleInjector;
import app.imageselection.ActivityInjector;
import fragment.hilt.editprofile.EditProfileFragmentInjector;
import app.hilt.transaction.add.AddTransactionInjector;
import app.transaction.details.TransactionDetailsInjector;

/**
 * Component to combine all screen injectors
 */
public abstract class BaseViewComponent implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent, FragmentImageViewerInjector, WalkThroughInjector, ContainerInjector, PhoneInjector, OtpInjector, app.ui.language.selection.FragmentInjector, FragmentInjector, SheetInjector, DialogInjector, CreateBookInjector, ActivityInjector, HomeContainerInjector, HomeFragmentInjector, ChildInjector, LifecycleInjector, ComponentFragmentInjector, ShareableInjector, EditProfileFragmentInjector, AddTransactionInjector, TransactionDetailsInjector {
}
