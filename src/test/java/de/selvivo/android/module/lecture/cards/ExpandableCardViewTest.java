/*
 * Checks ExpandableCardView, which the lecture cards build on: content is loaded only once, and
 * the expand button's label follows the expanded state. The card is built directly with the app
 * theme and no attributes.
 */
package de.selvivo.android.module.lecture.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card that every lecture card (chapters, notes, materials, ...) is built on. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableCardViewTest {

    @Test
    public void keepsTheFirstContentAndLabelsTheExpandButton() {
        ExpandableCardView card = new ExpandableCardView(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.AppTheme), null);

        // The second loadContent is ignored: the notes RecyclerView stays and the content
        // container keeps exactly one child.
        card.loadContent(R.layout.notes_content);
        RecyclerView first = card.getContent().findViewById(R.id.notes_recycler);
        card.loadContent(R.layout.comments_content);
        assertSame(first, card.getContent().findViewById(R.id.notes_recycler));
        assertEquals(1, card.expandableContent.getChildCount());

        // setExpanded sets isExpanded and switches the button text between "Show less" and "View
        // all".
        card.setExpanded(true);
        assertTrue(card.isExpanded);
        assertEquals("Show less", card.getExpandButton().getText().toString());
        card.setExpanded(false);
        assertEquals("View all", card.getExpandButton().getText().toString());
    }
}
