/*
 * Stores the gold-dot highlight flag as true before firing the main-activity dot notification, so
 * any listener that reads the flag sees it set.
 */
package com.taltarix.kytesdk.ui.gold;

import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.utils.EventNotifierUtil;

public class GoldHelper {

    public static void highlightGoldDot() {
        SessionManagerHelper.getInstance().setHighlightGoldDot(true);
        EventNotifierUtil.mainActivityApiDotNotify();
    }
}
