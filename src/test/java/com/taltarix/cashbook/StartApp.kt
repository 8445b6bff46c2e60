package com.taltarix.cashbook

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltarix.cashbook.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import java.io.File

/**
 * The start command (README, "Start"), not a test: its name keeps it out of the normal test run.
 * Starts the stand-in server, launches CashbookApp and MainActivity from the launcher intent, prints
 * the first screen's visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = AppServer(0).start()
        BuildConfig.MAIN_API_HOST = "http://127.0.0.1:${server.port()}/"
        try {
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            // the activity's window, then a dialog shown over it (the language sheet on a first start)
            val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            println("First screen of ${app.javaClass.simpleName} (${activity.javaClass.simpleName}), visible texts:")
            windows.forEach { root -> visibleTexts(root).forEach { println("  $it") } }

            val screen = windows.first()
            val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            screen.draw(canvas)
            windows.drop(1).forEach { over ->
                canvas.drawColor(Color.argb(0x99, 0, 0, 0))
                canvas.save()
                canvas.translate((screen.width - over.width) / 2f, (screen.height - over.height) / 2f)
                over.draw(canvas)
                canvas.restore()
            }
            val png = File("target/start-screen.png").absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $png (${bitmap.width}x${bitmap.height})")
        } finally {
            server.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
