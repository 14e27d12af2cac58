/*
 * Feeds accelerometer readings into PedoMeterActivity through Robolectric's SensorManager shadow.
 * It checks step counting, walking versus running, saved history, the average rate, and what stops
 * once the screen closes. The start button toggles a session: the first press starts counting, and
 * the second stops it, shows the total and saves it. Saved counts are read back from the app's
 * database on another thread and compared as strings.
 */
package com.example.liveearthstreetview.pedometer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.example.liveearthstreetview.Activities.PedoMeter.PedoMeterActivity
import com.example.liveearthstreetview.Activities.PedoMeter.roomdatabasepedo.DatabaseClass
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.idleUntil
import com.example.liveearthstreetview.tapDashboardTile
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class PedoMeterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build()
    /**
     * Shared by every step() in a test; JUnit builds a new instance per test, so each test's
     * sensor clock starts at zero.
     */
    private var nanos = 0L

    @Before
    fun setUp() = shadowOf(sensors).addSensor(accelerometer)

    /** One step as the accelerometer reports it: at rest, the peak, at rest again, 0.1 s apart. */
    private fun step(peak: Float) {
        // Only z changes: 9.81 is gravity at rest, and the tests expect a peak of 13 to count as
        // walking and 22 as running.
        for (z in floatArrayOf(9.81f, peak, 9.81f)) {
            nanos += 100_000_000L
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).setTimestamp(nanos).build()
            )
        }
        // Each call advances nanos by 0.6 s in all, so peaks of consecutive steps are 0.6 s apart.
        nanos += 300_000_000L
    }

    /**
     * get() blocks until the query finishes and rethrows a failure, so callers see the stored rows
     * as they stand.
     */
    private fun savedCounts(): List<String> = Executors.newSingleThreadExecutor().submit(Callable {
        DatabaseClass.getDatabase(app).dao.getalldata().map { it.step }
    }).get()

    @Test
    fun countsWalkingAndRunningStepsSavesEachCountAndDrawsTheHistory() {
        val intent = tapDashboardTile(R.id.constpedometer, PedoMeterActivity::class.java)
        val b = Robolectric.buildActivity(PedoMeterActivity::class.java, intent).setup().get().binding

        b.startbtn.performClick()
        step(13f)
        step(13f)
        assertEquals("2", b.steps.text.toString())
        assertEquals(app.getString(R.string.walking), b.typesteps.text.toString())
        b.startbtn.performClick()
        assertEquals("2", b.totalshowtxt.text.toString())
        // Saving can finish after the click, so the check goes through idleUntil; assertTrue fails
        // the test if that returns false.
        assertTrue(idleUntil { savedCounts().lastOrNull() == "2" })
        step(13f) // stopped: no longer counted
        assertEquals("2", b.steps.text.toString())

        b.startbtn.performClick()
        repeat(3) { step(22f) }
        // The count restarts each session: three more steps show 3, not 5.
        assertEquals("3", b.steps.text.toString())
        assertEquals(app.getString(R.string.running), b.typesteps.text.toString())
        b.startbtn.performClick()
        // takeLast(2) ignores any earlier rows; only the two sessions of this test must be the
        // newest, in order.
        assertTrue(idleUntil { savedCounts().takeLast(2) == listOf("2", "3") })

        // Opened again: the saved counts are drawn as a line, rising from 2 to 3.
        val graph = Robolectric.buildActivity(PedoMeterActivity::class.java, intent).setup().get().binding.graphView
        assertTrue(idleUntil {
            val canvas = Canvas()
            graph.draw(canvas)
            val lines = shadowOf(canvas).linePaintHistoryCount
            // Canvas y grows downward, so stopY < startY means the last green segment rises, from
            // 2 to 3.
            lines > 0 && shadowOf(canvas).getDrawnLine(lines - 1).run { stopY < startY && paint.color == Color.GREEN }
        })
    }

    @Test
    fun cadenceOfASessionOverAnHourIsStepsPerMinuteOfTheWholeSession() {
        val b = Robolectric.buildActivity(PedoMeterActivity::class.java).setup().get().binding
        b.startbtn.performClick()
        // 60/min is 3660 ÷ 61; the event timestamps alone span 3660 × 0.6 s = 36.6 min, which
        // would give 100/min.
        repeat(3660) { step(13f) } // 3660 walking steps count as 61 min
        b.startbtn.performClick()
        assertEquals("60/min", b.averageshowtxt.text.toString())
    }

    @Test
    fun closedScreenNoLongerTicksNorTakesSamples() {
        val controller = Robolectric.buildActivity(PedoMeterActivity::class.java).setup()
        val activity = controller.get()
        val time = activity.binding.totaltime
        activity.binding.startbtn.performClick()
        time.text = ""
        // idleFor advances the main looper's clock and runs the ticks it posted; clearing the text
        // first proves a tick wrote it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(time.text.startsWith("00:00:0")) // ticking

        controller.pause().stop().destroy()
        time.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", time.text.toString())
        // The activity must no longer be registered as a sensor listener after destroy.
        assertFalse(shadowOf(sensors).hasListener(activity))
    }
}
