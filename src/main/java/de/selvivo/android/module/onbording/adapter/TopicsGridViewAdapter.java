/*
 * Renders a grid of courses in which each cell shows the course title with a leading icon. A
 * selected course gets a check mark and raccoon_0 colouring, and any other course gets a plus with
 * an le_frog_600 tint and black text. Selection state comes from the map kept by
 * SelectableGridViewAdapter. The course list held here drives the count, item lookup and
 * rendering. Cells are reused through a holder stored as the view's tag.
 */
package de.selvivo.android.module.onbording.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.SelectableGridViewAdapter;

import java.util.List;

public class TopicsGridViewAdapter extends SelectableGridViewAdapter {

    private List<Course> courses;
    private final Context context;
    private LayoutInflater layoutInflater;

    public TopicsGridViewAdapter(final Context context, final int layoutResourceId,
                                 final int textViewResourceId, final List<Course> courses, boolean singleChoice) {
        super(context, layoutResourceId, textViewResourceId, courses, singleChoice);
        this.context = context;
        this.courses = courses;
    }

    /**
     * Replaces the list used by getCount, getItem and getView, then passes the new list to the
     * parent's prepareCourses.
     */
    public void setCourses(List<Course> courses) {
        this.courses = courses;
        this.prepareCourses(this.courses);
    }


    @Override
    public int getCount() {
        // courses must be non-null, because size is called on it directly.
        return this.courses.size();
    }

    @Override
    public Course getItem(final int position) {
        return this.courses.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so a course's id changes when the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {
        final ViewHolder viewHolder;

        // A row is inflated only when no recycled view is passed in. Its TextView is then stored
        // in a holder set as the view's tag, so later reuse skips findViewById.
        if (rowView == null) {
            this.layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = this.layoutInflater.inflate(R.layout.listitem_topic, parent,
                    false);

            viewHolder = new ViewHolder();

            viewHolder.setTitle((TextView) rowView
                    .findViewById(R.id.title));

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        final Course course = this.courses.get(position);

        // The title is set on every call because a recycled row still shows the text of its
        // previous course.
        viewHolder.getTitle().setText(course.getTitle());

        //adding check mark if course selected from gridview
        if (getSelectedCoursesMap().get(course) != null
                && getSelectedCoursesMap().get(course)) {
            // A course counts as selected only when the map holds true for it. A missing entry or
            // false falls through to the else branch.
            viewHolder.getTitle().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_black_24dp, 0, 0, 0);
            viewHolder.getTitle().setSelected(true);
            viewHolder.getTitle().setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, R.color.raccoon_0));
            viewHolder.getTitle().setTextColor(ContextCompat.getColor(context, R.color.raccoon_0));
        } else {
            // Every property set in the selected branch is reset here. Otherwise a recycled cell
            // that was selected would keep its check mark, tint, selected state or text colour.
            viewHolder.getTitle().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_24px, 0, 0, 0);
            viewHolder.getTitle().setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, R.color.le_frog_600));
            viewHolder.getTitle().setSelected(false);
            viewHolder.getTitle().setTextColor(ContextCompat.getColor(context, android.R.color.black));
        }

        return rowView;
    }

    /**
     * Caches the title view of one cell between getView calls.
     */
    private class ViewHolder {

        private TextView title;

        /**
         * @return the title
         */
        public TextView getTitle() {
            return this.title;
        }

        /**
         * @param title the title to set
         */
        public void setTitle(final TextView title) {
            this.title = title;
        }
    }
}
