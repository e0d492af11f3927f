/*
 * Tests the service layer's parsing and cookie handling with plain Gson, the scan response's own
 * deserializer and SiCookieStore2. Phrase and scan responses come from literal JSON, and
 * ApiService converts curriculum items to Course objects. The cookie tests put cookies through
 * java.net.CookieManager and read them back from separate SiCookieStore2 instances on the same
 * context, which shows that these instances share stored state.
 */
package de.selvivo.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.dao.model.bookmatcher.Phrase;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.dao.model.bookmatcher.TextAnnotation;
import de.selvivo.android.dao.model.home.CurriculumContentItem;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.provider.SiCookieStore2;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parsing and cookie rules the service layer rests on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {

    @Test
    public void phrasesKeepTheHighestSalienceOfADuplicateAndScaleTo100() {
        // "heart" appears twice, with salience 0.125 and 0.25; only the higher value is expected
        // to survive.
        PhrasesResponse response = new Gson().fromJson("{\"entities\":["
                + "{\"name\":\"heart\",\"salience\":0.125},{\"name\":\"lung\",\"salience\":0.5},"
                + "{\"name\":\"heart\",\"salience\":0.25}]}", PhrasesResponse.class);
        // Keyed by keyword, so the size check counts distinct keywords.
        Map<String, Integer> boosts = new HashMap<>();
        for (Phrase phrase : Phrase.getPhrasesFromScanResponse(response)) {
            boosts.put(phrase.getKeyword(), phrase.getBoost());
        }
        assertEquals(2, boosts.size());
        // lung's 0.5 gives boost 100, and heart's kept 0.25 gives 50, half of it.
        assertEquals(Integer.valueOf(100), boosts.get("lung"));
        assertEquals(Integer.valueOf(50), boosts.get("heart"));
        // A null response yields an empty list, not null.
        assertTrue(Phrase.getPhrasesFromScanResponse(null).isEmpty());
    }

    @Test
    public void scanSkipsAnnotationsWithoutTextAndKeepsThoseWithABadBox() {
        // Three annotations: one with text and two vertices, the second vertex lacking x; one with
        // no description; and one whose boundingPoly is a string instead of an object.
        String json = "{\"responses\":{\"textAnnotations\":["
                + "{\"description\":\"Heart failure\",\"boundingPoly\":{\"vertices\":[{\"x\":10,\"y\":20},{\"y\":30}]}},"
                + "{\"boundingPoly\":{\"vertices\":[]}},"
                + "{\"description\":\"failure\",\"boundingPoly\":\"not a box\"}]}}";
        // With ScanResponseDeserializer registered for ScanResponse, Gson hands the whole response
        // to it.
        ScanResponse scan = new GsonBuilder()
                .registerTypeAdapter(ScanResponse.class, new ScanResponse.ScanResponseDeserializer())
                .create().fromJson(json, ScanResponse.class);
        List<TextAnnotation> annotations = scan.getResponses().getTextAnnotations();
        // The annotation without a description is skipped, so two remain.
        assertEquals(2, annotations.size());
        assertEquals("Heart failure", annotations.get(0).getDescription());
        assertEquals(Integer.valueOf(10), annotations.get(0).getBoundingPoly().getVertices().get(0).getX());
        // A vertex missing x leaves x null rather than 0.
        assertNull(annotations.get(0).getBoundingPoly().getVertices().get(1).getX());
        assertEquals("failure", annotations.get(1).getDescription());
        // The malformed box becomes null, while the annotation itself is kept.
        assertNull(annotations.get(1).getBoundingPoly());
    }

    @Test
    public void curriculumItemWithoutDurationBecomesACourse() {
        // The JSON has no duration field, and the conversion still succeeds.
        CurriculumContentItem item = new Gson().fromJson("{\"id\":7,\"title\":\"Heart\",\"nt\":\"heart\","
                + "\"videosCount\":3,\"freeVideosCount\":1,\"articlesCount\":0,\"questionsCount\":0,"
                + "\"freeQuestionsCount\":0}", CurriculumContentItem.class);
        Course course = ApiService.convertItemsToCourses(Collections.singletonList(item)).get(0);
        // The numeric id 7 becomes the string UId "7", and videosCount 3 becomes the lecture
        // count.
        assertEquals("7", course.getUId());
        assertEquals(3, course.getCourseDetails().getLecturesCount());
    }

    @Test
    public void sessionCookieIsSharedByEveryStoreAndMaxAgeZeroDeletesIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Both URIs share host and port, so a cookie set on login with Path=/ also goes to the
        // user request.
        URI login = URI.create("http://127.0.0.1:8080/api/en/v1/android/login.json");
        URI other = URI.create("http://127.0.0.1:8080/api/en/v1/android/user.json");
        // Created before the cookie is set, yet it sees the cookie later, so stores on the same
        // context read shared storage rather than a snapshot.
        SiCookieStore2 reopened = new SiCookieStore2(context);
        CookieManager manager = new CookieManager(new SiCookieStore2(context), CookiePolicy.ACCEPT_ALL);
        manager.put(login, Collections.singletonMap("Set-Cookie", Collections.singletonList("sid=abc; Path=/")));

        assertEquals("sid=abc", reopened.get(other).get(0).toString());
        // A different host gets no cookies.
        assertTrue(reopened.get(URI.create("http://other.example/")).isEmpty());

        // Max-Age=0 for the same name removes the stored cookie, and a freshly created store then
        // finds none.
        new CookieManager(reopened, CookiePolicy.ACCEPT_ALL).put(login,
                Collections.singletonMap("Set-Cookie", Collections.singletonList("sid=gone; Path=/; Max-Age=0")));
        assertTrue(new SiCookieStore2(context).getCookies().isEmpty());
    }

    @Test
    public void cookieSavedWithoutUriGoesWithEveryRequest() {
        SiCookieStore2 store = new SiCookieStore2(ApplicationProvider.getApplicationContext());
        // A null URI is accepted, and the cookie is then returned for a request to any host and
        // path.
        store.add(null, HttpCookie.parse("sid=xyz; Path=/").get(0));
        assertEquals("sid=xyz", store.get(URI.create("http://127.0.0.1:9/any/path")).get(0).toString());
        // removeAll reports true because the store changed, and the store is empty afterwards.
        assertTrue(store.removeAll());
        assertTrue(store.getCookies().isEmpty());
    }
}
