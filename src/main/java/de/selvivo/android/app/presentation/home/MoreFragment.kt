/*
 * Shows the "More" tab: a profile header with name, e-mail and picture, plus a list of menu
 * entries. The injected fields are filled in onCreateView before onViewCreated reads them. The
 * list adapter receives this fragment as its click listener, and onItemClick maps each entry's id
 * to a screen. Bookmarks are opened only for users with access; others are sent to the mediator's
 * unlock flow. A settings icon opens the settings screen directly.
 */
package de.selvivo.android.app.presentation.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.MenuItemTabs
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.presentation.home.notes.NotesActivity
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity
import de.selvivo.android.module.bookmarks.BookmarksActivity
import de.selvivo.android.module.settings.SettingsContainerActivity
import de.selvivo.android.module.qbank.ExamPreparationActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity
import de.selvivo.android.ui.image.ImageWrapper
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject
import javax.inject.Named

/**
 * Implements the adapter's listener so that row clicks come back to onItemClick.
 */
class MoreFragment : Fragment(),MoreFragmentItemsAdapter.OnItemClickListener {
    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    @field:Named("glide")
    lateinit var imageWrapper: ImageWrapper
    @Inject
    lateinit var preferences: AppSharedPreferences
    @Inject
    @field:Named("medicalwl")
    lateinit var moduleMediator: ModuleMediator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers this fragment for options-menu callbacks from its host activity.
        setHasOptionsMenu(true)
        val view: View = inflater.inflate(R.layout.fragment_tab_more, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        // Injection has already happened here, so onViewCreated can use application, preferences
        // and imageWrapper.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each entry's id from generateList is what onItemClick switches on.
        val adapter = MoreFragmentItemsAdapter(context, MenuItemTabs.generateList(), this)
        requireView().findViewById<RecyclerView>(R.id.items_recycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.items_recycler).adapter = adapter
        // When the user's name equals this fixed string, the name view is hidden and the e-mail
        // view is centred in its parent instead.
        if (TextUtils.equals(application.loggedInUser.getName(), "Neuer Nutzer")) {
            requireView().findViewById<TextView>(R.id.name_text_view).visibility =
                View.GONE
            // The cast needs the e-mail view's parent to be a RelativeLayout; any other parent
            // would throw a ClassCastException.
            val params: RelativeLayout.LayoutParams =
                requireView().findViewById<TextView>(R.id.email_textview).layoutParams as RelativeLayout.LayoutParams;
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // The parameters are assigned back so that the view is laid out again with the new
            // rule.
            requireView().findViewById<TextView>(R.id.email_textview).layoutParams =
                params;
        }
        // The text is set even when the view was hidden above, so the view simply stays invisible.
        requireView().findViewById<TextView>(R.id.name_text_view).text =
            application.loggedInUser.getName()
        requireView().findViewById<TextView>(R.id.email_textview).setText(
            application.loggedInUser.getUsername()
        )
        // Loads the picture from the URL stored in preferences into the round image view.
        imageWrapper.load(
            requireView().findViewById<CircleImageView>(R.id.profile_image),
            preferences.imageUrl
        )
        // Does nothing if the fragment is no longer attached, because context is null then.
        requireView().findViewById<ImageView>(R.id.settings_imageview).setOnClickListener({
            context?.let { it.startActivity(Intent(context, SettingsContainerActivity::class.java)) }
        })
        // Hidden on every view creation, whatever the user's state.
        requireView().findViewById<ImageView>(R.id.logo_image).visibility = View.GONE
    }

    /**
     * Ids 1 to 5 open screens; any other id is ignored. Each launch is skipped while the fragment
     * is detached.
     */
    override fun onItemClick(data: MenuItemTabs) {
        when (data.id) {
            1 -> {
                context?.let {
                    it.startActivity(
                        Intent(
                            context,
                            ExamPreparationActivity::class.java
                        )
                    )
                }
            }
            2 ->
                context?.let {
                    it.startActivity(
                        Intent(
                            context,
                            SpacedRepetitionActivity::class.java
                        )
                    )
                }
            3 -> {
                // Users without access are offered to unlock content instead of bookmarks
                if (!preferences.hasUserAccess()) {
                    val paramsB = Bundle()
                    paramsB.putInt("free_trial_on_demand_view_state", 0)
                    moduleMediator.unlockContent(paramsB)
                } else {
                    context?.let {
                        it.startActivity(
                            Intent(
                                context,
                                BookmarksActivity::class.java
                            )
                        )
                    }
                }
            }
            4 ->
                context?.let {
                    it.startActivity(
                        Intent(
                            context,
                            NotesActivity::class.java
                        )
                    )
                }
            5 ->
                context?.let {
                    it.startActivity(
                        Intent(
                            context,
                            PatientNotesActivity::class.java
                        )
                    )
                }
        }
    }

    companion object {
        /**
         * Takes no arguments; everything the fragment shows comes from injected objects.
         */
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
