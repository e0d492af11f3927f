/*
 * Shows a line chart of assignment workload over the coming days, with an optional alert banner
 * and a date filter. Creating and resuming the fragment sends requests through ApiService, and the
 * answers come back as EventBus events that draw the chart or fill the banner. Between onResume
 * and onPause the fragment is registered on the bus, so that events reach it. The chosen end date
 * is kept in endDate and sent with each reload; the companion holds the time zone offset and the
 * banner flag, shared by every instance in the process.
 */
package de.selvivo.android.app.presentation

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.adjust.sdk.Util
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.textfield.TextInputLayout
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartNotificationResponse
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartResponse
import de.selvivo.android.app.core.data.studyplanner.Item
import de.selvivo.android.module.home.events.RefreshChartEvent
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.api.events.AssignmentsChartNotificationEvent
import de.selvivo.android.service.api.events.AssignmentsChartResponseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class StudyPlannerChart : Fragment(), DatePickerDialog.OnDateSetListener {
    companion object {
        /**
         * Passed unchanged as the task type of every chart request.
         */
        var taskType = 3
        /**
         * Computed once, when the companion is first used, so later offset changes such as
         * daylight saving are not picked up while the process lives.
         */
        val timeOffset = getOffsetHours(TimeZone.getDefault())
        /**
         * Lives in the companion, so once the ignore button clears it, later instances of this
         * fragment in the same process neither request nor show the banner.
         */
        var shouldShowAlert = true

        // negated offset of the time zone in minutes, whole hours only
        fun getOffsetHours(timeZone: TimeZone): Int {
            // The offset in milliseconds is truncated to whole hours before scaling, so UTC+2
            // gives -120 and UTC+5:30 gives -300.
            return TimeUnit.MILLISECONDS.toHours(timeZone.getOffset(System.currentTimeMillis()).toLong()).toInt() * -60
        }

        /**
         * Returns the whole days from d1 to d2, truncated toward zero, so 36 hours later gives 1
         * and an earlier d2 gives a negative count.
         */
        fun getDifferenceDays(d1: Calendar, d2: Calendar): Long {
            val diff = d2.timeInMillis - d1.timeInMillis
            return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        }

        /**
         * Turns an x-axis day index into a date counted from now, keeping the current time of day;
         * a negative index gives a past date.
         */
        fun addDay(day: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = Date()
            cal.add(Calendar.DATE, day)
            return cal.time
        }

        /**
         * Formats a y-axis value given in seconds; leftover seconds are never printed. Tracing it,
         * 90 gives "1 min ", 3600 gives "1 h ", 3660 gives "1 h 01 ", 3690 gives "1 h 01 min " and
         * 45 gives an empty string.
         */
        fun convertSeconds(seconds: Int): String {
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val secs = seconds % 60
            val sHour = if (hours > 0) "$hours h" else ""
            // The zero pad is added only when hours are shown and minutes are between 1 and 9.
            var sMin = if (1 > minutes || 9 < minutes || hours <= 0) "" else "0"
            // With whole hours and no leftover seconds the "min" unit is dropped and only the
            // padded number follows the hours.
            sMin += if (minutes > 0) if (hours > 0 && secs == 0) minutes.toString() else "$minutes min" else ""
            return sHour + (if (hours > 0) " " else "") + sMin + (if (minutes > 0) " " else "")
        }
    }

    private lateinit var chart: LineChart
    private lateinit var notificationResponse: AssignmentsChartNotificationResponse
    private val currentDate: Date = Calendar.getInstance().time
    private lateinit var response: AssignmentsChartResponse
    /**
     * Either empty or "&end_day=" followed by a day count, set by onDateSet and cleared by the end
     * icon.
     */
    private var endDate = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView: View = inflater.inflate(R.layout.fragment_chart, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        // Registers here so the first response is caught; onResume registers only when not already
        // registered, because EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this)
        ApiService.startActionGetAssignmentsChart(requireContext(), timeOffset, taskType, endDate)
        if (shouldShowAlert) {
            // The banner request is skipped once the user has dismissed the banner.
            ApiService.startActionGetAssignmentsChartNotification(context)
        }
        // The chart must be set up before any response reaches setData.
        initChart(fragmentView)
        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so requireView finds the inflated layout here.
        setUpCalendar()
        setOnClickListeners()
        if (!shouldShowAlert) {
            // Keeps a dismissed banner hidden when the fragment is shown again.
            val alertLayoutView = requireView().findViewById<LinearLayout>(R.id.chartAlert)
            alertLayoutView?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Fetches again with the current endDate each time the fragment returns to the foreground.
        reloadAssignmentsChart()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops responses from reaching this fragment while it is paused.
        EventBus.getDefault().unregister(this)
    }

    private fun setOnClickListeners() {
        val imageView = requireView().findViewById<ImageView>(R.id.ignoreBtn)
        imageView?.setOnClickListener {
            // Clears the shared flag, so the banner stays hidden when the fragment is shown again.
            shouldShowAlert = false
            val alertLayoutView = requireView().findViewById<LinearLayout>(R.id.chartAlert)
            alertLayoutView?.visibility = View.GONE
        }
        val imageViewInfo = requireView().findViewById<ImageView>(R.id.infoBtn)
        imageViewInfo?.setOnClickListener { popupMessage() }
    }

    private fun setUpCalendar() {
        // Calendar gives the full year, zero-based month and day of month that the picker expects.
        val cal = Calendar.getInstance()
        cal.time = currentDate
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        // The picker is built once, opening on the date held when the fragment was created.
        val pickerDialog = DatePickerDialog(requireContext(), this, year, month, day)
        val datePicker = pickerDialog.datePicker
        // Keeps past dates out of reach, so the day difference worked out in onDateSet is not
        // negative for days before today.
        datePicker.minDate = Date().time
        val btnDate = requireView().findViewById<TextInputLayout>(R.id.btnDate)
        btnDate.editText!!.setOnClickListener { pickerDialog.show() }
    }

    private fun initChart(rootView: View) {
        chart = rootView.findViewById(R.id.chart1)
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false

        // enable touch gestures
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true
        val leftAxis = chart.axisLeft
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        // Y values are durations in seconds, formatted by convertSeconds in setData.
        leftAxis.axisMinimum = 0.1f
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        leftAxis.isGranularityEnabled = true

        // add a nice and smooth animation
        chart.animateX(1500)
        val l = chart.legend
        l.isEnabled = false
    }

    private fun setData(itemsChart: List<Item>) {
        val leftAxis = chart.axisLeft
        // Labels on the y axis are read as seconds.
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return convertSeconds(value.toInt())
            }
        }
        val xAxis = chart.xAxis
        // Labels on the x axis are read as day offsets, so a value of 3 shows the date three days
        // from now in English "MMM dd" form.
        xAxis.valueFormatter = object : ValueFormatter() {
            private val mFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
            override fun getFormattedValue(value: Float): String {
                return mFormat.format(addDay(value.toInt()))
            }
        }
        val values1 = ArrayList<Entry?>()
        val values2 = ArrayList<Entry?>()
        // Each item gives one point to each line at the same x, its day: seq for the first line
        // and avg_all for the second.
        run {
            var i = 0
            val size = itemsChart.size
            while (i < size) {
                val yVal = itemsChart[i].seq
                values1.add(Entry(itemsChart[i].day.toFloat(), itemsChart[i].seq.toFloat()))
                val yVal2 = itemsChart[i].avg_all
                values2.add(Entry(itemsChart[i].day.toFloat(), itemsChart[i].avg_all.toFloat()))
                i++
            }
        }
        // An empty item list shows the empty-state text, but the chart is still given its two
        // empty data sets below.
        if (values1.size == 0) {
            val emptyState = requireView().findViewById<TextView>(R.id.chart_empty_state)
            emptyState?.visibility = View.VISIBLE
        } else {
            val emptyState = requireView().findViewById<TextView>(R.id.chart_empty_state)
            emptyState?.visibility = View.GONE
        }
        val set1 = LineDataSet(values1 as List<Entry?>, "DataSet 1")
        val set2 = LineDataSet(values2 as List<Entry?>, "DataSet 2")
        set1.setDrawIcons(false)
        set2.setDrawIcons(false)

        // The first line, seq, uses the due-date colour and the second line, avg_all, uses the
        // balanced colour; the first is drawn thicker.
        set1.color = resources.getColor(R.color.chart_due_date)
        set1.setCircleColor(resources.getColor(R.color.chart_due_date))
        set2.color = resources.getColor(R.color.chart_balanced)
        set2.setCircleColor(resources.getColor(R.color.chart_balanced))

        // line thickness and point size
        set1.lineWidth = 4f
        set1.circleRadius = 5f
        set1.setCircleHoleRadius(3f)
        set2.lineWidth = 3f
        set2.circleRadius = 4f
        set2.setCircleHoleRadius(2f)

        // customize legend entry
        set1.formLineWidth = 2f
        set1.formSize = 3f
        set1.setDrawValues(false)
        set2.formLineWidth = 2f
        set2.formSize = 15f
        set2.setDrawValues(false)

        // draw selection line as dashed
        set1.enableDashedHighlightLine(10f, 5f, 0f)
        set2.enableDashedHighlightLine(10f, 5f, 0f)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets
        dataSets.add(set2) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        // set data
        chart.data = data
        // Forces a redraw with the new data.
        chart.invalidate()
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val currentCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        // Only year, month and day are replaced, so the time of day stays that of now and the
        // difference is whole days: today gives 0 and tomorrow gives 1.
        endCalendar[year, month] = dayOfMonth
        // The month is zero-based, hence the +1; fields are not zero-padded.
        requireView().findViewById<TextInputLayout>(R.id.btnDate).editText!!.setText(String.format(Locale.US, "%d-%d-%d", year, month + 1, dayOfMonth))
        endDate = "&end_day=" + getDifferenceDays(currentCalendar, endCalendar)
        if (!Util.equalString(endDate, "")) {
            requireView().findViewById<TextInputLayout>(R.id.btnDate).endIconMode = TextInputLayout.END_ICON_CUSTOM
            requireView().findViewById<TextInputLayout>(R.id.btnDate).endIconDrawable = resources.getDrawable(R.drawable.ic_close_black_24dp)
            // A new clear listener is attached on every pick. Clearing drops the end date and
            // fetches the unfiltered chart.
            requireView().findViewById<TextInputLayout>(R.id.btnDate).setEndIconOnClickListener {
                endDate = ""
                requireView().findViewById<TextInputLayout>(R.id.btnDate).editText!!.text.clear()
                requireView().findViewById<TextInputLayout>(R.id.btnDate).endIconMode = TextInputLayout.END_ICON_NONE
                reloadAssignmentsChart()
            }
        }
        reloadAssignmentsChart()
    }

    fun popupMessage() {
        val dialogBuilder = AlertDialog.Builder(context)

        // set message and title of alert dialog
        dialogBuilder.setMessage(getString(R.string.assignments_chart_info_body))
        dialogBuilder.setTitle(getString(R.string.assignments_chart_info_title))
        // negative button text and action
        dialogBuilder.setNegativeButton(getString(R.string.assignments_chart_info_button)) { dialog, id -> }

        // create and show dialog box
        dialogBuilder.create().show()
    }

    /**
     * Shows the progress bar until onAssignmentsChartReceived hides it. Needs the view to exist,
     * because requireView throws otherwise.
     */
    fun reloadAssignmentsChart() {
        val mProgressBar = requireView().findViewById<View>(R.id.progressBarView)
        mProgressBar?.visibility = View.VISIBLE
        ApiService.startActionGetAssignmentsChart(context, timeOffset, taskType, endDate)
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignmentsChartReceived(event: AssignmentsChartResponseEvent) {
        val mProgressBar = requireView().findViewById<View>(R.id.progressBarView)
        // Hidden whether or not a response came, so a failed load does not leave the spinner up; a
        // null response keeps the old chart.
        mProgressBar?.visibility = View.GONE
        // Stored only when present, so the lateinit field never holds a null response.
        //set chart
        if (event.response != null) {
            response = event.response
            setData(event.response.items)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignmentsChartNotificationReceived(event: AssignmentsChartNotificationEvent) {
        notificationResponse = event.response
        val alertLayoutView = requireView().findViewById<LinearLayout>(R.id.chartAlert)
        // The banner is made visible first and hidden again only when neither list is present.
        alertLayoutView?.visibility = View.VISIBLE
        // With both lists, the combined text is used; each plural takes the id count as both its
        // quantity and its format argument.
        if (event.response.assignments != null && event.response.selfAssignments != null) {
            val assignments = resources.getQuantityString(R.plurals.assignments_chart_alert_assignments, event.response.assignments.ids.size, event.response.assignments.ids.size)
            val selfAssignments = resources.getQuantityString(R.plurals.assignments_chart_alert_personal_assignments, event.response.selfAssignments.ids.size, event.response.selfAssignments.ids.size)
            val txt = requireView().findViewById<TextView>(R.id.chartAlertText)
            if (txt != null) {
                txt.text = String.format(Locale.US, resources.getString(R.string.assignments_chart_alert), assignments, selfAssignments)
            }
        } else if (event.response.assignments != null && event.response.assignments.ids != null) {
            val assignments = resources.getQuantityString(R.plurals.assignments_chart_alert_assignments, event.response.assignments.ids.size, event.response.assignments.ids.size)
            val txt = requireView().findViewById<TextView>(R.id.chartAlertText)
            if (txt != null) {
                txt.text = String.format(Locale.US, resources.getString(R.string.assignments_chart_alert_one), assignments)
            }
        } else if (event.response.selfAssignments != null && event.response.selfAssignments.ids != null) {
            val selfAssignments = resources.getQuantityString(R.plurals.assignments_chart_alert_personal_assignments, event.response.selfAssignments.ids.size, event.response.selfAssignments.ids.size)
            val txt = requireView().findViewById<TextView>(R.id.chartAlertText)
            if (txt != null) {
                txt.text = String.format(Locale.US, resources.getString(R.string.assignments_chart_alert_one), selfAssignments)
            }
        } else {
            val alertView = requireView().findViewById<LinearLayout>(R.id.chartAlert)
            alertView?.visibility = View.GONE
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onRefreshChart(event: RefreshChartEvent?) {
        reloadAssignmentsChart()
    }
}
