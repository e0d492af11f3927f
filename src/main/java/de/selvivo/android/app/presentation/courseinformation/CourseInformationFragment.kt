/*
 * Shows a course's image, HTML description and title from the fragment arguments, and lists the
 * course's authors once they arrive over EventBus. In onStart it asks ApiService for the authors
 * of the course uid and sets up the image, text and action bar. A CourseAuthorEvent is handled on
 * the main thread and fills the authors RecyclerView. The fragment is registered with EventBus
 * from onCreateView to onDestroyView, so events reach it only while it has a view.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.api.events.CourseAuthorEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseInformationFragment : Fragment() {

    private var adapter: CourseAuthorsAdapter? = null
    private lateinit var viewModel: CourseInformationViewModel

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here means every view creation registers again; the subscriber is
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this)
        // createViewModel also injects the app component into the ViewModel. onActivityCreated
        // reassigns the field from the same ViewModelStore and class, so both calls yield the same
        // instance.
        viewModel = createViewModel()
        return inflater.inflate(R.layout.course_information_fragment, container, false)

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(CourseInformationViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
       // arguments!! throws if the fragment was built without arguments. A missing uid reads as 0.
       // Because this runs in onStart, the request repeats each time the fragment starts.
       ApiService.startActionGetCourseAuthor(context, arguments!!.getInt("arg_course_uid"))
        Log.d("picture", "onStart: ${arguments?.get("courseUrl")}")

        Glide.with(this)
            .load(arguments?.get("courseUrl"))
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(requireView().findViewById<ImageView>(R.id.course_image))

     val courseDescription= arguments?.get("courseDescription").toString()
       // Parses the description as HTML so that its markup shows as styled text.
       requireView().findViewById<TextView>(R.id.course_description).text= Html.fromHtml(courseDescription)
        setupActionBar()

    }
    /**
     * The getter casts the host to AppCompatActivity, so any other host type throws
     * ClassCastException. It reads supportActionBar again on each access.
     */
    val actionBar: ActionBar?
        get() = (activity as AppCompatActivity).supportActionBar

    private fun setupActionBar() {
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.title = arguments?.get("courseTitle").toString()
        actionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        actionBar!!.elevation = 0.0f
    }

    private fun createViewModel(): CourseInformationViewModel {
        val viewModel = ViewModelProvider(this).get(CourseInformationViewModel::class.java)

        (context!!.applicationContext as SelvivoApplication).component().inject(viewModel)
        return viewModel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseAuthorReceived(event: CourseAuthorEvent) {
     // No view may exist when the event arrives, and the null check skips it then. Each event
     // replaces the adapter and layout manager rather than adding to the list.
     if (view?.findViewById<RecyclerView>(R.id.authorsRecycler) != null) {

            requireView().findViewById<RecyclerView>(R.id.authorsRecycler).adapter =
                CourseAuthorsAdapter(requireContext(), event.courseAuthor)
            requireView().findViewById<RecyclerView>(R.id.authorsRecycler).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.authorsRecycler).setHasFixedSize(true)

        }

    }
    companion object {

        /**
         * The given Bundle becomes the arguments as is, so it must carry the keys that onStart and
         * setupActionBar read.
         */
        fun newInstance(courseInformation: Bundle): de.selvivo.android.app.presentation.courseinformation.CourseInformationFragment {
            val fragment = CourseInformationFragment()
            fragment.arguments =  courseInformation
            return fragment
        }

    }

}
