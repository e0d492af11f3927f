/*
 * Card widget that inflates its own header-and-body layout, binds the header views and an
 * expandable container, and lets a caller place one content layout inside that container.
 * Expansion state lives in the public isExpanded flag. setExpanded stores the flag, relabels the
 * expand button and requests a layout, but it does not hide or show the content; callers do that,
 * as LearningObjectivesFragment does with its recycler. getContent returns null until loadContent
 * has run.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class ExpandableCardView extends CardView {

    @BindView(R.id.expandable_content)
    FrameLayout expandableContent;
    @BindView(R.id.expand_button)
    Button      expandButton;
    @BindView(R.id.header_title)
    TextView headerTextView;
    @BindView(R.id.header_sub_title)
    public TextView subHeaderTextView;
    @BindView(R.id.header_icon)
    public ImageView headerImageView;

    private View    content;
    /**
     * Read by click handlers to decide which way to toggle; setExpanded keeps it in step with the
     * button label.
     */
    public  boolean isExpanded = false;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.expandable_card_view, this, true);
        // Must follow the inflate; binding earlier would find no views, and the required lookups
        // would throw.
        ButterKnife.bind(this);
    }

    public void setHeaderText(String headerText) {
        this.headerTextView.setText(headerText);
    }

    public void setHeaderImage(int headerImage) {
        this.headerImageView.setImageResource(headerImage);
    }

    public void setHeaderButtonOnClickListener(OnClickListener onClickListener) {
        // The listener is attached to the header icon view, not to the expand button.
        this.headerImageView.setOnClickListener(onClickListener);
    }

    public void setExpanded(boolean shouldExpand) {
        this.isExpanded = shouldExpand;
        if (shouldExpand) {
            expandCard();
        } else {
            collapseCard();
        }
    }

    public void setContentVisibility(int visibility) {
        this.expandableContent.setVisibility(visibility);
    }

    public void setExpandButtonVisibility(int visibility) {
        this.expandButton.setVisibility(visibility);
    }

    private void collapseCard() {
        expandButton.setText(R.string.action_view_all);
    }

    private void expandCard() {
        expandButton.setText(R.string.label_show_less);
        expandableContent.requestLayout();
    }

    public void loadContent(int layoutRes) {
        // Inflates only on the first call. A later call with any layout id is ignored, so the card
        // keeps its first content view.
        if (content == null) {
            this.content =
                    ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(layoutRes, expandableContent, false);
            expandableContent.addView(content);
            expandableContent.requestLayout();
        }
    }

    public View getContent() {
        return content;
    }

    public Button getExpandButton() {
        return expandButton;
    }

}
