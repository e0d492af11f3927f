/*
 * Checks both directions of ContentTypeResolver, which maps content-type strings to course tab
 * positions and back.
 */
package de.selvivo.android.module.medicalcourse;

import static org.junit.Assert.assertEquals;

import de.selvivo.android.module.medicalcourse.utils.ContentTypeResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course screen's tabs (videos 0, questions 1, articles 2) and the list content types. */
@RunWith(RobolectricTestRunner.class)
public class ContentTypeResolverTest {

    @Test
    public void contentTypeOpensItsTabAndUnknownOpensVideos() {
        assertEquals(0, ContentTypeResolver.getPositionBy("contentTypeVideo"));
        assertEquals(1, ContentTypeResolver.getPositionBy("contentTypeQuiz"));
        assertEquals(2, ContentTypeResolver.getPositionBy("contentTypeArticle"));
        // A type without its own tab, such as a book, falls back to the videos tab 0.
        assertEquals(0, ContentTypeResolver.getPositionBy("contentTypeBook"));
    }

    @Test
    public void tabGivesItsContentTypeAndUnknownGivesNone() {
        // Round trip: each tab's content type maps back to the same tab.
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(tab, ContentTypeResolver.getPositionBy(ContentTypeResolver.getContentType(tab)));
        }
        // A tab past the last one gives the empty string.
        assertEquals("", ContentTypeResolver.getContentType(3));
    }
}
