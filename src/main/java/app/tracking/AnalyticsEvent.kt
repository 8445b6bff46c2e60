package app.tracking

/**
 * Each constant pairs a code name with a key string. Renaming a constant leaves its key unchanged,
 * but editing a key string changes the value every use of that constant gets. Names and keys often
 * differ: WidgetEnabled maps to "CBWidgetCreated" and PassbookBankFilter to "CBPassbookAppFilter".
 * Every key here is distinct and starts with "CB". Nothing enforces that, so a repeated key would
 * make two constants indistinguishable by key.
 */
enum class AnalyticsEvent(val key: String) {

    //region Engagement

    // When user logs in successfully
    LoginSuccess("CBLoginSuccess"),

    // Measure `add cash in / cash out` taps from `Add Transaction Screen`
    AddTransaction("CashRegisterSaveClick"),

    // Measure `backTap` from home screen
    PressBackToExit("CBPressBackAgainToExit"),

    // After Press Back to exit - completes, we log applicationExit event
    ApplicationBackExit("CBApplicationExit"),

    // When the in-app review flow is completed
    InAppReviewFlowCompleted("CBInAppReviewFlowCompleted"),

    // When a user gets activated
    UserActivation("CBUserActivation"),

    //endregion

    //region Analytics Screens

    // Measure taps on the top navigation bar of the home screen
    HomeTopNavigationBarClick("CBTopNavigationBarClicked"),

    // Measure taps on the settings icon from the home screen
    HomeSettingsIconClick("CBSettingsIconClick"),

    // user lands on reports page
    UserLandsOnReportsPage("CBLandsOnReportsPage"),

    // When user lands on passbook page from home page
    UserLandsOnPassbookPage("CBLandsOnPassbookPage"),

    //endregion

    //region Widget

    // When user enables widget from Settings
    WidgetEnabled("CBWidgetCreated"),

    // When user disables widget from Settings
    WidgetDisabled("CBWidgetDeleted"),

    // When user tap on add widget box
    WidgetAddTransaction("CBWidgetAddEntry"),

    //endregion

    //region Sticky Notification

    // When user show's sticky notification
    StickyNotificationShow("CBShowStickyNotification"),

    // When user add's entry from sticky notification
    StickyNotificationAddTransaction("CBStickyNotificationAddEntry"),

    // When user cancel's sticky notification
    StickyNotificationCancelClick("CBCancelStickyNotification"),

    // When user toggle's sticky notification in settings activity
    StickyNotificationToggle("CBSettingsNotificationToggle"),

    //endregion

    //region Settings

    SettingsWidgetClick("CBAddWidgetClick"),

    /**
     * Settings entries drop the "Settings" prefix in their keys, so searching for a key by its
     * constant name finds nothing. SettingsLockClick, for example, maps to "CBAppLockClick".
     */
    SettingsShareClick("CBShareIconClick"),

    SettingsAlarmSettingsClick("CBAlarmSettingsClick"),

    SettingsEditProfileClick("CBEditProfileClick"),

    SettingsLockClick("CBAppLockClick"),

    SettingsChatWithUsClick("CBChatWithUsClick"),

    SettingsCallUsClick("CBCallUsClick"),

    /**
     * Unlike its neighbours, this constant name lacks "Click", but its key "CBHowToUseClick" has
     * it.
     */
    SettingsHowToUse("CBHowToUseClick"),

    SettingsLanguageClick("CBLanguageClick"),

    SettingsLogoutClick("CBLogoutClick"),

    /**
     * Kept apart from SettingsLogoutClick: the tap and the confirmation have different keys.
     */
    SettingsLogoutConfirmation("CBLogoutConfirmation"),

    /**
     * This key and the SettingsAccount key end in "Settings" with no "Click", unlike the tap
     * entries around them.
     */
    SettingsFeature("CBFeatureSettings"),

    SettingsAccount("CBAccountSettings"),

    SettingsAboutUs("CBAboutUs"),

    /**
     * Distinct from SettingsAboutUs; both are about-entries but carry different keys.
     */
    SettingsAboutCashbook("CBAboutCashbook"),

    SettingsPrivacyPolicy("CBPrivacyPolicy"),

    SettingsHelpAndSupportSettings("CBAHelpAndSupport"),

    //endregion

    //region Speech Recognition

    // Measure Speech recognition mic is clicked
    SpeechRecognition("CBAddTransactionMicClick"),

    // Measure Speech recognition mic is clicked and speech recognition is successful
    SpeechRecognitionSuccess("CBAddTransactionVoiceNoteSuccess"),

    // Measure failure events when recognition is failed
    SpeechRecognitionFailure("CBAddTransactionVoiceNoteFailure"),

    // When the voice note is deleted
    SpeechRecognitionDeleted("CBVoiceNoteDeleted"),

    //endregion

    //region InApp Update

    // When in app update pop is displayed
    InAppUpdatePopDisplayed("CBInAppUpdatePopupDisplayed"),

    // When in app update restart prompt is displayed
    InAppUpdateRestartPromptDisplayed("CBInAppUpdateRestartPromptDisplayed"),

    // When user clicked on restart action from pop
    InAppUpdateRestartActionClicked("CBInAppUpdateRestartActionClicked"),

    //endregion

    //region Passbook

    // User clicks get started on passbook
    PassbookGetStartedClick("CBPassbookGetStarted"),

    // User clicks the filter button shown on home screen when Passbook is active
    PassbookFilterClick("CBPassbookClickFilter"),

    // User clicks any date filter from filter bottomsheet. This is single event
    PassbookDateFilter("CBPassbookDateFilter"),

    // User clicks any bank filter from filter bottomsheet. This is single event
    PassbookBankFilter("CBPassbookAppFilter"),

    // User clicks type filter from filter bottomsheet. This is single event
    PassbookTypeFilter("CBPassbookTypeFilter"),

    // When user clicks on any passbook item.
    PassbookItemClick("CBPassbookItemClick"),

    // User clicking allow permission button in first time (Denial) permission flow.
    PassbookAllowPermissionClick("CBPassbookAllowPermission"),

    // In get start up (denial) flow, when user denies permission
    PassbookPermissionFailure("CBPassbookFailPermission"),

    // In get start up (denial) flow, when user allows permission and sms are imported
    PassbookPermissionSuccess("CBPassbookSuccessPermission"),

    // When passbook setup succeeds
    PassbookSetupSuccess("CBPassbookSetupSuccess"),

    // When user lands on passbook onboarding for the first time
    PassbookFirstLand("CBPassbookFirstLand"),

    // User toggles the Passbook On/Off button in the Settings
    PassbookSettingsToggle("CBSettingsPassbookToggle"),

    //endregion

    //region Daily Alarm

    // When user tap on alarm icon from home page
    DailyAlarmHomeIconClick("CBAlarmHomeClick"),

    //When user tap on alarm set
    DailyAlarmSetAlarmClick("CBAlarmSetAlarmClick"),

    //alarm is in main screen and user enables it
    DailyAlarmAlarmSetSuccess("CBAlarmSetSuccess"),

    //alarm is in main screen and user disables it
    DailyAlarmAlarmDismiss("CBAlarmSetDismiss"),

    // when alarm is fired.
    DailyAlarmAlarmFired("CBAlarmRing"),

    // when alarm fired and it show full screen intent
    DailyAlarmFullsScreen("CBAlarmFullScreenAlarm"),

    // when user toggles the alarm
    DailyAlarmToggle("CBAlarmToggleAlarm"),

    //When user click add entry from Notification
    DailyAlarmNotificationAddEntry("CBAlarmNotificationAddEntry"),

    //When user click add entry from Full screen notification
    DailyAlarmFullScreenAddEntry("CBFullScreenAlarmAddEntry"),

    //When user click dismiss from notification.
    DailyAlarmNotificationDismissClicked("CBAlarmNotificationDismissClicked"),

    //When user click dismiss from full screen
    DailyAlarmFullScreenDismissClicked("CBAlarmFullScreenDismissClicked"),

    // When the alarm overlay is shown on home
    DailyAlarmOverlayShownInHome("CBAlarmOverlayHomeScreenShown"),

    //When overlay is dismissed from home
    DailyAlarmOverlayDismissedInHome("CBAlarmOverlayHomeScreenDimissed"),

    //endregion
}
