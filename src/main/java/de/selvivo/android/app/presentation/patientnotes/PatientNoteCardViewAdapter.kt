/*
 * Binds a list of patient notes to cards in a RecyclerView and reports user actions back to the
 * owning screen through OnItemClickListener. Each card shows the note date, the clerkship and an
 * image whose visibility depends on a Realm lookup. Tapping a card calls onItemClick. The overflow
 * menu offers edit or a confirmed delete. setData replaces the whole list and redraws every row.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.app.core.extentions.toDate
import de.selvivo.android.app.core.extentions.toLongDateFormat
import io.realm.Realm

class PatientNoteCardViewAdapter(
    private val context: Context,
    private var data: List<PatientNote>,
    private var mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<PatientNoteCardViewAdapter.DataViewHolder>() {

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): PatientNote = data[position]

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DataViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.listitem_patient_note, viewGroup, false)
        return DataViewHolder(view)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val note = data[position]
        // Expects note_date as MM/dd/yyyy text, for example 03/14/2021, which is parsed and
        // reformatted by toLongDateFormat.
        holder.date.text = note.note_date.toDate("MM/dd/yyyy").toLongDateFormat()
        holder.clerkship.text = note.clerkship

        // The image is shown only when PatientNoteData finds a stored note with this id in the
        // default Realm; null hides it. Both branches are needed because recycled holders keep the
        // previous row's visibility.
        val notes = PatientNoteData.getNote(Realm.getDefaultInstance(), note.id)
        if (notes != null) {
            holder.synchronizedData.visibility = View.VISIBLE
        } else {
            holder.synchronizedData.visibility = View.GONE
        }

        // The listener captures this row's note, so rebinding a recycled holder replaces it with
        // the new note.
        holder.overflowButton.setOnClickListener {
            val menu = PopupMenu(context, holder.overflowButton)
            menu.menuInflater.inflate(R.menu.context_entry_action_mode, menu.menu)
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.edit -> mItemClickListener.onItemEdit(note)
                    // Delete goes through a non-cancelable confirmation dialog. Only the positive
                    // button calls onItemDelete; the negative button just dismisses the dialog.
                    R.id.delete -> AlertDialog.Builder(context)
                        .setTitle(R.string.title_alert_patient_notes)
                        .setMessage(R.string.message_delete_patient_note)
                        .setPositiveButton(
                            R.string.action_context_delete
                        ) { _, _ ->
                            mItemClickListener.onItemDelete(note)
                        }
                        .setNegativeButton(
                            R.string.response_cancel
                        ) { di, _ -> di.dismiss() }
                        .setCancelable(false).show()
                }
                // Returning true marks every clicked menu item as handled, including ids the when
                // does not match.
                true
            }
            menu.show()
        }
    }

    fun setData(data: List<PatientNote>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class DataViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var date: TextView
        var clerkship: TextView
        var overflowButton: ImageView
        var synchronizedData: ImageView

        init {
            date = v.findViewById(de.selvivo.android.ul.R.id.date)
            clerkship = v.findViewById(de.selvivo.android.ul.R.id.clerkship)
            overflowButton = v.findViewById(R.id.card_header_button_overflow)
            synchronizedData = v.findViewById(R.id.synch_img)
            v.setOnClickListener {
                // adapterPosition is read at click time rather than bind time. NO_POSITION is
                // skipped so getItem is never called with an invalid index.
                if (adapterPosition != RecyclerView.NO_POSITION) mItemClickListener.onItemClick(getItem(adapterPosition))
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: PatientNote)

        fun onItemEdit(data: PatientNote)

        fun onItemDelete(data: PatientNote)
    }
}
