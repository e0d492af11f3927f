/*
 * Shows the user's notes in a paged, searchable list and opens a note's lecture from its row. The
 * fragment keeps the current page, the search term and whether more pages may follow. Scrolling to
 * the last row raises the page and asks the view model for it, and a search starts again at page
 * 1. The view model's data, loading and error streams drive the list, the progress bar and the
 * empty message. The adapter takes the whole list on page 1 and appends only the rows past its own
 * count on later pages.
 */
package de.selvivo.android.app.presentation.home.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.Note
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.model.Lecture
import de.selvivo.android.ui.image.ImageWrapper
import de.selvivo.android.utils.AppSharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * The user's notes over all lectures, a page at a time, filtered by a search term. A tap on a note
 * shows its whole text; a tap on its lecture title opens the lecture at the note's position.
 */
class NotesFragment : Fragment() {
    /**
     * Set by the component injection in onCreateView, so these fields can be used only once the
     * view has been inflated.
     */
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    @field:Named("glide")
    lateinit var imageWrapper: ImageWrapper

    @Inject
    @field:Named("medicalwl")
    lateinit var moduleMediator: ModuleMediator

    /**
     * Assigned in onViewCreated from a ViewModelProvider scoped to this fragment, so it outlives a
     * re-created view, and page and term are read back from it.
     */
    private lateinit var viewModel: NotesViewModel
    /**
     * Created with the fragment rather than the view; page 1 data resets its rows through
     * setNotes.
     */
    private val notesAdapter = NotesAdapter()
    /**
     * Pages count from 1; the scroll listener raises this before each further request, and the
     * error observer lowers it again.
     */
    private var page = 1
    /**
     * Null means no filter; search stores only trimmed, non-blank text here.
     */
    private var term: String? = null

    /**
     * False once a page came back empty, so scrolling on asks for no further page.
     */
    private var hasMorePages = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs after inflating and before the view is returned, so the injected fields
        // are set before any row can call openLecture.
        val view = inflater.inflate(R.layout.fragment_notes, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a rotation the provider hands back the same instance with its loaded data, and it
        // is injected again each time the view is made.
        viewModel = ViewModelProvider(this).get(NotesViewModel::class.java).also {
            (context?.applicationContext as SelvivoApplication).component().inject(it)
        }

        // Kept as a local so the scroll listener can ask it for the last visible row.
        val layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.notes_recycler).apply {
            this.layoutManager = layoutManager
            adapter = notesAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val loading = viewModel.isLoading.value == true
                    // Only downward scrolls count, and only when the final row is on screen: with
                    // 20 rows loaded, last visible position 19 asks for page 2. No request is made
                    // while a load runs or after an empty page, so one page is not asked for
                    // twice.
                    if (dy > 0 && !loading && hasMorePages &&
                        layoutManager.findLastVisibleItemPosition() >= notesAdapter.itemCount - 1
                    ) {
                        page++
                        viewModel.getNotes(page, term)
                    }
                }
            })
        }

        view.findViewById<SearchView>(R.id.notes_search_view)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    search(query)
                    return true
                }

                // The check on term keeps a clear of a field that was never searched from
                // reloading page 1.
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Clearing the field shows all notes again.
                    if (newText.isNullOrEmpty() && !term.isNullOrEmpty()) {
                        search(null)
                    }
                    // Returning false leaves the change to the SearchView's default handling.
                    return false
                }
            })

        // The progress bar follows the loading flag, and null counts as not loading.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            view.findViewById<ProgressBar>(R.id.notes_progress_bar).visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        // The message shows only when the list is empty; a failed later page leaves the rows
        // already shown untouched.
        viewModel.apiError.observe(viewLifecycleOwner) {
            // A failed page is asked for again on the next scroll.
            if (it != null && page > 1) page--
            if (it != null && notesAdapter.itemCount == 0) {
                showEmptyView(getString(R.string.notes_load_error))
            }
        }
        viewModel.data.observe(viewLifecycleOwner) { notes ->
            if (notes != null) {
                // The view model holds every page loaded, and a view created anew (after a rotation)
                // takes up its page and term; page 1 replaces the list, later pages extend it.
                page = viewModel.page
                term = viewModel.term
                // Example: with 20 rows shown and the view model now holding 35 notes for page 2,
                // drop(20) leaves the 15 new ones.
                val added = if (page == 1) notes else notes.drop(notesAdapter.itemCount)
                if (page == 1) notesAdapter.setNotes(added) else notesAdapter.addNotes(added)
                // An empty addition ends paging; an empty page 1 does the same, so nothing more is
                // asked for.
                hasMorePages = added.isNotEmpty()
                // No rows at all after this update means no notes exist for the term, and the
                // message names the term when one is set.
                if (notesAdapter.itemCount == 0) {
                    showEmptyView(
                        if (term.isNullOrEmpty()) getString(R.string.notes_empty)
                        else getString(R.string.notes_no_search_results, term)
                    )
                } else {
                    view.findViewById<TextView>(R.id.notes_empty_view).visibility = View.GONE
                }
            }
        }

        // Notes are requested when there is no saved state or the view model holds no data yet.
        // Otherwise LiveData hands the held notes to the new data observer above.
        if (savedInstanceState == null || viewModel.data.value == null) {
            viewModel.getNotes(page, term)
        }
    }

    private fun search(query: String?) {
        // Example: "  heart " becomes "heart", and a blank query becomes null, which means all
        // notes.
        term = if (query.isNullOrBlank()) null else query.trim()
        page = 1
        hasMorePages = true
        viewModel.getNotes(page, term)
    }

    private fun showEmptyView(text: String) {
        requireView().findViewById<TextView>(R.id.notes_empty_view).apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    /**
     * Builds the arguments the mediator's lecture screen reads: the lecture id converted by
     * Lecture.getLuid, the title and the start position. Example: a note at 95 seconds starts the
     * player at 95000.
     */
    private fun openLecture(note: Note) {
        val args = Bundle()
        args.putString("arg_lecture_uid", Lecture.getLuid(note.lecture.id))
        args.putString("title", note.lecture.title)
        // The note position is in seconds; the player takes milliseconds.
        args.putInt("last_player_position", note.position * 1000)
        moduleMediator.openLecture(args)
    }

    /**
     * Inner, so the row click listeners can reach openLecture.
     */
    private inner class NotesAdapter : RecyclerView.Adapter<NoteViewHolder>() {
        private val notes = mutableListOf<Note>()

        /**
         * Replaces every row and redraws the whole list, as page 1 and a new search need.
         */
        fun setNotes(list: List<Note>) {
            notes.clear()
            notes.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Announces only the new range: with 20 rows and 15 added, rows 20 to 34 are inserted.
         */
        fun addNotes(list: List<Note>) {
            val start = notes.size
            notes.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }

        override fun getItemCount() = notes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NoteViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.listitem_home_note, parent, false)
        )

        override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
            val note = notes[position]
            holder.lectureTitle.text = note.lecture.title
            holder.lectureTitle.setOnClickListener { openLecture(note) }
            holder.content.text = note.content
            // Collapsed notes show their first lines only.
            holder.content.maxLines = if (note.isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
            // The expanded flag lives on the Note itself, so it survives row recycling. The
            // position is read when the click happens, because the bound position may have moved
            // by then.
            holder.content.setOnClickListener {
                note.isExpanded = !note.isExpanded
                notifyItemChanged(holder.adapterPosition)
            }
            // createdAt holds seconds.
            holder.createdAt.text = SimpleDateFormat("dd.MM.yyyy", Locale.US)
                .format(Date(note.createdAt * 1000L))
            // Seconds shown as minutes and two-digit seconds: 125 becomes 2:05.
            holder.position.text = String.format(
                Locale.US, "%d:%02d", note.position / 60, note.position % 60
            )
            holder.retrievalPractice.visibility =
                if (note.isRetrievalPractice) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each row's views are looked up once, when the holder is created, so binding only sets
     * values.
     */
    private class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lectureTitle: TextView = view.findViewById(R.id.note_lecture_title)
        val content: TextView = view.findViewById(R.id.note_content)
        val createdAt: TextView = view.findViewById(R.id.note_created_at)
        val position: TextView = view.findViewById(R.id.note_position)
        val retrievalPractice: TextView = view.findViewById(R.id.note_retrieval_practice)
    }

    companion object {
        /**
         * Number of text lines a collapsed note shows.
         */
        private const val COLLAPSED_LINES = 3

        fun newInstance() = NotesFragment()
    }
}
