/*
 * Shows one course author per row of a RecyclerView, in list order. onCreateViewHolder inflates a
 * row and the holder looks up its image and two text views once. onBindViewHolder then fills them
 * for a position, loading the author's image URL through Glide and setting the name and university
 * info.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView
import de.selvivo.android.R
import de.selvivo.android.model.CourseAuthor
import de.selvivo.android.ui.image.ImageWrapper

import javax.inject.Inject
import javax.inject.Named

class CourseAuthorsAdapter(val context: Context, val courseAuthors: List<CourseAuthor>) : RecyclerView.Adapter<CourseAuthorsAdapter.MyViewHolder>() {

    @Inject
    @Named("glide")
    lateinit var imageWrapper: ImageWrapper

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val authorImage: ImageView = itemView.findViewById<CircleImageView>(R.id.author_image)
        val authorName: TextView = itemView.findViewById(R.id.author_name)
        val authorUniversityinfo: TextView = itemView.findViewById(R.id.author_universityInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseAuthorsAdapter.MyViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params from the XML apply.
        val view: View = inflater.inflate(R.layout.listitem_course_author, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return courseAuthors.size
    }

    /**
     * This runs again each time a recycled holder is reused, so every view is set on each bind to
     * keep a previous author's image or text from showing.
     */
    override fun onBindViewHolder(holder: CourseAuthorsAdapter.MyViewHolder, position: Int) {
        Glide.with(context)
            .load(courseAuthors[position].imageUrl)
            .into(holder.authorImage)

        holder.authorName.text = courseAuthors[position].name
        holder.authorUniversityinfo.text = courseAuthors[position].universityInfo
    }
}
