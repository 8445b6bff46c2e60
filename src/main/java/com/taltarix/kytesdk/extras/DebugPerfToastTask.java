/*
 * A Runnable that shows a fixed long toast through Utility.showToastLong each time it runs.
 */
package com.taltarix.kytesdk.extras;

import com.taltarix.kytesdk.utils.Utility;

public final class DebugPerfToastTask implements Runnable {

    @Override
    public void run() {
        Utility.showToastLong("Perf : null=null");
    }
}
