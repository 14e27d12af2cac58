/*
 * Counts steps from the accelerometer and shows a session's elapsed time, distance, cadence and
 * other estimates, storing each finished session's total in a Room database. Each sensor event
 * becomes an AccelerationData sample passed to the ViewModel's StepDetector, which calls back
 * step() to raise the total and the count for that step type. The start button toggles a session:
 * starting resets the counts, registers the sensor listener and starts a one-second timer, while
 * stopping unregisters, computes the results, stops the timer and saves the shown count. The
 * sensor objects, the detector, the counts and the counting flag live in the ViewModel, but the
 * timer state lives in the activity.
 */
package com.example.liveearthstreetview.Activities.PedoMeter

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.liveearthstreetview.Activities.PedoMeter.roomdatabasepedo.DatabaseClass
import com.example.liveearthstreetview.Activities.PedoMeter.roomdatabasepedo.EntityClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityPedoMeterClassBinding
import com.example.liveearthstreetview.utils.TinyDB
import io.github.farshidroohi.ChartEntity
import io.github.farshidroohi.LineChart
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PedoMeterActivity : AppCompatActivity(), SensorEventListener, StepListener {
    lateinit var binding:ActivityPedoMeterClassBinding
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance is returned after a
     * configuration change and the fields checked for null in onCreate are built only the first
     * time.
     */
    private val mViewModel: PedoMeterViewModel by lazy {
        ViewModelProvider(this).get(
            PedoMeterViewModel::class.java
        )
    }
    /**
     * Wall-clock millis when the timer started; each tick measures the elapsed time from it.
     */
    private var startTime: Long = 0
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Guards startTimer and stopTimer so that a second start never posts a second runnable, and
     * lets a tick that is already queued stop rescheduling itself.
     */
    private var isRunning = false
    private var TAG = "mainactivitads"
    var view: View?=null

    private val db: TinyDB by lazy {
        TinyDB(
            this
        )
    }

    companion object {
        val TAG: String
            get() = TODO()

    }

    fun newInstance(): PedoMeterActivity {
        return PedoMeterActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPedoMeterClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "PedoMeterActivity_onCreate")
//--------------------- ads ----------------------
        view = findViewById<View>(R.id.smallAd)
        LiveEarthStreetviewBannerAdsSmall()
        allStepCount = ArrayList<Int>()
        handler = Handler()

        // These null checks reuse what the ViewModel kept from an earlier instance instead of
        // creating new objects on every recreation.
        if (mViewModel.sensorManager == null) {
            mViewModel.sensorManager =
                getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        // get accelerometer from sensor manager
        if (mViewModel.accelerationSensor == null &&
            mViewModel.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        ) {
            mViewModel.accelerationSensor = mViewModel.sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER
            )
        }

        if (mViewModel.stepDetector == null) {
            mViewModel. stepDetector = StepDetector()
        }
        // The listener is registered on every onCreate, so after recreation step() is delivered to
        // the new instance.
        mViewModel.stepDetector.registerStepListener(this)

        if (mViewModel.accelerationDataArrayList == null) {
            mViewModel.accelerationDataArrayList = ArrayList<AccelerationData>()
        }

        // A session that was running before recreation is resumed: the button label and step text
        // are restored and the listener is registered again.
        if (mViewModel.isCountingSteps) {
            binding.starttxt.text =
                this.getResources().getText(R.string.disable_pedometer)
            binding.steps.text = mViewModel.amountOfSteps.toString()
            mViewModel.sensorManager.registerListener(
                this,
                mViewModel.accelerationSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }




        binding.back.setOnClickListener {
            onBackPressed()
        }



        binding.startbtn.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
                this,
                "PedoMeterActivity_startbtn"
            )
            // The ViewModel flag decides the toggle direction, not the button colour or label.
            if (mViewModel.isCountingSteps) {
                binding.startbtn.setCardBackgroundColor(
                    this.getResources().getColor(R.color.blue)
                )
                stopCounting() // stop counting steps
                stopTimer()
                // Runs after stopCounting, so the saved text is the final count shown when the
                // sensor was unregistered.
                saveSteps()

            } else {
                // The progress bar is cleared here, and startCounting clears the counts, so each
                // session starts from zero.
                binding.progressBarair.setProgress(0f)
                binding.startbtn.setCardBackgroundColor(
                    this.getResources().getColor(R.color.red)
                )
                startCounting() // start counting steps
                startTimer()

            }
        }

            // Loads every saved session on the IO dispatcher, then switches to Main because the
            // views may only be touched there.
            lifecycleScope.launch(Dispatchers.IO) {
                val tempList = DatabaseClass.getDatabase(applicationContext).dao.getalldata()
                if (tempList != null) {
                    withContext(Dispatchers.Main) {
                        val arraysteps: IntArray = IntArray(tempList.size)
                        for (i in tempList.indices) {
                            // Each row stores its count as text, so toInt() throws if a stored
                            // value is not a whole number.
                            arraysteps[i] = tempList[i].step.toInt()
                        }

                            // The line chart is fed the fixed graph1 values and legendArr labels,
                            // not the database rows; only graphView shows the saved counts.
                            val entity = ChartEntity(Color.WHITE, graph1)
                            val chartEntities: MutableList<ChartEntity> = ArrayList<ChartEntity>()
                            chartEntities.add(entity)
                            val lineChart = findViewById<LineChart>(R.id.lineChartt)
                            lineChart.setLegend(legendArr)
                            lineChart.setList(chartEntities)
                        binding.graphView.setData(arraysteps)
                        binding.graphView.invalidate()

                    }
                }
            }


    }

    override fun onDestroy() {
        // The sensor and the timer are tied to this instance; a recreated one registers itself again.
        mViewModel.sensorManager.unregisterListener(this)
        stopTimer()
        super.onDestroy()
    }

    /**
     * Builds a runnable that reposts itself every 1000 ms while isRunning is true and writes the
     * elapsed time as HH:MM:SS.
     */
    private fun startTimer() {
        if (!isRunning) {
            isRunning = true
            startTime = System.currentTimeMillis()
            runnable = object : Runnable {
                override fun run() {
                    if (isRunning) {
                        // Example: 3725 s elapsed gives 62 minutes and 5 seconds, then 1 hour and
                        // 2 minutes, shown as "01:02:05".
                        val elapsedTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                        val minutes = elapsedTime / 60
                        val remainingSeconds = elapsedTime % 60

                        val hours = minutes / 60
                        val remainingMinutes = minutes % 60
                        val formattedTime = String.format("%02d:%02d:%02d", hours, remainingMinutes, remainingSeconds)
                        binding.totaltime.text = formattedTime
                        // Update progress with the seconds of the current minute
                        binding.progress1.progress = remainingSeconds

                        // Continue running the timer
                        handler?.postDelayed(this, 1000)
                    }
                }
            }
            handler?.post(runnable!!)
        }
    }

    /**
     * Clearing isRunning alone would stop the loop at the next tick; removeCallbacks also drops
     * the tick already queued.
     */
    private fun stopTimer() {
        if (isRunning) {
            isRunning = false
            handler?.removeCallbacks(runnable!!)
        }
    }


    /**
     * Called by the StepDetector for each detected step; the type picks which counter rises and
     * which label is shown, and any type other than WALKING or JOGGING counts as running.
     */
    override fun step(accelerationData: AccelerationData?, stepType: StepType) {
        mViewModel.amountOfSteps += 1
        binding.steps.setText(mViewModel.amountOfSteps.toString())
        // The progress bar takes the raw step total as its value, converted from Int through its
        // string form to Float.
        binding.progressBarair.progress = mViewModel.amountOfSteps.toString().toFloat()

        if (stepType == StepType.WALKING) {
            mViewModel.walkingSteps += 1;
            binding.typesteps.setText(this.getResources().getText(R.string.walking))
        }
        else if (stepType == StepType.JOGGING) {
            mViewModel.joggingSteps += 1;
            binding.typesteps.setText(this.getResources().getText(R.string.jogging))
        }
        else {
            mViewModel. runningSteps += 1;
            binding.typesteps.setText(this.getResources().getText(R.string.running))
        }
    }

    /**
     * For the accelerometer, values[0..2] hold the x, y and z acceleration, and the timestamp is
     * in nanoseconds.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val accelerationData = AccelerationData()
        accelerationData.x = event.values[0]
        accelerationData.y = event.values[1]
        accelerationData.z = event.values[2]
        accelerationData.time = event.timestamp

        // Each sample is kept in the ViewModel list and is also passed to the detector, which
        // decides when a step happened.
        mViewModel.accelerationDataArrayList.add(accelerationData)
        mViewModel.stepDetector.addAccelerationData(accelerationData)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun saveSteps() {
        // Reads the count from the TextView on the main thread before launching, so the IO
        // coroutine receives a ready entity.
        val steps = binding.steps.text
        val entity = EntityClass()
        entity.step = steps.toString()
        lifecycleScope.launch(Dispatchers.IO) {

            DatabaseClass.getDatabase(applicationContext).dao.insertAllData(entity)
        }
    }


    /**
     * Derives estimates from the per-type counts. Example: 100 walking, 20 jogging and 10 running
     * steps give a distance of 50 + 20 + 15 = 85 m and a time of 100 + 15 + 5 = 120.
     */
    private fun calculateResults() {
        val steps = mViewModel.amountOfSteps
        binding.totalshowtxt.text = steps.toString() + ""

        // distance
        val walkingSteps = mViewModel.walkingSteps
        val joggingSteps = mViewModel.joggingSteps
        val runningSteps = mViewModel.runningSteps
        val distance =
            0.5f * walkingSteps + 1.0f * joggingSteps + 1.5f * runningSteps // changes the distances to be dependent of the type of activity
        val distResult = "$distance m"

        // time
        val time =
            1.0f * walkingSteps + 0.75f * joggingSteps + 0.5f * runningSteps // change the time to be dependent of the type of activity
        // These are the session's minutes, and the cadence below divides by them.
        // With no steps this is 0, the quotient is NaN, and it is printed as "NaN".
        val minutes = time / 60
        // Hours, minutes and seconds are whole parts, so 5490 s gives "1h 31min 30s". Locale.GERMANY
        // below gives comma decimals, such as "0,86".
        val hresult = (time / 3600).toInt().toString()
        val mresult = ((time % 3600) / 60).toInt().toString()
        val sresult = (time % 60).toInt().toString()
        val timeResult = "${hresult}h $mresult" + "min $sresult" + "s"

        // heartrate
        val avgRate =
            distance / time // change the heart rate to be dependent of the type of activity
        val rate = String.format(Locale.GERMANY, "%.2f", avgRate)
        val avgHeartrate = "$rate bpms"
        binding.heartrateshow.text = avgHeartrate

        // cadence
        val cadence = String.format(Locale.GERMANY, "%.0f", (steps / minutes)) + "/min"
        binding.averageshowtxt.text = cadence

        // calories
        val cals = String.format(Locale.GERMANY,
            "%.0f",
            0.05f * walkingSteps + 0.1f * joggingSteps + 0.2f * runningSteps) + "%"
        binding.caloriesshow.text = cals
    }

    private fun stopCounting() {
        if (mViewModel.isCountingSteps) {
            // The flag is cleared before calculateResults, and any exception here is swallowed,
            // which leaves the flag and label as they were when it was thrown.
            try {
                mViewModel.sensorManager.unregisterListener(this)
                mViewModel.isCountingSteps = false
                calculateResults()
                binding.starttxt.text =
                    this.getResources().getText(R.string.acitvate_pedometer)
            } catch (e: Exception) {
            }
        }
    }


    private fun resetUI() {
        mViewModel.amountOfSteps = 0
        mViewModel.walkingSteps = 0
        mViewModel.joggingSteps = 0
        mViewModel.runningSteps = 0
        // The view shows walkingSteps, which was just set to 0, so the step text reads "0".
        binding.steps.setText(mViewModel.walkingSteps.toString())
    }

    /**
     * Registration is attempted before the flag is set, so a thrown exception leaves
     * isCountingSteps false and the toggle keeps offering start.
     */
    private fun startCounting() {
        if (!mViewModel.isCountingSteps) {
            try {
                resetUI()
                mViewModel.sensorManager.registerListener(
                    this,
                    mViewModel.accelerationSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                mViewModel.isCountingSteps = true
                binding.starttxt.text =
                    this.getResources().getText(R.string.disable_pedometer)
            } catch (e: Exception) {
                Log.e(TAG, e.message!!)
            }
        }
    }





        /**
         * Assigned an empty list in onCreate.
         */
        lateinit var allStepCount: List<Int>
        /**
         * Twenty fixed values drawn by the line chart in onCreate, one for each label in
         * legendArr.
         */
        var graph1 = floatArrayOf(500f, 600f, 400f, 1500f, 900f, 1100f, 200f, 3300f, 2800f, 100f, 200f, 300f, 200f, 100f, 500f, 200f, 700f, 800f, 900f, 200f)
        /**
         * Twenty x-axis labels, matching the length of graph1.
         */
        internal val legendArr = listOf<String>(
            "01",
            "02",
            "03",
            "04",
            "05",
            "06",
            "07",
            "08",
            "09",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18",
            "19",
            "20"
        )




    /**
     * Loads the banner into the shimmer container inside the smallAd layout.
     */
    private fun LiveEarthStreetviewBannerAdsSmall(){
        AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded,this)
    }
    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
            this,
            "PedometerActivity_onBackPressed"
        )
        // When restOfAllInter is set, the shared backPressToDashboard counter decides the exit: at
        // 0 an interstitial is shown and the activity finishes in its callback, at 1 it finishes
        // at once, and at any other value it stays open.
        if (AppClass.restOfAllInter) {
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0) {
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(this) {
                    finish()
                }
                // The counter rises as soon as the ad is requested, not when it closes, so a later
                // back press takes the direct finish path.
                LiveEaethStreetVewMyAppLoadAds.backPressToDashboard++
            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1) {
                finish()
            }

        } else {
            finish()
        }
    }
}
