package de.selvivo.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.service.provider.SiCookieStore2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import standin.backend.BackendServer;

/**
 * The sign-in endpoints of the backend stand-in, called the way HttpConnectionProvider calls them
 * (HttpsURLConnection, form posts, the session cookie kept in the app's SiCookieStore2), checked
 * against what AuthenticationService, ActiveUserService and ApiService read from the answers.
 */
@RunWith(RobolectricTestRunner.class)
// Robolectric's Conscrypt provider breaks the JDK's TLS, which HttpsURLConnection uses here.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackendStandInTest {

    private static BackendServer server;
    private String api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshSession() {
        server.reset();
        api = server.baseUrl() + "api/en/v1/android/";
        CookieHandler.setDefault(new CookieManager(
                new SiCookieStore2(ApplicationProvider.getApplicationContext()), CookiePolicy.ACCEPT_ALL));
    }

    @Test
    public void autoLoginWithoutSessionAnswersATokenTheAppTakesForNotLoggedIn() throws Exception {
        Answer answer = call("GET", "login/institution/4055.json", null);
        assertEquals(200, answer.status);
        assertEquals(0L, Long.parseLong(answer.json().getString("SecurityToken")));
    }

    @Test
    public void rightPasswordGivesTheUserAndASessionTheHomeScreenCallsRecognise() throws Exception {
        Answer login = call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024&device=android");
        assertEquals(200, login.status);
        assertEquals("1001", login.json().getString("UID"));
        assertEquals("anna.schmidt@example.org", login.json().getString("Username"));

        JSONObject autoLogin = call("GET", "login/institution/4055.json", null).json();
        assertEquals(autoLogin.getString("UID"), autoLogin.getString("SecurityToken"));
        assertEquals("s", call("GET", "user.json", null).json().getString("state"));
        assertEquals(11, call("GET", "user-med-topic.json", null).json().getInt("topicId"));
        assertEquals(3, call("GET", "overview/accessible.json?user_learn_progress=1", null)
                .json().getJSONArray("courses").length());
        assertTrue(call("GET", "configuration/subscription/medicine-subscription.json", null).json()
                .getJSONObject("configurations").getJSONObject("subscriptions").has("mapping"));
    }

    @Test
    public void wrongPasswordAndUnknownUserAreInvalidUntilTooManyAttempts() throws Exception {
        assertEquals("invalid", call("POST", "login.json", "email=nobody%40example.org&password=x").json()
                .getString("errorCode"));
        for (int i = 0; i < 5; i++) {
            Answer answer = call("POST", "login.json", "email=ben.keller%40example.org&password=wrong");
            assertEquals(400, answer.status);
            assertEquals("invalid", answer.json().getString("errorCode"));
        }
        assertEquals(429, call("POST", "login.json", "email=ben.keller%40example.org&password=Lungs-2024").status);
    }

    @Test
    public void aUserWithoutSubscriptionIsNotAllowed() throws Exception {
        Answer answer = call("POST", "login.json", "email=clara.wolf%40example.org&password=Kidney-2024");
        assertEquals(400, answer.status);
        assertEquals("not_allowed", answer.json().getString("errorCode"));
    }

    @Test
    public void withoutTheSessionCookieTheUserCallsAnswer401() throws Exception {
        assertEquals(401, call("GET", "user.json", null).status);
    }

    @Test
    public void logoutEndsTheSessionAndDropsTheCookie() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        assertTrue(call("GET", "logout.json", null).json().getBoolean("sessionEnded"));
        assertTrue(((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies().isEmpty());
        assertEquals(401, call("GET", "user.json", null).status);
    }

    @Test
    public void theSsoTokenFromTheSignInPageLogsInOnce() throws Exception {
        HttpURLConnection page = open(server.baseUrl() + "sso/login", "POST",
                "email=ben.keller%40example.org&password=Lungs-2024");
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        String token = page.getHeaderField("Location").substring("token://".length());

        assertEquals("1002", call("GET", "institution/4055/" + token + "/login", null).json().getString("UID"));
        assertEquals(403, call("GET", "institution/4055/" + token + "/login", null).status);
    }

    @Test
    public void verificationMailIsResentOnlyToAnUnverifiedAddress() throws Exception {
        String ben = Base64.getEncoder().encodeToString("ben.keller@example.org".getBytes(StandardCharsets.UTF_8));
        assertEquals(1, call("POST", "auth/resend-ack-mail", "{\"email\":\"" + ben + "\"}").json().getInt("mailsSent"));
        String anna = Base64.getEncoder().encodeToString("anna.schmidt@example.org".getBytes(StandardCharsets.UTF_8));
        assertEquals(409, call("POST", "auth/resend-ack-mail", "{\"email\":\"" + anna + "\"}").status);
    }

    @Test
    public void lecturesAreVerifiedOnlyWithTheUsersSecurityToken() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        // LecturesVerifyService's token: md5 of "UID." in hex
        String token = "{\"lectures\":[\"3012\",\"3041\"],\"token\":\"%s\"}";
        JSONObject lectures = call("POST", "lectures/verify.json", String.format(token, md5("1001.")))
                .json().getJSONObject("lectures");
        assertTrue(lectures.getBoolean("3012"));
        assertFalse(lectures.getBoolean("3041"));
        assertEquals(403, call("POST", "lectures/verify.json", String.format(token, md5("1002."))).status);
        assertEquals(540 * 120, call("POST", "lectures/filesizes.json", "{\"lectures\":[\"l3011\"]}").json().getInt("L3011"));
    }

    @Test
    public void whatThePlayerReportsDrivesTheHomeCards() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        call("POST", "player/progress", "lecture_id=3011&second=500&time=1000");
        call("POST", "player/progress", "lecture_id=3021&second=100&time=2000");

        assertEquals(3021, call("GET", "phase/11/last-position.json", null).json()
                .getJSONObject("lastPosition").getInt("id"));
        // 500 of 540 seconds is done, so the heart course goes on with its next lecture
        assertEquals(3012, call("GET", "recommended-lecture-by-activity.json", null).json()
                .getJSONArray("lectures").getJSONObject(0).getInt("id"));
        assertEquals(30, call("GET", "progress/trinity/courses?&courses[]=201", null).json()
                .getJSONObject("progress").getJSONObject("201").getInt("total"));
        assertEquals(2, call("GET", "app/study-shedules.json", null).json().getJSONArray("items").length());
        assertEquals(404, call("POST", "player/progress", "lecture_id=9999&second=1&time=1").status);
    }

    @Test
    public void theLibraryFollowsTheLastActivityAndCoursesOutsideTheTopicAreForSale() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        assertEquals(11, call("GET", "institution/catalogs/last-activity", null).json()
                .getJSONObject("meta").getJSONObject("catalog").getInt("id"));
        call("POST", "player/progress", "lecture_id=3041&second=60&time=3000");
        assertEquals(12, call("GET", "institution/catalogs/last-activity", null).json()
                .getJSONObject("meta").getJSONObject("catalog").getInt("id"));

        assertFalse(call("GET", "course/content/anatomy-of-the-heart.json", null).json().getBoolean("showBuy"));
        assertTrue(call("GET", "course/content/pneumonia.json", null).json().getBoolean("showBuy"));
        assertEquals(404, call("GET", "course/content/surgery.json", null).status);
    }

    @Test
    public void selfAssignmentsCarryTheirProgressAndDueDay() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        String assign = "{\"course_id\":202,\"target_date\":\"%s\",\"student_and_group_ids\":\"u_%s\"}";
        int id = call("POST", "assignments/202", String.format(assign, "2099-01-31", "1001")).json().getInt("id");
        assertEquals(403, call("POST", "assignments/202", String.format(assign, "2099-01-31", "1002")).status);
        call("POST", "player/progress", "lecture_id=3021&second=100&time=2000");
        call("PUT", "assignments/" + id, "{\"data\":{\"dueDate\":\"2020-01-31\"}}");

        JSONObject item = call("GET", "user-assignments/1001?&sort=status&page=1&limit=10", null).json()
                .getJSONArray("items").getJSONObject(0);
        assertEquals("2020-01-31T23:59:00Z", item.getString("due_date"));
        assertEquals("overdue", item.getJSONObject("progress").getString("status"));
        call("DELETE", "user-assignment/delete", "{\"id\":" + id + "}");
        assertEquals(0, call("GET", "user-assignments/1001?page=1&limit=10", null).json().getJSONArray("items").length());
    }

    @Test
    public void switchingToAListedTopicChangesTheCurriculum() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        int clinical = new org.json.JSONArray(call("GET", "topics/subscription/medicine-subscription.json", null).body)
                .getJSONObject(1).getInt("uid");
        assertEquals("OK", call("POST", "user-med-topic.json", "{\"topic_id\":" + clinical + "}").json().getString("status"));
        assertEquals(clinical, call("GET", "user-med-topic.json", null).json().getInt("topicId"));
        assertEquals(403, call("POST", "user-med-topic.json", "{\"topic_id\":99}").status);
    }

    @Test
    public void theQuestionOfTheDayFollowsTheDate() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        String today = call("GET", "app/2026-12-12/question-of-the-day.json", null).json().getString("slug");
        assertFalse(today.equals(call("GET", "app/2026-12-13/question-of-the-day.json", null).json().getString("slug")));
        assertEquals(400, call("GET", "app/tomorrow/question-of-the-day.json", null).status);
    }

    @Test
    public void bookmarkListsKeepWhatIsAddedRenamedAndDeleted() throws Exception {
        call("POST", "login.json", "email=anna.schmidt%40example.org&password=Heart-2024");
        int list = call("POST", "bookmark/lists/0", "{\"title\":\"Exam\"}").json().getInt("id");
        call("POST", "bookmarked/lecture/3012/" + list, null);
        call("PUT", "bookmark/lists/" + list, "{\"title\":\"Finals\"}");

        JSONObject lists = call("GET", "bookmark/lists", null).json().getJSONArray("items").getJSONObject(0);
        assertEquals("Finals", lists.getString("title"));
        assertEquals(list, call("GET", "bookmarked/lectures", null).json().getJSONArray("items")
                .getJSONObject(0).getJSONArray("lists").getInt(0));
        assertEquals(404, call("POST", "bookmarked/lecture/9999/" + list, null).status);
        call("DELETE", "bookmark/lists/" + list, null);
        assertEquals(0, call("GET", "bookmark/lists", null).json().getJSONArray("items").length());
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private Answer call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = open(api + path, method, body);
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        return new Answer(status, text);
    }

    private static HttpURLConnection open(String url, String method, String body) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }

        JSONObject json() throws Exception {
            return new JSONObject(body);
        }
    }
}
