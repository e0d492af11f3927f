// Stands in for the app's server (WSConfig's BASE_URL): an HTTPS server on a loopback port answering the API from BackendData.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The stand-in server. {@link #start()} starts one on a free loopback port and returns its base
 * URL ("https://127.0.0.1:PORT/"), which goes into the system property "selvivo.base_url" before
 * WSConfig loads. It speaks HTTPS because HttpConnectionProvider only opens HttpsURLConnections;
 * its certificate is made for it on first start and trusted by this JVM's HttpsURLConnections.
 */
public final class BackendServer {

    public static final String SESSION_COOKIE = "sid";
    private static final long LOCK_MILLIS = 15 * 60 * 1000L;
    private static final int MAX_FAILED_LOGINS = 5;
    private static final Pattern API = Pattern.compile("^/api(?:-r)?/([a-z]{2})/([^/]+)/(?:android/)?(.*)$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final char[] STORE_PASSWORD = "standin-backend".toCharArray();

    private static SSLContext serverContext;
    private static BackendServer shared;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> ssoTokens = new ConcurrentHashMap<>();
    private BackendData data;

    private BackendServer() throws IOException {
        data = freshData();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "standin-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a new server with a fresh data set and returns its base URL. */
    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    /**
     * The one server of this JVM, started on the first call, for callers that share WSConfig's
     * BASE_URL (it is read once): sets "selvivo.base_url" (and "selvivo.search_url") to it unless
     * that is set already.
     */
    public static synchronized BackendServer startShared() throws IOException {
        if (shared == null) {
            shared = start();
            if (System.getProperty("selvivo.base_url") == null) {
                System.setProperty("selvivo.base_url", shared.baseUrl());
            }
            // the book matcher's scans go to their own host (WSConfig's SEARCH_URL): this server too
            if (System.getProperty("selvivo.search_url") == null) {
                System.setProperty("selvivo.search_url", shared.baseUrl());
            }
        }
        return shared;
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** While on, every API call is answered 593, as the real server does during maintenance. */
    private volatile boolean maintenance;

    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    private static final java.util.concurrent.atomic.AtomicInteger ANSWERING = new java.util.concurrent.atomic.AtomicInteger();

    /** How many requests the servers of this JVM are answering now. */
    public static int answering() {
        return ANSWERING.get();
    }

    /** Drops every session and everything stored, back to the shipped data set. */
    public synchronized void reset() {
        maintenance = false;
        sessions.clear();
        ssoTokens.clear();
        data = freshData();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static BackendData freshData() {
        LocalDate today = LocalDate.now();
        return new BackendData(today.plusDays(14).toString(), today.minusMonths(1).toString());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        // a lecture's media goes out at the pace its player reads it, which stops reading once it
        // has buffered enough: not an answer that the app waits for
        if (exchange.getRequestURI().getPath().startsWith("/media/lectures/")) {
            answer(exchange);
            return;
        }
        ANSWERING.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            ANSWERING.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/media/lectures/")) {
            lectureMedia(exchange);
            return;
        }
        try {
            Reply reply;
            synchronized (this) {
                reply = route(exchange);
            }
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            if (reply.location != null) {
                exchange.getResponseHeaders().set("Location", reply.location);
            }
            if (reply.cookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", reply.cookie);
            }
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            byte[] body = error("server_error", String.valueOf(e)).body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange, readBody(exchange.getRequestBody()));

        Matcher api = API.matcher(path);
        if (api.matches() && maintenance) {
            return error(593, "maintenance", "The service is under maintenance");
        }
        if (api.matches()) {
            return api(method, api.group(3), request);
        }
        if (path.matches("^/[a-z]{2}/password/forgotten$")) {
            return forgottenPassword(method, request);
        }
        if (path.equals("/sso/login")) {
            return ssoPage(method, request);
        }
        if (path.startsWith("/qotd/")) {
            for (BackendData.Question question : data.questions) {
                if (path.equals("/qotd/" + question.slug)) {
                    return new Reply(200, "text/html; charset=utf-8", "<html><body><h1>Question of the day</h1><p>"
                            + question.content + "</p></body></html>");
                }
            }
        }
        Reply page = pageOrFile(method, path, request);
        if (page != null) {
            return page;
        }
        return error(404, "not_found", path);
    }

    private Reply api(String method, String call, Request request) {
        Matcher matcher;
        if (call.equals("login.json") && method.equals("POST")) {
            return login(request);
        }
        if (call.equals("login.json") && method.equals("GET")) {
            return sessionUser(request, null);
        }
        if ((matcher = Pattern.compile("^login/institution/([^/]+)\\.json$").matcher(call)).matches()) {
            return sessionUser(request, matcher.group(1));
        }
        if (call.equals("register.json") && method.equals("POST")) {
            return register(request);
        }
        if (call.equals("logout.json")) {
            return logout(request);
        }
        if ((matcher = Pattern.compile("^institution/([^/]+)/([^/]+)/login$").matcher(call)).matches()) {
            return ssoLogin(matcher.group(1), matcher.group(2));
        }
        if (call.equals("auth/resend-ack-mail") && method.equals("POST")) {
            return resendVerification(request);
        }
        if (call.equals("topics.json") || call.equals("topics/subscription/medicine-subscription.json")) {
            return topics();
        }
        if (call.equals("time.json")) {
            return json(200, object("time", System.currentTimeMillis() / 1000));
        }

        if ((matcher = Pattern.compile("^search-gw/search/[^/]+/(course|lecture|review)$").matcher(call)).matches()) {
            return search(matcher.group(1), request);
        }
        if (call.matches("^search-gw/suggest/[^/]+$")) {
            return suggestions(request);
        }
        if (call.equals("books")) {
            return books();
        }
        if ((matcher = Pattern.compile("^search-gw/book/(\\d+)/page/(\\d+)/lectures$").matcher(call)).matches()) {
            return bookPage(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), request);
        }
        if (call.equals("subportals.json")) {
            return subportals();
        }
        if ((matcher = Pattern.compile("^subportal/([^/]+)\\.json$").matcher(call)).matches()) {
            return subportal(matcher.group(1));
        }
        BackendData.Account account = request.account();
        if (account == null) {
            return error(401, "not_logged_in", "No valid session");
        }
        switch (call) {
            case "user.json":
                return json(200, trialState(account));
            case "user-free-trial":
                return grantTrial(account);
            case "med-subscription":
                return subscription(account);
            case "opt-in":
                account.acknowledged = true;
                return json(200, object("status", "OK"));
            case "user-med-topic.json":
                return method.equals("POST") ? switchTopic(account, request) : topic(account);
            case "overview/accessible.json":
                return accessibleContent(account);
            case "lectures/verify.json":
                return verifyLectures(account, request);
            case "lectures/filesizes.json":
                return fileSizes(request);
            default:
                break;
        }
        if ((matcher = Pattern.compile("^configuration/subscription/([^/]+)\\.json$").matcher(call)).matches()) {
            return subscriptionConfiguration(matcher.group(1));
        }
        if ((matcher = Pattern.compile("^user-assignments/([^/]+)$").matcher(call)).matches()) {
            return assignments(account, matcher.group(1), request);
        }
        if ((matcher = Pattern.compile("^assignments/(\\d+)$").matcher(call)).matches()) {
            return method.equals("POST") ? selfAssign(account, matcher.group(1), request)
                    : changeAssignment(account, method, Integer.parseInt(matcher.group(1)), request);
        }
        if ((matcher = Pattern.compile("^assignment/content/course/(\\d+)$").matcher(call)).matches()) {
            return courseAssignment(account, matcher.group(1));
        }
        if ((matcher = Pattern.compile("^course/properties/(\\d+)$").matcher(call)).matches()) {
            return courseProperties(account, matcher.group(1));
        }
        if (call.equals("gw/workload/user-view")) {
            return workload(account, request);
        }
        if (call.equals("sc/study_planner/assignmentsSummary")) {
            return assignmentsSummary(account, request);
        }
        if (call.equals("user-assignment/delete")) {
            JsonObject body = request.json();
            return changeAssignment(account, "DELETE", body == null || !body.has("id") ? -1 : body.get("id").getAsInt(), request);
        }
        if (call.equals("user-spaced-repetition-remind-notification")) {
            return emailReminders(account, method, request);
        }
        if (call.equals("push-notification/subscriptions")) {
            return pushTokens(account, method, request);
        }
        if (call.equals("purchase/verify.json") && method.equals("POST")) {
            return verifyPurchase(account, request);
        }
        if (call.equals("institution/catalogs/last-activity")) {
            return library(account);
        }
        if ((matcher = Pattern.compile("^course/content/([^/]+)\\.json$").matcher(call)).matches()) {
            return courseContent(account, matcher.group(1));
        }
        if ((matcher = Pattern.compile("^course/reviews/([^/]+)\\.json$").matcher(call)).matches()) {
            return courseReviews(matcher.group(1));
        }
        if ((matcher = Pattern.compile("^courses/(\\d+)$").matcher(call)).matches()) {
            return courseById(account, matcher.group(1));
        }
        if (call.equals("bookmark/lists") && method.equals("GET")) {
            return bookmarkLists(account);
        }
        if ((matcher = Pattern.compile("^bookmark/lists/(\\d+)$").matcher(call)).matches()) {
            return bookmarkList(account, method, Integer.parseInt(matcher.group(1)), request);
        }
        if ((matcher = Pattern.compile("^bookmarked/(course|lecture)s$").matcher(call)).matches()) {
            return bookmarked(account, matcher.group(1));
        }
        // CourseItemViewHolder sends the plural: bookmarked/courses/ID/LIST, bookmarked/lectures/ID/LIST
        if ((matcher = Pattern.compile("^bookmarked/(course|lecture)s?/(\\d+)/(\\d+)$").matcher(call)).matches()) {
            return bookmark(account, method, matcher.group(1), matcher.group(2), Integer.parseInt(matcher.group(3)));
        }
        if (call.equals("qbank/chosen")) {
            if (method.equals("PUT")) {
                JsonObject body = request.json();
                if (body == null || !body.has("qbank_id")) {
                    return error(400, "invalid", "qbank_id is needed");
                }
                data.chosenQbank.put(account.id, body.get("qbank_id").getAsInt());
            }
            return json(200, object("id", data.chosenQbank.getOrDefault(account.id, 0)));
        }
        if (call.equals("qb-test/latest")) {
            // the account's newest taken test of any qbank; without one, none (id 0) for the chosen qbank
            JsonObject latest = data.qbankTestsOf(account.id).values().stream().filter(tests -> !tests.isEmpty())
                    .map(tests -> tests.get(tests.size() - 1))
                    .max(java.util.Comparator.comparing(test -> test.get("date").getAsString())).orElse(null);
            if (latest != null) {
                return json(200, latest);
            }
            JsonObject body = object("id", 0);
            body.addProperty("qbankId", data.chosenQbank.getOrDefault(account.id, 0));
            return json(200, body);
        }
        if (call.equals("player/progress") && method.equals("POST")) {
            return storeProgress(account, request);
        }
        if ((matcher = Pattern.compile("^phase/(\\d+)/last-position\\.json$").matcher(call)).matches()) {
            return lastPosition(account, Integer.parseInt(matcher.group(1)));
        }
        if ((matcher = Pattern.compile("^course/(\\d+)/last-position\\.json$").matcher(call)).matches()
                && data.courses.containsKey(matcher.group(1))) {
            return courseLastPosition(account, data.courses.get(matcher.group(1)));
        }
        if (call.equals("recommended-lecture-by-activity.json")) {
            return recommendedLectures(account);
        }
        if ((matcher = Pattern.compile("^courses-by-phase/(\\d+)\\.json$").matcher(call)).matches()) {
            return curriculum(Integer.parseInt(matcher.group(1)));
        }
        if ((matcher = Pattern.compile("^progress/trinity/(course|lecture)s$").matcher(call)).matches()) {
            return progress(account, matcher.group(1), request);
        }
        if ((matcher = Pattern.compile("^lectures/(\\d+)$").matcher(call)).matches() && method.equals("GET")) {
            return lectureDetail(account, matcher.group(1));
        }
        if (call.equals("app/study-shedules.json")) {
            return schedules(account);
        }
        if ((matcher = Pattern.compile("^app/([^/]+)/question-of-the-day\\.json$").matcher(call)).matches()) {
            return questionOfTheDay(matcher.group(1));
        }
        // the app names the lecture by its local uid, "l_" + uid
        if ((matcher = Pattern.compile("^lectures/l_(\\d+)/notes$").matcher(call)).matches() && data.lecture(matcher.group(1)) != null) {
            return notesOfLecture(account, matcher.group(1), method, request);
        }
        if ((matcher = Pattern.compile("^lectures/l_(\\d+)/comments$").matcher(call)).matches() && data.lecture(matcher.group(1)) != null
                && method.equals("GET")) {
            return json(200, object("comments", data.comments.getOrDefault(matcher.group(1), new java.util.ArrayList<>())
                    .stream().collect(JsonArray::new, JsonArray::add, JsonArray::addAll)));
        }
        if (call.equals("notes") && method.equals("GET")) {
            return lectureNotes(account, request);
        }
        if ((matcher = Pattern.compile("^notes/(\\d+)$").matcher(call)).matches() && !method.equals("GET")) {
            return changeNote(account, method, Integer.parseInt(matcher.group(1)), request);
        }
        if ((matcher = Pattern.compile("^my-patient-notes(?:/(\\d+))?$").matcher(call)).matches()) {
            return patientNotes(account, method, parseOr(matcher.group(1), 0), request);
        }
        Reply quiz = quiz(account, method, call, request);
        if (quiz != null) {
            return quiz;
        }
        if (call.equals("qbanks")) {
            return qbanks();
        }
        if ((matcher = Pattern.compile("^qbanks/(\\d+)/tests$").matcher(call)).matches()) {
            return qbankTests(account, Integer.parseInt(matcher.group(1)), parseOr(request.param("l"), 5));
        }
        if (call.equals("qb-tests") && method.equals("POST")) {
            return createQbankTest(account, request);
        }
        if ((matcher = Pattern.compile("^lecture/topic-reviews/id/(\\d+)\\.json$").matcher(call)).matches()) {
            return lectureTopicReviews(matcher.group(1));
        }
        if (call.equals("catalogs")) {
            return examCatalogs(account, request);
        }
        if ((matcher = Pattern.compile("^sc/learning_path/categories/(\\d+)$").matcher(call)).matches()) {
            return examCategory(account, Integer.parseInt(matcher.group(1)), parseOr(request.param("catalog_id"), 0));
        }
        if (call.equals("items")) {
            return examItems(account, parseOr(request.param("category_id"), 0));
        }
        Reply material = courseMaterial(account, method, call, request);
        if (material != null) {
            return material;
        }
        return error(404, "not_found", call);
    }

    // ---------------------------------------------------------------- quiz and spaced repetition

    /** The quiz calls (lecture and course questions, saved answers, overviews, the deck); null for others. */
    private Reply quiz(BackendData.Account account, String method, String call, Request request) {
        Matcher matcher;
        if ((matcher = Pattern.compile("^(questions|course/questions)/([^/]+)\\.json$").matcher(call)).matches()
                && !matcher.group(2).equals("save-answers")) {
            return quizQuestionsOf(account, matcher.group(1).startsWith("course"), matcher.group(2));
        }
        if (call.equals("questions/save-answers.json") && method.equals("POST")) {
            return saveAnswers(account, request);
        }
        if ((matcher = Pattern.compile("^quiz/(?:spaced-repetition/)?overview/([^/]+)/(\\d+)\\.json$").matcher(call)).matches()) {
            return quizOverview(account, method, matcher.group(1), Long.parseLong(matcher.group(2)), request.param("q"));
        }
        if ((matcher = Pattern.compile("^quiz/spaced-repetition/questions/([^/]+)/(\\d+)/status/([a-z]+)\\.json$").matcher(call)).matches()) {
            return quizQuestionsByStatus(account, matcher.group(1), Long.parseLong(matcher.group(2)), matcher.group(3), request.param("q"));
        }
        if ((matcher = Pattern.compile("^quiz/question/(\\d+)\\.json$").matcher(call)).matches()) {
            BackendData.QuizQuestion question = data.quizQuestions.get(Integer.parseInt(matcher.group(1)));
            return question == null || !accessible(account, question.lectureUid, entitled(account))
                    ? error(404, "not_found", call) : json(200, quizQuestion(account, question));
        }
        if (call.equals("auth/token/one-time") && method.equals("POST")) {
            String token = newToken();
            ssoTokens.put(token, account.id);
            return json(200, object("access_token", token));
        }
        if (call.equals("quiz/spaced-repetition") && method.equals("POST")) {
            return resetDeck(account, request);
        }
        return null;
    }

    private boolean entitled(BackendData.Account account) {
        return !BackendData.NONE.equals(state(account));
    }

    /**
     * The questions of a scope ("lecture", "course", "bookmarks": those of the lectures and courses
     * in bookmark list ID, anything else the whole topic), search term q if given.
     */
    private List<BackendData.QuizQuestion> questionsOfScope(BackendData.Account account, String scope, long scopeId, String q) {
        List<BackendData.QuizQuestion> result = new java.util.ArrayList<>();
        for (BackendData.QuizQuestion question : data.quizQuestions.values()) {
            BackendData.Course course = data.courseOfLecture(question.lectureUid);
            boolean inScope = scope.equals("lecture") ? question.lectureUid.equals(String.valueOf(scopeId))
                    : scope.equals("course") ? course != null && course.uid.equals(String.valueOf(scopeId))
                    : scope.equals("bookmarks") ? bookmarkedIn(account, (int) scopeId, question, course)
                    : data.coursesOfTopic(account.topicId).contains(course);
            if (inScope && (q == null || question.title.toLowerCase(Locale.US).contains(q.toLowerCase(Locale.US)))) {
                result.add(question);
            }
        }
        return result;
    }

    /** -1 open, 0 wrong, 1 right, as the account last answered the question. */
    private int answerState(BackendData.Account account, BackendData.QuizQuestion question) {
        return data.quizStatesOf(account.id).getOrDefault(question.id, -1);
    }

    private JsonObject quizQuestion(BackendData.Account account, BackendData.QuizQuestion question) {
        JsonObject body = new JsonObject();
        body.addProperty("id", question.id);
        body.addProperty("title", question.title);
        body.addProperty("type", question.type);
        body.addProperty("orderNumber", data.quizQuestions.keySet().stream().filter(id -> id < question.id).count() + 1);
        body.addProperty("userAnswerState", answerState(account, question));
        // the player pops the quiz up at this second of the lecture: its end
        body.addProperty("time", data.lecture(question.lectureUid).duration);
        JsonArray answers = new JsonArray();
        for (BackendData.QuizAnswer answer : question.answers) {
            JsonObject item = object("id", answer.id);
            item.addProperty("title", answer.title);
            item.addProperty("correct", answer.correct);
            item.addProperty("explanation", answer.explanation);
            answers.add(item);
        }
        body.add("answers", answers);
        return body;
    }

    /** GET questions/LECTURE.json or course/questions/COURSE.json (normalized titles): {"items"}. */
    private Reply quizQuestionsOf(BackendData.Account account, boolean ofCourse, String normalizedTitle) {
        JsonArray items = new JsonArray();
        boolean known = false;
        for (BackendData.Course course : data.courses.values()) {
            for (BackendData.Lecture lecture : course.lectures) {
                boolean match = ofCourse ? course.normalizedTitle.equals(normalizedTitle) : lecture.normalizedTitle.equals(normalizedTitle);
                if (!match) {
                    continue;
                }
                known = true;
                if (!accessible(account, lecture.uid, entitled(account))) {
                    continue;
                }
                for (BackendData.QuizQuestion question : data.quizQuestions.values()) {
                    if (question.lectureUid.equals(lecture.uid)) {
                        items.add(quizQuestion(account, question));
                    }
                }
            }
        }
        return known ? json(200, object("items", items)) : error(404, "not_found", normalizedTitle);
    }

    /**
     * POST questions/save-answers.json {"questions": [{"id", "time", "answers": [ids]}]}: an answer
     * is right when the chosen ids are exactly the right ones; no ids set the question open again.
     * Each question's updateCounts is the change that answer made to the counts (the app adds it).
     */
    private Reply saveAnswers(BackendData.Account account, Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("questions") || !body.get("questions").isJsonArray()) {
            return error(400, "invalid", "questions are needed");
        }
        Map<Integer, Integer> states = data.quizStatesOf(account.id);
        JsonArray saved = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("questions")) {
            JsonObject item = element.getAsJsonObject();
            BackendData.QuizQuestion question = item.has("id") ? data.quizQuestions.get(item.get("id").getAsInt()) : null;
            if (question == null || !accessible(account, question.lectureUid, entitled(account))) {
                return error(404, "not_found", "No such question: " + item.get("id"));
            }
            java.util.Set<Integer> chosen = new java.util.HashSet<>();
            if (item.has("answers") && item.get("answers").isJsonArray()) {
                for (JsonElement id : item.getAsJsonArray("answers")) {
                    chosen.add(id.getAsInt());
                }
            }
            JsonObject result = object("id", question.id);
            int before = answerState(account, question);
            if (chosen.isEmpty()) {
                states.remove(question.id);
            } else {
                java.util.Set<Integer> right = new java.util.HashSet<>();
                question.answers.stream().filter(a -> a.correct).forEach(a -> right.add(a.id));
                boolean correct = right.equals(chosen);
                states.put(question.id, correct ? 1 : 0);
                result.addProperty("isCorrect", correct);
                result.addProperty("repetition_interval", correct ? 3 : 0);
            }
            int after = answerState(account, question);
            JsonObject updateCounts = object("correct", (after == 1 ? 1 : 0) - (before == 1 ? 1 : 0));
            updateCounts.addProperty("due", (after == 0 ? 1 : 0) - (before == 0 ? 1 : 0));
            updateCounts.addProperty("open", (after == -1 ? 1 : 0) - (before == -1 ? 1 : 0));
            result.add("updateCounts", updateCounts);
            saved.add(result);
        }
        return json(200, object("data", object("questions", saved)));
    }

    /** Right, wrong and open among the questions. */
    private int[] counts(BackendData.Account account, List<BackendData.QuizQuestion> questions) {
        int[] counts = new int[3];
        for (BackendData.QuizQuestion question : questions) {
            int state = answerState(account, question);
            counts[state == 1 ? 0 : state == 0 ? 1 : 2]++;
        }
        return counts;
    }

    /**
     * GET quiz/(spaced-repetition/)overview/SCOPE/ID.json: the counts of the scope, under both the
     * quiz names (correct, wrong) and the deck names (memorized, due); "...Available" counts only
     * what the account may open. PUT starts the scope over (every question open again).
     */
    private Reply quizOverview(BackendData.Account account, String method, String scope, long scopeId, String q) {
        List<BackendData.QuizQuestion> questions = questionsOfScope(account, scope, scopeId, q);
        if (method.equals("PUT")) {
            questions.forEach(question -> data.quizStatesOf(account.id).remove(question.id));
        }
        List<BackendData.QuizQuestion> available = new java.util.ArrayList<>();
        for (BackendData.QuizQuestion question : questions) {
            if (accessible(account, question.lectureUid, entitled(account))) {
                available.add(question);
            }
        }
        int[] all = counts(account, questions), open = counts(account, available);
        JsonObject body = object("correct", all[0]);
        body.addProperty("memorized", all[0]);
        body.addProperty("wrong", all[1]);
        body.addProperty("due", all[1]);
        body.addProperty("all", questions.size());
        body.addProperty("correctAvailable", open[0]);
        body.addProperty("wrongAvailable", open[1]);
        body.addProperty("allAvailable", available.size());
        return json(200, body);
    }

    /** GET quiz/spaced-repetition/questions/SCOPE/ID/status/STATUS.json: {"items"} in that state. */
    private Reply quizQuestionsByStatus(BackendData.Account account, String scope, long scopeId, String status, String q) {
        JsonArray items = new JsonArray();
        for (BackendData.QuizQuestion question : questionsOfScope(account, scope, scopeId, q)) {
            int state = answerState(account, question);
            boolean match = status.equals("all")
                    || (status.equals("open") && state == -1)
                    || ((status.equals("due") || status.equals("wrong")) && state == 0)
                    || ((status.equals("memorized") || status.equals("correct")) && state == 1);
            if (match && accessible(account, question.lectureUid, entitled(account))) {
                items.add(quizQuestion(account, question));
            }
        }
        return json(200, object("items", items));
    }

    /** POST quiz/spaced-repetition?action=reset&user=me {"access_token"}: the whole deck open again. */
    private Reply resetDeck(BackendData.Account account, Request request) {
        JsonObject body = request.json();
        String token = body == null || !body.has("access_token") ? null : body.get("access_token").getAsString();
        if (!"reset".equals(request.param("action")) || token == null || !Long.valueOf(account.id).equals(ssoTokens.remove(token))) {
            return error(403, "forbidden", "A one-time token of this user is needed");
        }
        data.quizStatesOf(account.id).clear();
        return json(200, object("status", "OK"));
    }

    /** GET qbanks/ID/tests?l=N: {"items": the account's last N tests of that qbank, newest first}. */
    private Reply qbankTests(BackendData.Account account, int qbankId, int limit) {
        if (data.qbanks.stream().noneMatch(qbank -> qbank.id == qbankId)) {
            return error(404, "not_found", "No such qbank: " + qbankId);
        }
        List<JsonObject> tests = data.qbankTestsOf(account.id).getOrDefault(qbankId, java.util.Collections.emptyList());
        JsonArray items = new JsonArray();
        for (int i = tests.size() - 1; i >= 0 && items.size() < limit; i--) {
            items.add(tests.get(i));
        }
        return json(200, object("items", items));
    }

    /**
     * POST qb-tests {"qbank_id", "questions_count", "is_tutor_mode", "is_time_mode"}: a new test of
     * that qbank for the account, of up to questions_count of the qbank's questions the account may
     * open; {"id"} of the test, which the app then opens on the web pages.
     */
    private Reply createQbankTest(BackendData.Account account, Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("qbank_id") || !body.has("questions_count")) {
            return error(400, "invalid", "qbank_id and questions_count are needed");
        }
        int qbankId = body.get("qbank_id").getAsInt();
        Integer topicId = data.qbankTopics.get(qbankId);
        if (topicId == null) {
            return error(404, "not_found", "No such qbank: " + qbankId);
        }
        JsonArray questions = new JsonArray();
        for (BackendData.QuizQuestion question : data.quizQuestions.values()) {
            if (questions.size() < body.get("questions_count").getAsInt()
                    && data.coursesOfTopic(topicId).contains(data.courseOfLecture(question.lectureUid))
                    && accessible(account, question.lectureUid, entitled(account))) {
                questions.add(question.id);
            }
        }
        if (questions.size() == 0) {
            return error(403, "no_questions", "No questions of this qbank are open to the user");
        }
        JsonObject test = object("id", data.nextQbankTestId++);
        test.addProperty("qbankId", qbankId);
        test.add("questions", questions);
        test.addProperty("isTutorMode", body.has("is_tutor_mode") && body.get("is_tutor_mode").getAsBoolean());
        test.addProperty("isTimeMode", body.has("is_time_mode") && body.get("is_time_mode").getAsBoolean());
        data.createdQbankTests.computeIfAbsent(account.id, id -> new java.util.ArrayList<>()).add(test);
        return json(200, object("id", test.get("id").getAsInt()));
    }

    /** GET lecture/topic-reviews/id/ID.json: {"topicReviews": the articles that review the lecture}. */
    private Reply lectureTopicReviews(String lectureUid) {
        if (data.lecture(lectureUid) == null) {
            return error(404, "not_found", "No such lecture: " + lectureUid);
        }
        return topicReviews(data.articlesOf(lectureUid));
    }

    /** {"topicReviews": these articles}, as a course's and a lecture's topic reviews are answered. */
    private Reply topicReviews(List<BackendData.Article> articles) {
        JsonArray items = new JsonArray();
        for (BackendData.Article article : articles) {
            JsonObject item = object("id", String.valueOf(article.id));
            item.addProperty("title", article.title);
            item.addProperty("description", article.description);
            item.addProperty("image", "https://images.learning.example/articles/" + article.id + ".png");
            items.add(item);
        }
        return json(200, object("topicReviews", items));
    }

    // ---------------------------------------------------------------- exam preparation (learning path)

    /** GET catalogs?type=2&progress=1: {"items": the exam preparation catalogs (type 2), their categories with the account's progress}. */
    private Reply examCatalogs(BackendData.Account account, Request request) {
        JsonArray items = new JsonArray();
        // the data set holds catalogs of the exam preparation type only
        for (BackendData.ExamCatalog catalog : "2".equals(request.param("type"))
                ? data.examCatalogs.values() : java.util.Collections.<BackendData.ExamCatalog>emptyList()) {
            JsonObject item = object("id", catalog.id);
            item.addProperty("title", catalog.title);
            item.addProperty("hasChildren", !catalog.categories.isEmpty());
            JsonArray categories = new JsonArray();
            for (BackendData.ExamCategory category : catalog.categories) {
                categories.add(examCategoryJson(account, category, false));
            }
            item.add("categories", categories);
            items.add(item);
        }
        return json(200, object("items", items));
    }

    /** GET sc/learning_path/categories/ID?catalog_id=C: the catalog's category with its sub-categories and the account's progress. */
    private Reply examCategory(BackendData.Account account, int categoryId, int catalogId) {
        BackendData.ExamCatalog catalog = data.examCatalogs.get(catalogId);
        for (BackendData.ExamCategory category : catalog == null ? java.util.Collections.<BackendData.ExamCategory>emptyList() : catalog.categories) {
            if (category.id == categoryId) {
                return json(200, examCategoryJson(account, category, true));
            }
        }
        return error(404, "not_found", "No category " + categoryId + " in catalog " + catalogId);
    }

    /** GET items?category_id=ID&progress=1: {"items": the category's courses, tests and instructions, with the account's progress}. */
    private Reply examItems(BackendData.Account account, int categoryId) {
        BackendData.ExamCategory category = data.examCategory(categoryId);
        if (category == null) {
            return error(404, "not_found", "No such category: " + categoryId);
        }
        JsonArray items = new JsonArray();
        for (BackendData.ExamItem item : category.items) {
            BackendData.Course course = item.courseUid == null ? null : data.courses.get(item.courseUid);
            JsonObject content = object("id", course != null && item.type == BackendData.EXAM_COURSE ? Integer.parseInt(course.uid) : item.id);
            content.addProperty("title", item.title);
            JsonObject details = new JsonObject();
            if (item.type == BackendData.EXAM_INSTRUCTION) {
                details.addProperty("instructional_text", item.text);
                details.add("links", new JsonArray());
            } else {
                int seconds = 0;
                int free = 0;
                for (BackendData.Lecture lecture : course.lectures) {
                    seconds += lecture.duration;
                    free += lecture.free ? 1 : 0;
                }
                details.addProperty("lectures_count", course.lectures.size());
                details.addProperty("lectures_duration", seconds);
                details.addProperty("free_lectures_count", free);
                details.addProperty("questions_count", questionsOfScope(account, "course", Long.parseLong(course.uid), null).size());
                if (item.type == BackendData.EXAM_TEST) {
                    // a test is taken on the web pages (tutor mode, no time limit); none is begun here
                    content.addProperty("mode", "tutor");
                    content.addProperty("slug", item.title.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-"));
                    content.addProperty("isPaid", free < course.lectures.size());
                    content.addProperty("canResume", false);
                    content.addProperty("lastAttemptId", 0);
                }
            }
            content.add("details", details);
            JsonObject entry = object("id", item.id);
            entry.addProperty("type", item.type);
            entry.add("content", content);
            JsonObject progress = examItemProgress(account, item);
            if (progress != null) {
                entry.add("progress", progress);
            }
            items.add(entry);
        }
        return json(200, object("items", items));
    }

    /** A learning path category as the app reads it (model.Category), with its sub-categories if asked. */
    private JsonObject examCategoryJson(BackendData.Account account, BackendData.ExamCategory category, boolean withSubCategories) {
        JsonObject json = object("id", category.id);
        json.addProperty("title", category.title);
        json.addProperty("hasChildren", !category.categories.isEmpty());
        json.add("progress", examCategoryProgress(account, category));
        JsonArray assignments = new JsonArray();
        if (categoryAssignmentsOf(account).containsKey(category.id)) {
            assignments.add(categoryAssignmentsOf(account).get(category.id));
        }
        json.add("assignments", assignments);
        json.add("mastery_based_progress", object("isLocked", false));
        if (withSubCategories) {
            JsonArray categories = new JsonArray();
            for (BackendData.ExamCategory subCategory : category.categories) {
                categories.add(examCategoryJson(account, subCategory, false));
            }
            json.add("categories", categories);
        }
        return json;
    }

    /**
     * The account's progress in a category: the mean percent of its courses and tests (its
     * sub-categories' too), with the videos and quiz questions (content type 1) and the test
     * questions (content type 2) they hold.
     */
    private JsonObject examCategoryProgress(BackendData.Account account, BackendData.ExamCategory category) {
        List<BackendData.ExamItem> items = new java.util.ArrayList<>();
        List<BackendData.ExamCategory> open = new java.util.ArrayList<>(java.util.Collections.singletonList(category));
        while (!open.isEmpty()) {
            BackendData.ExamCategory next = open.remove(0);
            items.addAll(next.items);
            open.addAll(next.categories);
        }
        int percents = 0;
        int counted = 0;
        JsonObject videos = object("content_type", 1);
        JsonObject tests = object("content_type", 2);
        for (BackendData.ExamItem item : items) {
            JsonObject progress = examItemProgress(account, item);
            if (progress == null) {
                continue;
            }
            percents += progress.get("percent").getAsInt();
            counted++;
            JsonObject sum = item.type == BackendData.EXAM_COURSE ? videos : tests;
            for (String key : item.type == BackendData.EXAM_COURSE
                    ? new String[]{"videos_count", "watched_count", "questions_count", "answers_count"}
                    : new String[]{"all", "correct", "wrong"}) {
                sum.addProperty(key, (sum.has(key) ? sum.get(key).getAsInt() : 0) + progress.get(key).getAsInt());
            }
        }
        JsonArray details = new JsonArray();
        details.add(videos);
        if (tests.has("all")) {
            details.add(tests);
        }
        JsonObject progress = object("percent", counted == 0 ? 0 : percents / counted);
        progress.add("details", details);
        return progress;
    }

    /**
     * The account's progress in a course (the seconds and lectures watched, its quiz questions
     * answered) or a test (its course's quiz questions answered right and wrong); null for an
     * instruction.
     */
    private JsonObject examItemProgress(BackendData.Account account, BackendData.ExamItem item) {
        if (item.type == BackendData.EXAM_INSTRUCTION) {
            return null;
        }
        BackendData.Course course = data.courses.get(item.courseUid);
        List<BackendData.QuizQuestion> questions = questionsOfScope(account, "course", Long.parseLong(course.uid), null);
        int[] counts = counts(account, questions);
        JsonObject progress = object("content_type", item.type == BackendData.EXAM_COURSE ? 1 : 2);
        progress.addProperty("questions_count", questions.size());
        progress.addProperty("answers_count", counts[0] + counts[1]);
        progress.addProperty("correct_answers_count", counts[0]);
        progress.add("finish_definition", object("correct_only", false));
        if (item.type == BackendData.EXAM_COURSE) {
            int seconds = 0;
            int watchedSeconds = 0;
            int watched = 0;
            for (BackendData.Lecture lecture : course.lectures) {
                BackendData.LectureProgress lectureProgress = data.progressOf(account.id).get(lecture.uid);
                int lectureWatched = lectureProgress == null ? 0 : Math.min(lectureProgress.watchedSeconds, lecture.duration);
                seconds += lecture.duration;
                watchedSeconds += lectureWatched;
                watched += lectureWatched == lecture.duration ? 1 : 0;
            }
            progress.addProperty("percent", seconds == 0 ? 0 : watchedSeconds * 100 / seconds);
            progress.addProperty("lectures_count", course.lectures.size());
            progress.addProperty("videos_count", course.lectures.size());
            progress.addProperty("watched_count", watched);
            progress.addProperty("finished_count", watched);
        } else {
            int all = questions.size();
            progress.addProperty("all", all);
            progress.addProperty("correct", counts[0]);
            progress.addProperty("wrong", counts[1]);
            progress.addProperty("percentCorrect", all == 0 ? 0 : counts[0] * 100 / all);
            progress.addProperty("percentWrong", all == 0 ? 0 : counts[1] * 100 / all);
            progress.addProperty("percentAnswered", all == 0 ? 0 : (counts[0] + counts[1]) * 100 / all);
            progress.addProperty("percent", all == 0 ? 0 : (counts[0] + counts[1]) * 100 / all);
        }
        return progress;
    }

    /** GET qbanks: {"items": the question banks to pick from}. */
    private Reply qbanks() {
        JsonArray items = new JsonArray();
        for (BackendData.Qbank qbank : data.qbanks) {
            JsonObject item = object("id", qbank.id);
            item.addProperty("title", qbank.title);
            items.add(item);
        }
        return json(200, object("items", items));
    }

    // ---------------------------------------------------------------- search

    /** The courses, lectures or reviews (TYPE) whose titles hold every word of the query. */
    private List<JsonObject> matches(String type, String query) {
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.US).split("\\s+");
        List<JsonObject> found = new java.util.ArrayList<>();
        // a review search finds the topic reviews (articles) of the data set
        for (BackendData.Article article : type.equals("review") ? data.articles : java.util.Collections.<BackendData.Article>emptyList()) {
            if (holdsAll(article.title, words)) {
                JsonObject hit = hit(String.valueOf(article.id), "review", article.title, normalized(article.title), article.description, 0);
                hit.getAsJsonObject("_source").addProperty("image_url", "https://images.learning.example/articles/" + article.id + ".png");
                found.add(hit);
            }
        }
        for (BackendData.Course course : data.courses.values()) {
            if (type.equals("course") && holdsAll(course.title, words)) {
                int duration = 0;
                for (BackendData.Lecture lecture : course.lectures) {
                    duration += lecture.duration;
                }
                JsonObject hit = hit(course.uid, "course", course.title, course.normalizedTitle, course.description, duration);
                hit.getAsJsonObject("_source").addProperty("lectures_duration", String.valueOf(duration));
                hit.getAsJsonObject("_source").addProperty("lectures_count", String.valueOf(course.lectures.size()));
                found.add(hit);
            }
            for (BackendData.Lecture lecture : type.equals("lecture") ? course.lectures : java.util.Collections.<BackendData.Lecture>emptyList()) {
                if (holdsAll(lecture.title, words)) {
                    found.add(hit(lecture.uid, "lecture", lecture.title, lecture.normalizedTitle, course.title, lecture.duration));
                }
            }
        }
        return found;
    }

    private static boolean holdsAll(String title, String[] words) {
        String lower = title.toLowerCase(Locale.US);
        for (String word : words) {
            if (word.isEmpty() || !lower.contains(word)) {
                return false;
            }
        }
        return words.length > 0;
    }

    private static JsonObject hit(String id, String type, String title, String normalizedTitle, String description, int duration) {
        JsonObject source = object("title", title);
        source.addProperty("normalized_title", normalizedTitle);
        source.addProperty("description", description);
        source.addProperty("duration", duration);
        JsonObject hit = object("_id", id);
        hit.addProperty("_type", type);
        hit.add("_source", source);
        return hit;
    }

    /** GET search-gw/search/SITE/TYPE?q=&f=&s=: {"hits": {"total", "hits": page f..f+s}}. */
    private Reply search(String type, Request request) {
        List<JsonObject> found = matches(type, request.param("q"));
        int from = parseOr(request.param("f"), 0);
        int size = parseOr(request.param("s"), 10);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < found.size() && i < from + size; i++) {
            page.add(found.get(i));
        }
        JsonObject hits = object("total", found.size());
        hits.add("hits", page);
        return json(200, object("hits", hits));
    }

    /** GET search-gw/suggest/SITE?term=&s=: a list of at most s course and lecture titles holding the term. */
    private Reply suggestions(Request request) {
        int size = parseOr(request.param("s"), 10);
        JsonArray titles = new JsonArray();
        for (String type : new String[] {"course", "lecture"}) {
            for (JsonObject hit : matches(type, request.param("term"))) {
                if (titles.size() < size) {
                    titles.add(hit.getAsJsonObject("_source").get("title").getAsString());
                }
            }
        }
        return new Reply(200, "application/json; charset=utf-8", titles.toString());
    }

    // ---------------------------------------------------------------- book matcher

    /** GET books: the books the book matcher knows, as a list. */
    private Reply books() {
        JsonArray list = new JsonArray();
        for (BackendData.Book book : data.books.values()) {
            JsonObject item = object("id", book.id);
            item.addProperty("title", book.title);
            item.addProperty("year", book.year);
            item.addProperty("edition", book.edition);
            list.add(item);
        }
        return new Reply(200, "application/json; charset=utf-8", list.toString());
    }

    /** GET search-gw/book/ID/page/PAGE/lectures?f=&s=: the lectures that teach that page, as search hits. */
    private Reply bookPage(int bookId, int page, Request request) {
        BackendData.Book book = data.books.get(bookId);
        if (book == null) {
            return error(404, "unknown_book", String.valueOf(bookId));
        }
        List<String> lectures = book.lecturesOn(page);
        int from = parseOr(request.param("f"), 0);
        int size = parseOr(request.param("s"), 10);
        JsonArray hits = new JsonArray();
        for (int i = Math.max(0, from); i < lectures.size() && i < from + size; i++) {
            BackendData.Course course = data.courseOfLecture(lectures.get(i));
            for (BackendData.Lecture lecture : course.lectures) {
                if (lecture.uid.equals(lectures.get(i))) {
                    hits.add(hit(lecture.uid, "lecture", lecture.title, lecture.normalizedTitle, course.title, lecture.duration));
                }
            }
        }
        JsonObject result = object("total", lectures.size());
        result.add("hits", hits);
        return json(200, object("hits", result));
    }

    // ---------------------------------------------------------------- discover

    /** A topic's title as a subportal's normalized title: "Clinical Studies" gives "clinical-studies". */
    private static String normalized(String title) {
        return title.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-");
    }

    private static JsonObject portal(BackendData.Topic topic) {
        JsonObject portal = object("uid", String.valueOf(topic.id));
        portal.addProperty("title", topic.title);
        portal.addProperty("normalizedTitle", normalized(topic.title));
        return portal;
    }

    /** GET subportals.json: {"subportals": one per topic of the data set}. */
    private Reply subportals() {
        JsonArray portals = new JsonArray();
        for (BackendData.Topic topic : data.topics.values()) {
            portals.add(portal(topic));
        }
        return json(200, object("subportals", portals));
    }

    /** GET subportal/NORMALIZED_TITLE.json: the topic with its courses. */
    private Reply subportal(String normalizedTitle) {
        for (BackendData.Topic topic : data.topics.values()) {
            if (normalized(topic.title).equals(normalizedTitle)) {
                JsonObject portal = portal(topic);
                JsonArray courses = new JsonArray();
                for (String uid : topic.courseUids) {
                    BackendData.Course course = data.courses.get(uid);
                    JsonObject item = object("uid", course.uid);
                    item.addProperty("title", course.title);
                    item.addProperty("normalizedTitle", course.normalizedTitle);
                    item.addProperty("description", course.description);
                    int duration = 0;
                    for (BackendData.Lecture lecture : course.lectures) {
                        duration += lecture.duration;
                    }
                    item.addProperty("duration", duration);
                    courses.add(item);
                }
                portal.add("courses", courses);
                return json(200, portal);
            }
        }
        return error(404, "unknown_subportal", normalizedTitle);
    }

    // ---------------------------------------------------------------- signing in and out

    /** POST login.json with email and password (a form): the user and a new session. */
    private Reply login(Request request) {
        String email = request.param("email");
        String password = request.param("password");
        BackendData.Account account = email == null ? null : data.accountsByEmail.get(email.trim().toLowerCase(Locale.US));
        if (account == null || password == null) {
            return error(400, "invalid", "Invalid credentials");
        }
        long now = System.currentTimeMillis();
        if (account.failedLogins >= MAX_FAILED_LOGINS && now - account.lastFailedLogin < LOCK_MILLIS) {
            return error(429, "too_many_attempts", "Too many login attempts");
        }
        if (!MessageDigest.isEqual(account.password.getBytes(StandardCharsets.UTF_8),
                password.getBytes(StandardCharsets.UTF_8))) {
            account.failedLogins++;
            account.lastFailedLogin = now;
            return error(400, "invalid", "Invalid credentials");
        }
        account.failedLogins = 0;
        // a member who never had a subscription or trial signs in to the free content (and may
        // start a trial); one whose period ran out is refused
        if (BackendData.NONE.equals(state(account)) && account.periodEnd != null) {
            return error(400, "not_allowed", "The user has no subscription");
        }
        return signedIn(account);
    }

    /** POST register.json (form: email, password, device, optional user_type_id). */
    private Reply register(Request request) {
        String email = request.param("email") == null ? "" : request.param("email").trim().toLowerCase(Locale.US);
        String password = request.param("password");
        if (!EMAIL.matcher(email).matches()) {
            return error(403, "email [invalid]", "The e-mail address is not valid");
        }
        if (data.accountsByEmail.containsKey(email)) {
            return error(403, "email [exists]", "The e-mail address is in use");
        }
        if (password == null || password.length() < 6) {
            return error(403, "invalid", "The password is too short");
        }
        BackendData.Account account = new BackendData.Account(data.nextAccountId++, email,
                email.substring(0, email.indexOf('@')), password, BackendData.INSTITUTION_ID,
                BackendData.NONE, null, false, "basic", 11);
        account.newRegistration = true;
        String userType = request.param("user_type_id");
        if (userType != null && userType.matches("\\d+")) {
            account.userTypeId = Integer.parseInt(userType);
        }
        data.accountsByEmail.put(email, account);
        return signedIn(account);
    }

    private Reply signedIn(BackendData.Account account) {
        String sid = newToken();
        sessions.put(sid, account.id);
        Reply reply = json(200, user(account));
        reply.cookie = SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly";
        return reply;
    }

    /**
     * GET login.json or login/institution/ID.json: the user of the session; without a valid
     * session (or for a user of another institution) a guest whose SecurityToken is "0", which
     * the app reads as not logged in.
     */
    private Reply sessionUser(Request request, String institutionId) {
        BackendData.Account account = request.account();
        if (account == null || (institutionId != null && !institutionId.equals(account.institutionId))) {
            JsonObject guest = new JsonObject();
            guest.addProperty("UID", "0");
            guest.addProperty("SecurityToken", "0");
            guest.addProperty("HasActiveContent", false);
            return json(200, guest);
        }
        return json(200, user(account));
    }

    /** GET logout.json: ends the session the cookie names (if any) and clears the cookie. */
    private Reply logout(Request request) {
        boolean ended = false;
        for (String sid : request.cookies(SESSION_COOKIE)) {
            ended |= sessions.remove(sid) != null;
        }
        JsonObject body = object("status", "OK");
        body.addProperty("sessionEnded", ended);
        Reply reply = json(200, body);
        reply.cookie = SESSION_COOKIE + "=; Path=/; Max-Age=0";
        return reply;
    }

    /** GET institution/ID/TOKEN/login: trades a one-time SSO token for the user and a session. */
    private Reply ssoLogin(String institutionId, String token) {
        Long accountId = ssoTokens.remove(token);
        BackendData.Account account = accountId == null ? null : data.accountById(accountId);
        if (account == null || !institutionId.equals(account.institutionId)) {
            return error(403, "invalid_token", "Unknown or used SSO token");
        }
        return signedIn(account);
    }

    /**
     * The institution's sign-in page: GET shows the form, POST checks the credentials and sends
     * the browser to "token://TOKEN" (the one-time token that SSOLoginActivity picks up).
     */
    private Reply ssoPage(String method, Request request) {
        String message = "";
        if (method.equals("POST")) {
            BackendData.Account account = data.accountsByEmail.get(
                    String.valueOf(request.param("email")).trim().toLowerCase(Locale.US));
            if (account != null && account.password.equals(request.param("password"))) {
                String token = newToken();
                ssoTokens.put(token, account.id);
                Reply reply = new Reply(302, "text/html; charset=utf-8", "");
                reply.location = "token://" + token;
                return reply;
            }
            message = "<p id=\"error\">Wrong e-mail or password.</p>";
        }
        return new Reply(200, "text/html; charset=utf-8", "<html><body><h1>Institution sign-in</h1>" + message
                + "<form method=\"post\" action=\"/sso/login\"><input name=\"email\" type=\"email\">"
                + "<input name=\"password\" type=\"password\"><button type=\"submit\">Sign in</button>"
                + "</form></body></html>");
    }

    /** The forgotten-password page the app opens in a WebView: GET the form, POST asks for a mail. */
    private Reply forgottenPassword(String method, Request request) {
        String message = "";
        if (method.equals("POST")) {
            BackendData.Account account = data.accountsByEmail.get(
                    String.valueOf(request.param("email")).trim().toLowerCase(Locale.US));
            if (account != null) {
                account.passwordResetsAsked++;
            }
            // The same answer either way, so the page tells nobody which addresses are registered.
            message = "<p id=\"sent\">If the address is registered, a link to reset the password is on its way.</p>";
        }
        return new Reply(200, "text/html; charset=utf-8", "<html><body><h1>Forgot your password?</h1>" + message
                + "<form method=\"post\"><input name=\"email\" type=\"email\">"
                + "<button type=\"submit\">Send link</button></form></body></html>");
    }

    /** POST auth/resend-ack-mail with {"email": base64 of the address}. */
    private Reply resendVerification(Request request) {
        JsonObject body = request.json();
        String email = null;
        if (body != null && body.has("email")) {
            try {
                email = new String(Base64.getMimeDecoder().decode(body.get("email").getAsString()),
                        StandardCharsets.UTF_8).trim().toLowerCase(Locale.US);
            } catch (IllegalArgumentException e) {
                return error(400, "invalid", "The e-mail is not base64");
            }
        }
        BackendData.Account account = email == null ? null : data.accountsByEmail.get(email);
        if (account == null) {
            return error(404, "unknown_email", "No account with this e-mail");
        }
        if (account.acknowledged) {
            return error(409, "already_verified", "The e-mail is verified already");
        }
        account.verificationMailsSent++;
        JsonObject reply = object("status", "OK");
        reply.addProperty("mailsSent", account.verificationMailsSent);
        return json(200, reply);
    }

    // ---------------------------------------------------------------- the signed-in user

    /** The subscription state today: a period that ran out counts as none. */
    private static String state(BackendData.Account account) {
        if (BackendData.NONE.equals(account.subscription) || account.periodEnd == null
                || LocalDate.parse(account.periodEnd).isBefore(LocalDate.now())) {
            return BackendData.NONE;
        }
        return account.subscription;
    }

    private JsonObject user(BackendData.Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("UID", String.valueOf(account.id));
        user.addProperty("Username", account.email);
        user.addProperty("Name", account.name);
        user.addProperty("NewRegistration", account.newRegistration);
        user.addProperty("IsAcknowledged", account.acknowledged);
        user.addProperty("discoveryAreaEnabled", false);
        user.addProperty("HasActiveContent", !BackendData.NONE.equals(state(account)));
        int free = 0;
        for (BackendData.Course course : data.coursesOfTopic(account.topicId)) {
            for (BackendData.Lecture lecture : course.lectures) {
                free += lecture.free ? 1 : 0;
            }
        }
        user.addProperty("FreeLecturesCount", free);
        // The app keys the user's database by this token and checks it equals the stored UID.
        user.addProperty("SecurityToken", String.valueOf(account.id));
        return user;
    }

    /**
     * GET user.json: {"state": "s" while a subscription or trial runs (the app counts only "s" as
     * access; a trial end still to come makes it a running trial), else "n"; "trial": end of the
     * trial (yyyy-MM-dd'T'HH:mm:ssZ, left out when the account never had a trial or pays now);
     * "user": {"access_level": "premium_active", "trial_active", or without access "basic", or
     * "trial_disabled" once the trial was had, "not_verified" before the e-mail is confirmed}}.
     */
    private JsonObject trialState(BackendData.Account account) {
        String state = state(account);
        JsonObject body = object("state", BackendData.NONE.equals(state) ? BackendData.NONE : BackendData.SUBSCRIBED);
        if (account.trialUsed && account.periodEnd != null && !BackendData.SUBSCRIBED.equals(account.subscription)) {
            body.addProperty("trial", account.periodEnd + "T00:00:00+0000");
        }
        String level = BackendData.SUBSCRIBED.equals(state) ? "premium_active" : BackendData.TRIAL.equals(state) ? "trial_active"
                : account.acknowledged ? (account.trialUsed ? "trial_disabled" : "basic")
                : account.trialUsed ? "not_verified_trial_disabled" : "not_verified";
        JsonObject user = object("access_level", level);
        user.addProperty("image", account.image);
        body.add("user", user);
        return body;
    }

    /** POST user-free-trial: a 14-day trial, once per account and never over a paid period. */
    private Reply grantTrial(BackendData.Account account) {
        if (account.trialUsed || BackendData.SUBSCRIBED.equals(state(account))) {
            return error(403, "trial_not_available", "No free trial for this account");
        }
        account.trialUsed = true;
        account.subscription = BackendData.TRIAL;
        account.periodEnd = LocalDate.now().plusDays(14).toString();
        return json(200, trialState(account));
    }

    /**
     * GET / PUT user-spaced-repetition-remind-notification: {"state": bool}, whether the user gets
     * spaced-repetition reminders by e-mail (on until the user turns them off).
     */
    private Reply emailReminders(BackendData.Account account, String method, Request request) {
        if (method.equals("PUT")) {
            JsonObject body = request.json();
            if (body == null || !body.has("state")) {
                return error(400, "invalid", "state is needed");
            }
            data.emailReminders.put(account.id, body.get("state").getAsBoolean());
        }
        return json(200, object("state", data.emailReminders.getOrDefault(account.id, true)));
    }

    /**
     * push-notification/subscriptions, a body {"token"} (PUT also {"expired_token"}): POST adds the
     * device's token to the user's, DELETE takes it away, PUT puts the new token in the expired
     * one's place. The answer (and GET's) lists the user's tokens.
     */
    private Reply pushTokens(BackendData.Account account, String method, Request request) {
        JsonObject body = method.equals("GET") ? object("token", "") : request.json();
        if (body == null || !body.has("token") || body.get("token").isJsonNull()) {
            return error(400, "invalid", "token is needed");
        }
        java.util.Set<String> tokens = data.pushTokens.computeIfAbsent(account.id, id -> new java.util.LinkedHashSet<>());
        if (method.equals("DELETE") || method.equals("PUT") && body.has("expired_token")) {
            tokens.remove(method.equals("PUT") ? body.get("expired_token").getAsString() : body.get("token").getAsString());
        }
        if (method.equals("POST") || method.equals("PUT")) {
            tokens.add(body.get("token").getAsString());
        }
        JsonArray list = new JsonArray();
        tokens.forEach(list::add);
        return json(200, object("tokens", list));
    }

    /**
     * POST purchase/verify.json (a form: userId, orderId, productId, token, securityToken): a store
     * purchase of one of the plans' products, made by this user, starts a paid period of a month
     * (a year for the yearly product); the answer carries the transaction id. A security token of
     * another user is refused with 403 and the expected token's owner left out.
     */
    private Reply verifyPurchase(BackendData.Account account, Request request) {
        String uid = String.valueOf(account.id);
        if (!securityToken(uid, "").equals(request.param("securityToken"))) {
            return error(403, "invalid_token", "The security token does not match the user");
        }
        String product = request.param("productId");
        if (!uid.equals(request.param("userId")) || request.param("token") == null
                || product == null || !data.planProducts.containsValue(product)) {
            return error(404, "not_found", "No such purchase of this user");
        }
        account.subscription = BackendData.SUBSCRIBED;
        account.periodEnd = (product.endsWith(".yearly") ? LocalDate.now().plusYears(1) : LocalDate.now().plusMonths(1)).toString();
        data.transactions.add(request.param("token"));
        return json(200, object("transactionId", data.transactions.size()));
    }

    /** GET med-subscription: {"active": bool, "next_payment_date": day} for a paid subscription. */
    private Reply subscription(BackendData.Account account) {
        boolean active = BackendData.SUBSCRIBED.equals(state(account));
        JsonObject body = object("active", active);
        if (active) {
            body.addProperty("next_payment_date", account.periodEnd);
        }
        return json(200, body);
    }

    /** GET user-med-topic.json: the topic (curriculum) the user follows. */
    private Reply topic(BackendData.Account account) {
        BackendData.Topic topic = data.topics.get(account.topicId);
        if (topic == null) {
            return json(200, new JsonObject());
        }
        JsonObject body = object("topicId", topic.id);
        body.addProperty("topicTitle", topic.title);
        body.addProperty("mainTopicTitle", topic.mainTitle);
        body.addProperty("isStored", true);
        return json(200, body);
    }

    /**
     * GET topics/subscription/medicine-subscription.json (or topics.json): a JSON array, one
     * course-shaped entry per topic (uid = topic id) holding the topic's courses.
     */
    private Reply topics() {
        JsonArray topics = new JsonArray();
        for (BackendData.Topic topic : data.topics.values()) {
            JsonObject json = object("uid", String.valueOf(topic.id));
            json.addProperty("title", topic.title);
            json.addProperty("normalizedTitle", topic.title.toLowerCase(Locale.US).replace(' ', '-'));
            json.addProperty("description", topic.mainTitle);
            json.addProperty("isPackage", true);
            JsonArray courses = new JsonArray();
            for (BackendData.Course course : data.coursesOfTopic(topic.id)) {
                courses.add(course(course));
            }
            json.add("courses", courses);
            topics.add(json);
        }
        return new Reply(200, "application/json; charset=utf-8", topics.toString());
    }

    /** POST user-med-topic.json with {"topic_id": n, "user_type_id": n}: switches the topic. */
    private Reply switchTopic(BackendData.Account account, Request request) {
        JsonObject body = request.json();
        if (body == null) {
            return error(400, "invalid", "A JSON body is needed");
        }
        if (body.has("topic_id")) {
            int topicId = body.get("topic_id").getAsInt();
            if (!data.topics.containsKey(topicId)) {
                return error(403, "unknown_topic", "No topic " + topicId);
            }
            account.topicId = topicId;
        }
        if (body.has("user_type_id")) {
            account.userTypeId = body.get("user_type_id").getAsInt();
        }
        return json(200, object("status", "OK"));
    }

    /** GET configuration/subscription/NAME.json: the plans, their prices and store products. */
    private Reply subscriptionConfiguration(String name) {
        if (!name.equals("medicine-subscription")) {
            return error(404, "unknown_subscription", name);
        }
        JsonObject subscriptions = new JsonObject();
        for (Map.Entry<String, String> plan : data.planPrices.entrySet()) {
            subscriptions.addProperty(plan.getKey(), plan.getValue());
        }
        JsonObject mapping = new JsonObject();
        for (Map.Entry<String, String> product : data.planProducts.entrySet()) {
            mapping.addProperty(product.getKey(), product.getValue());
        }
        subscriptions.add("mapping", mapping);
        JsonObject configurations = new JsonObject();
        configurations.add("subscriptions", subscriptions);
        JsonObject body = object("status", "OK");
        body.add("configurations", configurations);
        return json(200, body);
    }

    /**
     * GET overview/accessible.json: {"courses": [...], "lectures": []}, the courses of the user's
     * topic while a subscription or trial runs, else only the free lectures of those courses.
     */
    private Reply accessibleContent(BackendData.Account account) {
        boolean entitled = !BackendData.NONE.equals(state(account));
        JsonArray courses = new JsonArray();
        JsonArray freeLectures = new JsonArray();
        for (BackendData.Course course : data.coursesOfTopic(account.topicId)) {
            if (entitled) {
                courses.add(course(course));
            } else {
                for (BackendData.Lecture lecture : course.lectures) {
                    if (lecture.free) {
                        freeLectures.add(lecture(lecture, course));
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("courses", courses);
        body.add("lectures", freeLectures);
        return json(200, body);
    }

    /**
     * POST lectures/verify.json with {"lectures": [uid...], "token": md5("UID.")}: for each lecture
     * whether the user may still keep it offline. A token of another user is refused.
     */
    private Reply verifyLectures(BackendData.Account account, Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("token") || !body.has("lectures")
                || !securityToken(String.valueOf(account.id), "").equals(body.get("token").getAsString())) {
            return error(403, "invalid_token", "The security token does not match the user");
        }
        boolean entitled = !BackendData.NONE.equals(state(account));
        JsonObject lectures = new JsonObject();
        for (JsonElement uid : body.getAsJsonArray("lectures")) {
            lectures.addProperty(uid.getAsString(), accessible(account, uid.getAsString(), entitled));
        }
        return json(200, object("lectures", lectures));
    }

    private boolean accessible(BackendData.Account account, String lectureUid, boolean entitled) {
        for (BackendData.Course course : data.coursesOfTopic(account.topicId)) {
            for (BackendData.Lecture lecture : course.lectures) {
                if (lecture.uid.equals(lectureUid)) {
                    return entitled || lecture.free;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- self-assignments

    private List<BackendData.SelfAssignment> assignmentsOf(BackendData.Account account) {
        return data.assignments.computeIfAbsent(account.id, id -> new java.util.ArrayList<>());
    }

    private Map<Integer, Integer> categoryAssignmentsOf(BackendData.Account account) {
        return data.categoryAssignments.computeIfAbsent(account.id, id -> new java.util.LinkedHashMap<>());
    }

    /**
     * POST assignments/COURSE with {"course_id", "target_date", "student_and_group_ids": "u_UID"}:
     * the user assigns the course to themself; nobody else may be named. With {"content_type":
     * "catalog_category"} the id is a learning path category's, which the user starts (once).
     */
    private Reply selfAssign(BackendData.Account account, String courseUid, Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("student_and_group_ids")) {
            return error(400, "invalid", "student_and_group_ids is needed");
        }
        if (!("u_" + account.id).equals(body.get("student_and_group_ids").getAsString())) {
            return error(403, "not_allowed", "Only the user may be assigned");
        }
        if (body.has("content_type") && body.get("content_type").getAsString().equals("catalog_category")) {
            return data.examCatalogOf(Integer.parseInt(courseUid)) == null ? error(404, "unknown_category", courseUid)
                    : json(200, object("id", categoryAssignmentsOf(account).computeIfAbsent(Integer.parseInt(courseUid), id -> data.nextAssignmentId++)));
        }
        if (!data.courses.containsKey(courseUid)) {
            return error(404, "unknown_course", courseUid);
        }
        // without a target_date (the app leaves it out) the task has no due day
        BackendData.SelfAssignment assignment = new BackendData.SelfAssignment(data.nextAssignmentId++, courseUid,
                body.has("target_date") && !body.get("target_date").isJsonNull() ? body.get("target_date").getAsString() : null);
        assignmentsOf(account).add(assignment);
        return json(200, object("id", assignment.id));
    }

    /** PUT assignments/ID {"data": {"dueDate"}} moves the due day; DELETE drops the assignment (a category's too). */
    private Reply changeAssignment(BackendData.Account account, String method, int id, Request request) {
        BackendData.SelfAssignment assignment = null;
        for (BackendData.SelfAssignment candidate : assignmentsOf(account)) {
            assignment = candidate.id == id ? candidate : assignment;
        }
        if (assignment == null) {
            return method.equals("DELETE") && categoryAssignmentsOf(account).values().remove(id) ? json(200, object("id", id))
                    : error(404, "unknown_assignment", String.valueOf(id));
        }
        if (method.equals("DELETE")) {
            assignmentsOf(account).remove(assignment);
        } else {
            JsonObject body = request.json();
            JsonObject change = body != null && body.has("data") ? body.getAsJsonObject("data") : null;
            if (change == null || !change.has("dueDate")) {
                return error(400, "invalid", "data.dueDate is needed");
            }
            assignment.dueDate = change.get("dueDate").isJsonNull() ? null : change.get("dueDate").getAsString();
        }
        return json(200, object("id", assignment.id));
    }

    /**
     * GET user-assignments/UID?sort_by=&page=&limit=&status=&sort_order=: the user's assignments with
     * their progress and status ("not-attempted", "in-progress", "completed", "overdue"), filtered
     * by status, sorted by due day (or status) and paged (page from 1).
     */
    private Reply assignments(BackendData.Account account, String profileId, Request request) {
        if (!profileId.equals(String.valueOf(account.id))) {
            return error(403, "not_allowed", "Only the user's own assignments");
        }
        List<JsonObject> items = new java.util.ArrayList<>();
        String wanted = request.param("status");
        // the filter "assigned" (by others) leaves out the user's own
        boolean othersOnly = "assigned".equals(request.param("type"));
        JsonObject assigner = object("id", account.id);
        assigner.addProperty("first_name", account.name.split(" ")[0]);
        assigner.addProperty("last_name", account.name.substring(account.name.indexOf(' ') + 1));
        for (BackendData.SelfAssignment assignment : othersOnly ? new java.util.ArrayList<BackendData.SelfAssignment>() : assignmentsOf(account)) {
            BackendData.Course course = data.courses.get(assignment.courseUid);
            int duration = secondsOf(account, assignment)[0];
            int percent = percentOf(account, assignment);
            String status = statusOf(assignment, percent);
            if (wanted != null && !wanted.isEmpty() && !wanted.equals("all") && !wanted.equals(status)) {
                continue;
            }
            JsonObject item = object("id", String.valueOf(assignment.id));
            item.addProperty("user_assignment_id", assignment.id);
            item.addProperty("title", course.title);
            item.addProperty("due_date", dueTime(assignment));
            item.addProperty("editable", true);
            item.addProperty("is_mandatory", false);
            item.add("assigner", assigner);
            JsonObject meta = object("total_duration", duration);
            meta.addProperty("videos_count", course.lectures.size());
            item.add("meta", meta);
            JsonObject content = object("id", Integer.parseInt(course.uid));
            content.addProperty("title", course.title);
            content.addProperty("type", "course");
            content.addProperty("normalizedTitle", course.normalizedTitle);
            items.add(withContentAndProgress(item, content, percent, status));
        }
        // the learning path categories the user started (no due day)
        for (Map.Entry<Integer, Integer> assigned : categoryAssignmentsOf(account).entrySet()) {
            BackendData.ExamCategory category = data.examCategory(assigned.getKey());
            int percent = examCategoryProgress(account, category).get("percent").getAsInt();
            String status = statusOf(new BackendData.SelfAssignment(assigned.getValue(), null, null), percent);
            if (othersOnly || wanted != null && !wanted.isEmpty() && !wanted.equals("all") && !wanted.equals(status)) {
                continue;
            }
            JsonObject item = object("id", String.valueOf(assigned.getValue()));
            item.addProperty("user_assignment_id", assigned.getValue());
            item.addProperty("title", category.title);
            item.addProperty("due_date", (String) null);
            item.add("assigner", assigner);
            JsonObject content = object("id", category.id);
            content.addProperty("catalog_id", data.examCatalogOf(category.id).id);
            content.addProperty("title", category.title);
            content.addProperty("type", "catalog_category");
            items.add(withContentAndProgress(item, content, percent, status));
        }
        // the tests teachers gave the user, unless only the user's own are asked for
        for (BackendData.TestAssignment test : "self_assigned".equals(request.param("type"))
                ? new java.util.ArrayList<BackendData.TestAssignment>() : testAssignmentsOf(account)) {
            if (wanted == null || wanted.isEmpty() || wanted.equals("all") || wanted.equals(statusOf(test))) {
                items.add(testAssignmentItem(test));
            }
        }
        String sortBy = request.param("sort_by");
        java.util.Comparator<JsonObject> order = "status".equals(sortBy)
                ? java.util.Comparator.comparing(item -> item.getAsJsonObject("progress").get("status").getAsString())
                : java.util.Comparator.comparing(item -> item.get("due_date").isJsonNull() ? "" : item.get("due_date").getAsString());
        items.sort("desc".equals(request.param("sort_order")) ? order.reversed() : order);
        int page = Math.max(1, parseOr(request.param("page"), 1));
        int limit = Math.max(1, parseOr(request.param("limit"), 10));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            pageItems.add(items.get(i));
        }
        JsonObject meta = object("page", page);
        meta.addProperty("limit", limit);
        meta.addProperty("total_items_count", items.size());
        meta.addProperty("total_items_all_filters_count", assignmentsOf(account).size() + categoryAssignmentsOf(account).size() + testAssignmentsOf(account).size());
        meta.addProperty("assignments_count", testAssignmentsOf(account).size());
        meta.addProperty("self_assignments_count", assignmentsOf(account).size() + categoryAssignmentsOf(account).size());
        JsonObject body = object("items", pageItems);
        body.add("meta", meta);
        return json(200, body);
    }

    /** Seconds of the assignment's course: {all its lectures, those the user watched}. */
    private int[] secondsOf(BackendData.Account account, BackendData.SelfAssignment assignment) {
        int[] seconds = new int[2];
        for (BackendData.Lecture lecture : data.courses.get(assignment.courseUid).lectures) {
            BackendData.LectureProgress progress = data.progressOf(account.id).get(lecture.uid);
            seconds[0] += lecture.duration;
            seconds[1] += progress == null ? 0 : Math.min(progress.watchedSeconds, lecture.duration);
        }
        return seconds;
    }

    private int percentOf(BackendData.Account account, BackendData.SelfAssignment assignment) {
        int[] seconds = secondsOf(account, assignment);
        return seconds[0] == 0 ? 0 : seconds[1] * 100 / seconds[0];
    }

    /** The due day as the app reads it, a time with its offset (yyyy-MM-dd'T'HH:mm:ssXXX), or null. */
    private static String dueTime(BackendData.SelfAssignment assignment) {
        return assignment.dueDate == null ? null : assignment.dueDate + "T23:59:00Z";
    }

    /** A user-assignments row's "content" (this one) and "progress" (percentage, status). */
    private static JsonObject withContentAndProgress(JsonObject item, JsonObject content, int percent, String status) {
        JsonArray contents = new JsonArray();
        contents.add(content);
        item.add("content", contents);
        JsonObject progress = object("percentage", percent);
        progress.addProperty("status", status);
        item.add("progress", progress);
        return item;
    }

    private static String statusOf(BackendData.SelfAssignment assignment, int percent) {
        return percent >= 100 ? "completed"
                : assignment.dueDate != null && assignment.dueDate.length() >= 10
                && LocalDate.parse(assignment.dueDate.substring(0, 10)).isBefore(LocalDate.now()) ? "overdue"
                : percent > 0 ? "in-progress" : "not-attempted";
    }

    /**
     * GET assignment/content/course/ID: the user's assignment of the course (model.Assignment), or
     * {"hasAssignment": false} while there is none.
     */
    private Reply courseAssignment(BackendData.Account account, String courseUid) {
        BackendData.Course course = data.courses.get(courseUid);
        if (course == null) {
            return error(404, "unknown_course", courseUid);
        }
        JsonObject body = object("courseId", Integer.parseInt(courseUid));
        body.addProperty("hasAssignment", false);
        for (BackendData.SelfAssignment assignment : assignmentsOf(account)) {
            if (assignment.courseUid.equals(courseUid)) {
                body.addProperty("id", assignment.id);
                body.addProperty("userAssignmentId", assignment.id);
                body.addProperty("title", course.title);
                body.addProperty("dueDate", dueTime(assignment));
                body.addProperty("status", statusOf(assignment, percentOf(account, assignment)));
                body.addProperty("hasAssignment", true);
                body.addProperty("selfAssigned", true);
            }
        }
        return json(200, body);
    }

    /** GET course/properties/ID: what the due-day dialog needs to work out the daily workload. */
    private Reply courseProperties(BackendData.Account account, String courseUid) {
        BackendData.Course course = data.courses.get(courseUid);
        if (course == null) {
            return error(404, "unknown_course", courseUid);
        }
        BackendData.SelfAssignment probe = new BackendData.SelfAssignment(0, courseUid, null);
        JsonObject body = object("id", Integer.parseInt(courseUid));
        body.addProperty("calculateWithQuestions", false);
        body.addProperty("lecturesDuration", secondsOf(account, probe)[0]);
        body.addProperty("questionsCount", 0);
        body.addProperty("contentProgress", percentOf(account, probe));
        return json(200, body);
    }

    /**
     * GET gw/workload/user-view?time_offset=&task_type=&end_day=: the study planner's seconds a day
     * from today (day 0) to the last due day (or end_day), for the open, not overdue assignments
     * with a due day: "seq" works through them one after the other in due order, "avg_all" spreads
     * each over all days up to its due day, or up to end_day when that comes first. task_type 3 is
     * all, 1 the user's own, 2 by others.
     */
    private Reply workload(BackendData.Account account, Request request) {
        List<long[]> open = new java.util.ArrayList<>(); // {days left, seconds left}
        if (parseOr(request.param("task_type"), 3) != 2) {
            for (BackendData.SelfAssignment assignment : assignmentsOf(account)) {
                int[] seconds = secondsOf(account, assignment);
                long days = assignment.dueDate == null ? -1
                        : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(assignment.dueDate.substring(0, 10)));
                if (days >= 0 && seconds[1] < seconds[0]) {
                    open.add(new long[]{days, seconds[0] - seconds[1]});
                }
            }
        }
        open.sort(java.util.Comparator.comparingLong(work -> work[0]));
        long last = open.isEmpty() ? -1 : open.get(open.size() - 1)[0];
        long end = Math.min(last, parseOr(request.param("end_day"), Integer.MAX_VALUE));
        JsonArray items = new JsonArray();
        JsonArray dueDates = new JsonArray();
        for (long[] work : open) {
            dueDates.add(work[0]);
        }
        for (int day = 0; day <= end; day++) {
            // seq: each assignment from the day after the one due before it (due the same day: together)
            long seq = 0, avg = 0, start = -1, previous = -1;
            for (long[] work : open) {
                if (work[0] > previous) {
                    start = previous;
                    previous = work[0];
                }
                avg += day <= Math.min(work[0], end) ? work[1] / (Math.min(work[0], end) + 1) : 0;
                seq += day > start && day <= work[0] ? work[1] / (work[0] - start) : 0;
            }
            JsonObject item = object("day", day);
            item.addProperty("seq", seq);
            item.addProperty("avg_all", avg);
            items.add(item);
        }
        JsonArray series = new JsonArray();
        series.add("seq");
        series.add("avg_all");
        JsonObject meta = object("series", series);
        meta.add("due_dates", dueDates);
        JsonObject body = object("items", items);
        body.add("meta", meta);
        return json(200, body);
    }

    /**
     * GET sc/study_planner/assignmentsSummary?status=overdue: the ids of the user's assignments in
     * that status, under "self_assignments" (own) and "assignments" (by others); a key is left out
     * while it has none.
     */
    private Reply assignmentsSummary(BackendData.Account account, Request request) {
        JsonArray ids = new JsonArray();
        for (BackendData.SelfAssignment assignment : assignmentsOf(account)) {
            if (statusOf(assignment, percentOf(account, assignment)).equals(request.param("status"))) {
                ids.add(assignment.id);
            }
        }
        JsonObject body = new JsonObject();
        if (ids.size() > 0) {
            body.add("self_assignments", object("ids", ids));
        }
        return json(200, body);
    }

    private static int parseOr(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    // ---------------------------------------------------------------- notes

    /** GET notes?page&limit&query: {"items": a page (from 1) of the user's lecture notes, "total"}. */
    private Reply lectureNotes(BackendData.Account account, Request request) {
        String query = request.param("query") == null ? "" : request.param("query").toLowerCase(Locale.US);
        List<JsonObject> found = new java.util.ArrayList<>();
        for (BackendData.LectureNote note : data.lectureNotes.getOrDefault(account.id, new java.util.ArrayList<>())) {
            BackendData.Lecture noted = data.lecture(note.lectureUid);
            String title = noted == null ? "" : noted.title;
            if ((note.content + " " + title).toLowerCase(Locale.US).contains(query)) {
                JsonObject item = noteOfLecture(note);
                item.addProperty("isRetrievalPractice", note.retrievalPractice);
                JsonObject lecture = object("id", Integer.parseInt(note.lectureUid));
                lecture.addProperty("title", title);
                item.add("lecture", lecture);
                found.add(item);
            }
        }
        int limit = Math.max(1, parseOr(request.param("limit"), 10));
        int from = Math.min(found.size(), (Math.max(1, parseOr(request.param("page"), 1)) - 1) * limit);
        JsonArray items = new JsonArray();
        found.subList(from, Math.min(found.size(), from + limit)).forEach(items::add);
        JsonObject body = object("items", items);
        body.addProperty("total", found.size());
        return json(200, body);
    }

    /**
     * lectures/ID/notes: GET {"notes": the user's notes on the lecture}; POST a note's fields
     * (content, position in seconds, createdAt) adds it to the user's notes ({"note": it, with its uid}).
     */
    private Reply notesOfLecture(BackendData.Account account, String lectureUid, String method, Request request) {
        List<BackendData.LectureNote> notes = data.lectureNotes.computeIfAbsent(account.id, key -> new java.util.ArrayList<>());
        if (method.equals("POST")) {
            JsonObject body = request.json();
            if (body == null || !body.has("content")) {
                return error(400, "invalid_note", "A note needs its content");
            }
            BackendData.LectureNote note = new BackendData.LectureNote(data.nextLectureNoteId++, lectureUid,
                    body.get("content").getAsString(), body.has("position") ? body.get("position").getAsInt() : 0,
                    body.has("createdAt") ? body.get("createdAt").getAsLong() : System.currentTimeMillis() / 1000, false);
            notes.add(0, note);
            return json(200, object("note", noteOfLecture(note)));
        }
        JsonArray items = new JsonArray();
        notes.stream().filter(note -> note.lectureUid.equals(lectureUid)).forEach(note -> items.add(noteOfLecture(note)));
        return json(200, object("notes", items));
    }

    /** POST notes/ID {"content"} rewrites the user's note ID, DELETE drops it; the answer is the note. */
    private Reply changeNote(BackendData.Account account, String method, int id, Request request) {
        List<BackendData.LectureNote> notes = data.lectureNotes.getOrDefault(account.id, new java.util.ArrayList<>());
        BackendData.LectureNote note = notes.stream().filter(candidate -> candidate.id == id).findFirst().orElse(null);
        if (note == null) {
            return error(404, "not_found", "note " + id);
        }
        if (method.equals("DELETE")) {
            notes.remove(note);
        } else {
            JsonObject body = request.json();
            if (body == null || !body.has("content")) {
                return error(400, "invalid_note", "A note needs its content");
            }
            note.content = body.get("content").getAsString();
        }
        return json(200, noteOfLecture(note));
    }

    private static JsonObject noteOfLecture(BackendData.LectureNote note) {
        JsonObject item = object("uid", note.id);
        item.addProperty("content", note.content);
        item.addProperty("createdAt", note.createdAt);
        item.addProperty("position", note.position);
        return item;
    }

    /**
     * my-patient-notes: GET lists the user's notes ({"items": id, uuid, clerkship name, note_date
     * MM/dd/yyyy}, by note_date as sort_order asks); POST {"data"} adds one, GET/PUT/DELETE .../ID
     * read, replace and drop note ID ({"data": the note's fields}).
     */
    private Reply patientNotes(BackendData.Account account, String method, int id, Request request) {
        List<JsonObject> notes = data.patientNotes.computeIfAbsent(account.id, key -> new java.util.ArrayList<>());
        if (id == 0 && method.equals("GET")) {
            List<JsonObject> sorted = new java.util.ArrayList<>(notes);
            sorted.sort(java.util.Comparator.comparing(note -> note.get("note_date").getAsString()));
            if ("desc".equals(request.param("sort_order"))) {
                java.util.Collections.reverse(sorted);
            }
            JsonArray items = new JsonArray();
            for (JsonObject note : sorted) {
                JsonObject item = object("id", note.get("id").getAsInt());
                item.addProperty("uuid", note.get("uuid").getAsString());
                item.addProperty("clerkship", BackendData.CLERKSHIPS[note.get("clerkship").getAsInt() - 1]);
                String[] date = note.get("note_date").getAsString().split("-");
                item.addProperty("note_date", date[1] + "/" + date[2] + "/" + date[0]);
                items.add(item);
            }
            return json(200, object("items", items));
        }
        JsonObject note = null;
        for (JsonObject stored : notes) {
            if (stored.get("id").getAsInt() == id) {
                note = stored;
            }
        }
        if (id != 0 && note == null || id == 0 && !method.equals("POST")) {
            return error(404, "not_found", "patient note " + id);
        }
        if (method.equals("DELETE")) {
            notes.remove(note);
            return new Reply(204, "application/json", "");
        }
        if (method.equals("GET")) {
            return json(200, object("data", note));
        }
        JsonObject body = request.json();
        JsonObject sent = body != null && body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
        int clerkship = sent != null && sent.has("clerkship") ? sent.get("clerkship").getAsInt() : 0;
        if (clerkship < 1 || clerkship > BackendData.CLERKSHIPS.length || !sent.has("note_date")
                || !sent.get("note_date").getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) {
            return error(422, "invalid", "A patient note needs a clerkship and a date");
        }
        sent.addProperty("id", note == null ? data.nextPatientNoteId++ : id);
        sent.addProperty("uuid", note == null ? java.util.UUID.randomUUID().toString() : note.get("uuid").getAsString());
        if (note == null) {
            notes.add(sent);
        } else {
            notes.set(notes.indexOf(note), sent);
        }
        return json(note == null ? 201 : 200, object("data", sent));
    }

    // ---------------------------------------------------------------- bookmarks

    private List<BackendData.BookmarkList> listsOf(BackendData.Account account) {
        return data.bookmarkLists.computeIfAbsent(account.id, id -> new java.util.ArrayList<>());
    }

    private BackendData.BookmarkList listOf(BackendData.Account account, int listId) {
        for (BackendData.BookmarkList list : listsOf(account)) {
            if (list.id == listId) {
                return list;
            }
        }
        return null;
    }

    private JsonObject listJson(BackendData.BookmarkList list) {
        int videos = 0;
        for (String entry : list.entries) {
            String[] parts = entry.split(":");
            videos += parts[0].equals("course") ? data.courses.get(parts[1]).lectures.size() : 1;
        }
        JsonObject json = object("id", list.id);
        json.addProperty("title", list.title);
        json.addProperty("type", "list");
        json.add("count", object("videos", videos));
        return json;
    }

    /** GET bookmark/lists: {"items": the user's lists with their counts}. */
    private Reply bookmarkLists(BackendData.Account account) {
        JsonArray items = new JsonArray();
        for (BackendData.BookmarkList list : listsOf(account)) {
            items.add(listJson(list));
        }
        return json(200, object("items", items));
    }

    /**
     * POST bookmark/lists/0 {"title"} makes a list; PUT renames, DELETE drops list ID; GET gives it
     * with its "courses" and "lectures" (each left out while the list has none).
     */
    private Reply bookmarkList(BackendData.Account account, String method, int listId, Request request) {
        JsonObject body = request.json();
        String title = body != null && body.has("title") ? body.get("title").getAsString().trim() : null;
        if (method.equals("POST") && listId == 0) {
            if (title == null || title.isEmpty()) {
                return error(400, "invalid", "A list needs a title");
            }
            BackendData.BookmarkList list = new BackendData.BookmarkList(data.nextBookmarkListId++, title);
            listsOf(account).add(list);
            return json(200, listJson(list));
        }
        BackendData.BookmarkList list = listOf(account, listId);
        if (list == null) {
            return error(404, "unknown_list", String.valueOf(listId));
        }
        if (method.equals("PUT")) {
            if (title == null || title.isEmpty()) {
                return error(400, "invalid", "A list needs a title");
            }
            list.title = title;
        } else if (method.equals("DELETE")) {
            listsOf(account).remove(list);
        } else if (method.equals("GET")) {
            return json(200, listContent(list));
        }
        return json(200, listJson(list));
    }

    /** POST adds, DELETE removes course/lecture ID in list LIST (bookmarked/TYPE/ID/LIST). */
    private Reply bookmark(BackendData.Account account, String method, String type, String id, int listId) {
        BackendData.BookmarkList list = listOf(account, listId);
        boolean known = type.equals("course") ? data.courses.containsKey(id) : data.courseOfLecture(id) != null;
        if (list == null || !known) {
            return error(404, "not_found", type + " " + id + " in list " + listId);
        }
        String entry = type + ":" + id;
        if (method.equals("DELETE")) {
            list.entries.remove(entry);
        } else if (!list.entries.contains(entry)) {
            list.entries.add(entry);
        }
        return json(200, listJson(list));
    }

    /** GET bookmarked/courses or bookmarked/lectures: {"items": each with the lists holding it}. */
    private Reply bookmarked(BackendData.Account account, String type) {
        Map<String, JsonArray> listsById = new java.util.LinkedHashMap<>();
        for (BackendData.BookmarkList list : listsOf(account)) {
            for (String entry : list.entries) {
                if (entry.startsWith(type + ":")) {
                    listsById.computeIfAbsent(entry.substring(type.length() + 1), key -> new JsonArray()).add(list.id);
                }
            }
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonArray> bookmarked : listsById.entrySet()) {
            JsonObject item;
            if (type.equals("course")) {
                BackendData.Course course = data.courses.get(bookmarked.getKey());
                item = item(Integer.parseInt(course.uid), course.title, course.normalizedTitle, 0, "course",
                        course.lectures.size());
            } else {
                BackendData.Course course = data.courseOfLecture(bookmarked.getKey());
                BackendData.Lecture lecture = null;
                for (BackendData.Lecture candidate : course.lectures) {
                    lecture = candidate.uid.equals(bookmarked.getKey()) ? candidate : lecture;
                }
                item = item(Integer.parseInt(lecture.uid), lecture.title, lecture.normalizedTitle, lecture.duration,
                        "lecture", 1);
            }
            item.addProperty("is_bookmarked", true);
            item.add("lists", bookmarked.getValue());
            items.add(item);
        }
        return json(200, object("items", items));
    }

    // ---------------------------------------------------------------- home cards

    /** POST player/progress (form: lecture_id, second, time): where the player stands. */
    private Reply storeProgress(BackendData.Account account, Request request) {
        // the app names the lecture by its local uid, "l_" + uid
        String lectureUid = request.param("lecture_id") == null ? null : request.param("lecture_id").replaceFirst("^l_", "");
        if (lectureUid == null || data.courseOfLecture(lectureUid) == null) {
            return error(404, "unknown_lecture", String.valueOf(lectureUid));
        }
        int second;
        long time;
        try {
            second = Integer.parseInt(request.param("second"));
            time = request.param("time") == null ? System.currentTimeMillis() / 1000 : Long.parseLong(request.param("time"));
        } catch (NumberFormatException e) {
            return error(400, "invalid", "second and time must be numbers");
        }
        BackendData.LectureProgress progress = data.progressOf(account.id)
                .computeIfAbsent(lectureUid, uid -> new BackendData.LectureProgress());
        progress.watchedSeconds = Math.max(progress.watchedSeconds, second);
        // the app sends its stored points side by side: where it stands is the latest of them
        if (time > progress.lastTime || time == progress.lastTime && second > progress.lastSecond) {
            progress.lastSecond = second;
            progress.lastTime = time;
        }
        return json(200, object("status", "OK"));
    }

    /** GET phase/ID/last-position.json: {"lastPosition": the lecture of the topic played last}. */
    private Reply lastPosition(BackendData.Account account, int topicId) {
        BackendData.Lecture last = null;
        BackendData.Course lastCourse = null;
        BackendData.LectureProgress lastProgress = null;
        for (BackendData.Course course : data.coursesOfTopic(topicId)) {
            for (BackendData.Lecture lecture : course.lectures) {
                BackendData.LectureProgress progress = data.progressOf(account.id).get(lecture.uid);
                if (progress != null && (lastProgress == null || progress.lastTime > lastProgress.lastTime)) {
                    last = lecture;
                    lastCourse = course;
                    lastProgress = progress;
                }
            }
        }
        JsonObject body = new JsonObject();
        if (last != null) {
            JsonObject position = object("id", Integer.parseInt(last.uid));
            position.addProperty("productId", lastCourse.uid);
            position.addProperty("normalizedTitle", last.normalizedTitle);
            position.addProperty("title", last.title);
            position.addProperty("seconds", lastProgress.lastSecond);
            body.add("lastPosition", position);
        }
        return json(200, body);
    }

    /**
     * GET course/ID/last-position.json: {"uid": the course, "lastPosition": the lecture of the
     * course played last and where it stopped, or {} if none was played}.
     */
    private Reply courseLastPosition(BackendData.Account account, BackendData.Course course) {
        JsonObject position = new JsonObject();
        BackendData.LectureProgress lastProgress = null;
        for (BackendData.Lecture lecture : course.lectures) {
            BackendData.LectureProgress progress = data.progressOf(account.id).get(lecture.uid);
            if (progress != null && (lastProgress == null || progress.lastTime > lastProgress.lastTime)) {
                lastProgress = progress;
                position = object("id", lecture.uid);
                position.addProperty("productId", course.uid);
                position.addProperty("normalizedTitle", lecture.normalizedTitle);
                position.addProperty("title", lecture.title);
                position.addProperty("seconds", progress.lastSecond);
                position.addProperty("time", progress.lastTime);
            }
        }
        JsonObject body = object("uid", course.uid);
        body.add("lastPosition", position);
        return json(200, body);
    }

    /** A lecture counts as done once 90% of it was watched. */
    private boolean finished(BackendData.Account account, BackendData.Lecture lecture) {
        BackendData.LectureProgress progress = data.progressOf(account.id).get(lecture.uid);
        return progress != null && progress.watchedSeconds * 10 >= lecture.duration * 9;
    }

    /** GET recommended-lecture-by-activity.json: the next lecture not done in each topic course. */
    private Reply recommendedLectures(BackendData.Account account) {
        JsonArray lectures = new JsonArray();
        for (BackendData.Course course : data.coursesOfTopic(account.topicId)) {
            for (BackendData.Lecture lecture : course.lectures) {
                if (!finished(account, lecture)) {
                    lectures.add(item(Integer.parseInt(lecture.uid), lecture.title, lecture.normalizedTitle,
                            lecture.duration, "lecture", 1));
                    break;
                }
            }
        }
        return json(200, object("lectures", lectures));
    }

    /** GET courses-by-phase/ID.json: {"items": the courses of the topic}. */
    private Reply curriculum(int topicId) {
        if (!data.topics.containsKey(topicId)) {
            return error(404, "unknown_topic", String.valueOf(topicId));
        }
        JsonArray items = new JsonArray();
        for (BackendData.Course course : data.coursesOfTopic(topicId)) {
            int duration = 0;
            for (BackendData.Lecture lecture : course.lectures) {
                duration += lecture.duration;
            }
            JsonObject item = item(Integer.parseInt(course.uid), course.title, course.normalizedTitle, duration,
                    "course", course.lectures.size());
            // the library reads the course list as CurriculumContentItem: its counts and "nt"
            int free = 0;
            for (BackendData.Lecture lecture : course.lectures) {
                free += lecture.free ? 1 : 0;
            }
            item.addProperty("freeVideosCount", free);
            JsonObject counts = details(course.lectures, questionsOfCourse(course), articlesOf(course).size());
            item.addProperty("articlesCount", counts.get("articlesCount").getAsInt());
            item.addProperty("questionsCount", counts.get("questionsCount").getAsInt());
            item.addProperty("freeQuestionsCount", counts.get("freeQuestionsCount").getAsInt());
            item.addProperty("nt", course.normalizedTitle);
            items.add(item);
        }
        return json(200, object("items", items));
    }

    /**
     * GET progress/trinity/courses?&courses[]=ID... (or lectures): {"progress": {ID: {"video":
     * {watched, duration, percent}, "questions": {all, correct, wrong, percent...}, "total": percent}}}
     * from what the player reported and the quiz answers saved.
     */
    private Reply progress(BackendData.Account account, String kind, Request request) {
        JsonObject all = new JsonObject();
        for (String id : request.values(kind + "s[]")) {
            List<BackendData.Lecture> lectures = new java.util.ArrayList<>();
            BackendData.Course course = data.courses.get(id);
            if (kind.equals("course") && course != null) {
                lectures.addAll(course.lectures);
            } else if (kind.equals("lecture") && data.lecture(id) != null) {
                lectures.add(data.lecture(id));
            }
            if (lectures.isEmpty()) {
                continue;
            }
            int watched = 0;
            int duration = 0;
            for (BackendData.Lecture lecture : lectures) {
                BackendData.LectureProgress progress = data.progressOf(account.id).get(lecture.uid);
                duration += lecture.duration;
                watched += progress == null ? 0 : Math.min(progress.watchedSeconds, lecture.duration);
            }
            int percent = duration == 0 ? 0 : watched * 100 / duration;
            JsonObject video = object("watched", watched);
            video.addProperty("duration", duration);
            video.addProperty("percent", percent);
            List<BackendData.QuizQuestion> quiz = questionsOfScope(account, kind, Long.parseLong(id), null);
            int[] answered = counts(account, quiz);
            JsonObject questions = object("all", quiz.size());
            questions.addProperty("correct", answered[0]);
            questions.addProperty("wrong", answered[1]);
            questions.addProperty("percentCorrect", quiz.isEmpty() ? 0 : answered[0] * 100 / quiz.size());
            questions.addProperty("percentWrong", quiz.isEmpty() ? 0 : answered[1] * 100 / quiz.size());
            questions.addProperty("percentAnswered", quiz.isEmpty() ? 0 : (answered[0] + answered[1]) * 100 / quiz.size());
            JsonObject entry = object("id", id);
            entry.add("video", video);
            entry.add("questions", questions);
            entry.addProperty("total", percent);
            all.add(id, entry);
        }
        return json(200, object("progress", all));
    }

    /** GET app/study-shedules.json: {"items": the topic courses the user has begun and not finished}. */
    private Reply schedules(BackendData.Account account) {
        JsonArray items = new JsonArray();
        for (BackendData.Course course : data.coursesOfTopic(account.topicId)) {
            boolean begun = false;
            boolean done = true;
            for (BackendData.Lecture lecture : course.lectures) {
                begun |= data.progressOf(account.id).containsKey(lecture.uid);
                done &= finished(account, lecture);
            }
            if (begun && !done) {
                JsonObject item = object("id", Integer.parseInt(course.uid));
                item.addProperty("title", course.title);
                item.addProperty("normalizedTitle", course.normalizedTitle);
                item.addProperty("logo", "https://images.learning.example/courses/" + course.normalizedTitle + ".png");
                items.add(item);
            }
        }
        return json(200, object("items", items));
    }

    /** GET app/yyyy-MM-dd/question-of-the-day.json: the question of that day, in turn. */
    private Reply questionOfTheDay(String day) {
        LocalDate date;
        try {
            date = LocalDate.parse(day);
        } catch (RuntimeException e) {
            return error(400, "invalid_date", day);
        }
        BackendData.Question question = data.questions.get((int) (date.toEpochDay() % data.questions.size()));
        JsonObject body = object("slug", question.slug);
        body.addProperty("content", question.content);
        body.addProperty("url", baseUrl() + "qotd/" + question.slug);
        return json(200, body);
    }

    /**
     * GET institution/catalogs/last-activity: the library catalog (a topic) the user was last
     * active in, i.e. that of the lecture played last, else the user's own topic: {"items": its
     * courses, "meta": {"catalog": {"id", "title"}, ...}}.
     */
    private Reply library(BackendData.Account account) {
        BackendData.Topic topic = data.topics.get(account.topicId);
        long lastTime = -1;
        for (Map.Entry<String, BackendData.LectureProgress> played : data.progressOf(account.id).entrySet()) {
            if (played.getValue().lastTime > lastTime) {
                BackendData.Course course = data.courseOfLecture(played.getKey());
                for (BackendData.Topic candidate : data.topics.values()) {
                    if (candidate.courseUids.contains(course.uid)) {
                        topic = candidate;
                        lastTime = played.getValue().lastTime;
                        break;
                    }
                }
            }
        }
        JsonArray items = new JsonArray();
        JsonObject meta = object("page", 1);
        if (topic != null) {
            for (BackendData.Course course : data.coursesOfTopic(topic.id)) {
                items.add(item(Integer.parseInt(course.uid), course.title, course.normalizedTitle, 0, "course",
                        course.lectures.size()));
            }
            JsonObject catalog = object("id", topic.id);
            catalog.addProperty("title", topic.title);
            meta.add("catalog", catalog);
        }
        meta.addProperty("limit", items.size());
        meta.addProperty("total_items_count", items.size());
        JsonObject body = object("items", items);
        body.add("meta", meta);
        return json(200, body);
    }

    /**
     * GET course/content/NT.json (by normalized title or uid): the course with its lectures; what
     * the user may not watch carries "showBuy".
     */
    private Reply courseContent(BackendData.Account account, String key) {
        BackendData.Course found = data.courses.get(key);
        for (BackendData.Course course : data.courses.values()) {
            found = course.normalizedTitle.equals(key) ? course : found;
        }
        if (found == null) {
            return error(404, "unknown_course", key);
        }
        boolean entitled = !BackendData.NONE.equals(state(account))
                && data.coursesOfTopic(account.topicId).contains(found);
        JsonObject course = course(found);
        course.addProperty("showBuy", !entitled);
        for (JsonElement lecture : course.getAsJsonArray("lectures")) {
            JsonObject json = lecture.getAsJsonObject();
            json.addProperty("showBuy", !entitled && !json.get("isFree").getAsBoolean());
        }
        return json(200, course);
    }

    /** GET course/reviews/NT.json: {"reviews": the course's reviews (model.Review), newest first}. */
    private Reply courseReviews(String normalizedTitle) {
        for (BackendData.Course course : data.courses.values()) {
            if (course.normalizedTitle.equals(normalizedTitle)) {
                return json(200, object("reviews", reviews(course).getAsJsonArray("reviews")));
            }
        }
        return error(404, "unknown_course", normalizedTitle);
    }

    /** A course's review summary as model.Review reads it: count, mean rating, total and the reviews. */
    private JsonObject reviews(BackendData.Course course) {
        JsonArray items = new JsonArray();
        int stars = 0;
        for (BackendData.Review review : data.reviewsOf(course.uid)) {
            JsonObject item = object("headline", review.headline);
            item.addProperty("content", review.content);
            item.addProperty("creator", review.creator);
            item.addProperty("rating", review.rating);
            long days = java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(review.createdAt), java.time.LocalDate.now());
            item.addProperty("createdSince", days + " days ago");
            items.add(item);
            stars += review.rating;
        }
        JsonObject summary = object("count", items.size());
        summary.addProperty("rating", items.size() == 0 ? 0f : (float) stars / items.size());
        summary.addProperty("total", String.valueOf(items.size()));
        summary.add("reviews", items);
        return summary;
    }

    /** GET courses/{uid}: the course screen's call, the same course content looked up by its uid only. */
    private Reply courseById(BackendData.Account account, String uid) {
        if (!data.courses.containsKey(uid)) {
            return error(404, "unknown_course", uid);
        }
        return courseContent(account, uid);
    }

    /**
     * GET lectures/ID: the lecture as the player reads it (model.Lecture): its chapters, its
     * captions and, for a user who may watch it (a free lecture, or one of the user's topic with a
     * subscription or trial), its video files in two qualities; others get it without content.
     */
    private Reply lectureDetail(BackendData.Account account, String uid) {
        BackendData.Course course = data.courseOfLecture(uid);
        if (course == null) {
            return error(404, "unknown_lecture", uid);
        }
        BackendData.Lecture found = null;
        for (BackendData.Lecture lecture : course.lectures) {
            found = lecture.uid.equals(uid) ? lecture : found;
        }
        JsonObject json = lecture(found, course);
        boolean entitled = found.free || (!BackendData.NONE.equals(state(account))
                && data.coursesOfTopic(account.topicId).contains(course));
        json.addProperty("showBuy", !entitled);
        // the player stores where it stands once every "stats" seconds
        JsonObject times = object("id", "times-" + uid);
        times.addProperty("stats", 10);
        json.add("times", times);
        JsonArray chapters = new JsonArray();
        String[] parts = {"Introduction", "Main part", "Summary"};
        for (int i = 0; i < parts.length; i++) {
            JsonObject chapter = object("id", uid + "-" + (i + 1));
            chapter.addProperty("title", parts[i]);
            chapter.addProperty("time", found.duration * i / parts.length);
            chapters.add(chapter);
        }
        json.add("chapters", chapters);
        JsonObject caption = object("id", uid + "-en");
        caption.addProperty("languageCode", "en");
        caption.addProperty("url", baseUrl() + "media/lectures/" + uid + "/en.vtt");
        JsonArray captions = new JsonArray();
        captions.add(caption);
        json.add("captions", captions);
        if (entitled) {
            JsonArray media = new JsonArray();
            String[] labels = {"720p", "360p"};
            for (int i = 0; i < labels.length; i++) {
                JsonObject file = object("id", uid + "-" + labels[i]);
                file.addProperty("label", labels[i]);
                file.addProperty("default", i == 0);
                file.addProperty("file", baseUrl() + "media/lectures/" + uid + "/" + labels[i] + ".wav");
                file.addProperty("fileSize", found.duration * (i == 0 ? 120 : 60));
                media.add(file);
            }
            JsonObject content = object("id", "content-" + uid);
            content.addProperty("type", "video");
            content.add("lectureMedia", media);
            json.add("content", content);
        }
        return json(200, json);
    }

    /**
     * GET media/lectures/ID/LABEL.wav: the lecture's sound track, silent, as long as the lecture
     * (8 kHz, 8 bit, mono PCM); GET media/lectures/ID/en.vtt: its captions, one per chapter.
     */
    private void lectureMedia(HttpExchange exchange) throws IOException {
        Matcher matcher = Pattern.compile("^/media/lectures/(\\d+)/([a-z0-9]+)\\.(wav|vtt)$")
                .matcher(exchange.getRequestURI().getPath());
        BackendData.Lecture found = matcher.matches() ? data.lecture(matcher.group(1)) : null;
        byte[] body;
        String type;
        if (found == null) {
            body = new byte[0];
            type = "text/plain";
        } else if (matcher.group(3).equals("vtt")) {
            StringBuilder vtt = new StringBuilder("WEBVTT\n\n");
            String[] parts = {"Introduction", "Main part", "Summary"};
            for (int i = 0; i < parts.length; i++) {
                vtt.append(String.format(Locale.US, "%s --> %s\n%s: %s\n\n", vttTime(found.duration * i / parts.length),
                        vttTime(found.duration * (i + 1) / parts.length), found.title, parts[i]));
            }
            body = vtt.toString().getBytes(StandardCharsets.UTF_8);
            type = "text/vtt";
        } else {
            int samples = found.duration * 8000;
            java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
            wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
            wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
            java.util.Arrays.fill(wav.array(), 44, 44 + samples, (byte) 0x80);
            body = wav.array();
            type = "audio/wav";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String vttTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A course or lecture as the home cards read it (dao.model.courses.Item). */
    private static JsonObject item(int id, String title, String normalizedTitle, int duration, String type, int videos) {
        JsonObject item = object("id", id);
        item.addProperty("title", title);
        item.addProperty("normalized_title", normalizedTitle);
        item.addProperty("duration", duration);
        item.addProperty("type", type);
        item.addProperty("videosCount", videos);
        item.addProperty("is_bookmarked", false);
        item.addProperty("image", "https://images.learning.example/" + type + "s/" + normalizedTitle + ".png");
        return item;
    }

    /**
     * POST lectures/filesizes.json with {"lectures": [app lecture uid or product id...]}: {"L_3011": kilobytes, ...},
     * keyed by what was sent, upper-cased; a video takes 120 kB a second.
     */
    private Reply fileSizes(Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("lectures")) {
            return error(400, "invalid", "lectures is needed");
        }
        JsonObject sizes = new JsonObject();
        for (JsonElement productId : body.getAsJsonArray("lectures")) {
            String id = productId.getAsString();
            // the app (FilesSizesService) sends its lectures' uids ("l_" + uid); a product id ("l" + uid) is taken too
            BackendData.Lecture lecture = data.lecture(id.replaceFirst("^[lL]_?", ""));
            if (lecture != null) {
                sizes.addProperty(id.toUpperCase(Locale.US), lecture.duration * 120);
            }
        }
        return json(200, sizes);
    }

    /** The token the app sends back: md5 of "UID.SALT" in lower-case hex. */
    static String securityToken(String uid, String salt) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((uid + "." + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject course(BackendData.Course course) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", course.uid);
        json.addProperty("productId", "c" + course.uid);
        json.addProperty("title", course.title);
        json.addProperty("normalizedTitle", course.normalizedTitle);
        json.addProperty("description", course.description);
        json.addProperty("purchasableState", "purchasable");
        json.addProperty("isPackage", false);
        int duration = 0;
        int free = 0;
        JsonArray lectures = new JsonArray();
        for (BackendData.Lecture lecture : course.lectures) {
            duration += lecture.duration;
            free += lecture.free ? 1 : 0;
            lectures.add(lecture(lecture, course));
        }
        json.addProperty("duration", duration);
        JsonObject details = object("lecturesCount", course.lectures.size());
        details.addProperty("lecturesDuration", duration);
        details.addProperty("freeLecturesCount", free);
        details.addProperty("questionsCount", questionsOfCourse(course).size());
        details.addProperty("articlesCount", articlesOf(course).size());
        json.add("details", details);
        json.add("reviews", reviews(course));
        json.add("lectures", lectures);
        json.add("courses", new JsonArray());
        return json;
    }

    private JsonObject lecture(BackendData.Lecture lecture, BackendData.Course course) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", lecture.uid);
        json.addProperty("productId", "l" + lecture.uid);
        json.addProperty("title", lecture.title);
        json.addProperty("normalizedTitle", lecture.normalizedTitle);
        json.addProperty("duration", lecture.duration);
        json.addProperty("isFree", lecture.free);
        json.addProperty("purchasableState", lecture.free ? "free-for-all" : "in-course-only");
        json.addProperty("has_video", true);
        json.addProperty("order", course.lectures.indexOf(lecture));
        // the lecture rows read its length and question count here (model.CourseDetails)
        json.add("details", details(java.util.Collections.singletonList(lecture), questionsOfLecture(lecture.uid),
                data.articlesOf(lecture.uid).size()));
        return json;
    }

    // ---------------------------------------------------------------- course material, curriculum, test assignments

    /**
     * The course screen's and lecture screen's further calls, the curriculum and catalog pickers,
     * the question search, bookmarks by the plural paths, tests given by teachers, and the search
     * by the phrases of a scanned page; null for others.
     */
    private Reply courseMaterial(BackendData.Account account, String method, String call, Request request) {
        Matcher matcher;
        if ((matcher = Pattern.compile("^progress/course/(\\d+)$").matcher(call)).matches()) {
            return courseProgress(account, matcher.group(1));
        }
        if ((matcher = Pattern.compile("^course/topic-reviews/id/(\\d+)\\.json$").matcher(call)).matches()) {
            return courseTopicReviews(matcher.group(1));
        }
        if ((matcher = Pattern.compile("^authors-by-courses/(\\d+)\\.json$").matcher(call)).matches()) {
            return courseAuthors(matcher.group(1));
        }
        if ((matcher = Pattern.compile("^assignment/content/lecture/(\\d+)$").matcher(call)).matches()) {
            return lectureAssignment(account, matcher.group(1));
        }
        // the app names the lecture by its local uid, "l_" + uid
        if ((matcher = Pattern.compile("^lectures/l_(\\d+)/dlms$").matcher(call)).matches() && method.equals("GET")) {
            return documentsOf(account, matcher.group(1));
        }
        if (call.equals("curriculum/phases")) {
            return phases();
        }
        if (call.equals("institution/catalogs/structure")) {
            return catalogs();
        }
        if (call.equals("institution/catalogs/categories")) {
            return categories(parseOr(request.param("catalog_id"), 0), parseOr(request.param("category_id"), 0));
        }
        if (call.matches("^search/question/[^/]+$")) {
            return questionSearch(account, request.param("q"));
        }
        if ((matcher = Pattern.compile("^test-assignment/(\\d+)$").matcher(call)).matches()) {
            BackendData.TestAssignment test = testAssignment(account, Integer.parseInt(matcher.group(1)));
            return test == null ? error(404, "unknown_assignment", matcher.group(1)) : json(200, examAssignment(test));
        }
        // WSConfig's template starts with '/', so the path holds "android//search-gw/..."
        if (call.matches("^/?search-gw/search/phrase/[^/]+/lecture$") && method.equals("POST")) {
            return phraseSearch(request);
        }
        return null;
    }

    /** The quiz questions of the lecture. */
    private List<BackendData.QuizQuestion> questionsOfLecture(String lectureUid) {
        List<BackendData.QuizQuestion> result = new java.util.ArrayList<>();
        for (BackendData.QuizQuestion question : data.quizQuestions.values()) {
            if (question.lectureUid.equals(lectureUid)) {
                result.add(question);
            }
        }
        return result;
    }

    /** The quiz questions of the course's lectures. */
    private List<BackendData.QuizQuestion> questionsOfCourse(BackendData.Course course) {
        List<BackendData.QuizQuestion> result = new java.util.ArrayList<>();
        for (BackendData.Lecture lecture : course.lectures) {
            result.addAll(questionsOfLecture(lecture.uid));
        }
        return result;
    }

    /** The topic reviews (articles) on the lectures of the course. */
    private List<BackendData.Article> articlesOf(BackendData.Course course) {
        List<BackendData.Article> result = new java.util.ArrayList<>();
        for (BackendData.Article article : data.articles) {
            for (BackendData.Lecture lecture : course.lectures) {
                if (article.lectureUids.contains(lecture.uid) && !result.contains(article)) {
                    result.add(article);
                }
            }
        }
        return result;
    }

    /** A course's or lecture's details as model.CourseDetails reads them. */
    private JsonObject details(List<BackendData.Lecture> lectures, List<BackendData.QuizQuestion> questions, int articles) {
        int duration = 0;
        int free = 0;
        int freeQuestions = 0;
        for (BackendData.Lecture lecture : lectures) {
            duration += lecture.duration;
            free += lecture.free ? 1 : 0;
            for (BackendData.QuizQuestion question : questions) {
                freeQuestions += lecture.free && question.lectureUid.equals(lecture.uid) ? 1 : 0;
            }
        }
        JsonObject details = object("lecturesCount", lectures.size());
        details.addProperty("lecturesDuration", duration);
        details.addProperty("freeLecturesCount", free);
        details.addProperty("questionsCount", questions.size());
        details.addProperty("freeQuestionsCount", freeQuestions);
        details.addProperty("articlesCount", articles);
        return details;
    }

    /**
     * GET progress/course/ID: the course header's counts (model.Progress): lectures watched (90%
     * of each) of all, lectures learned (watched and every question answered right), questions
     * answered and answered right, and the percentages.
     */
    private Reply courseProgress(BackendData.Account account, String courseUid) {
        BackendData.Course course = data.courses.get(courseUid);
        if (course == null) {
            return error(404, "unknown_course", courseUid);
        }
        int watchedSeconds = 0;
        int duration = 0;
        int watched = 0;
        int learned = 0;
        for (BackendData.Lecture lecture : course.lectures) {
            BackendData.LectureProgress progress = data.progressOf(account.id).get(lecture.uid);
            duration += lecture.duration;
            watchedSeconds += progress == null ? 0 : Math.min(progress.watchedSeconds, lecture.duration);
            boolean done = finished(account, lecture);
            watched += done ? 1 : 0;
            for (BackendData.QuizQuestion question : questionsOfLecture(lecture.uid)) {
                done &= answerState(account, question) == 1;
            }
            learned += done ? 1 : 0;
        }
        List<BackendData.QuizQuestion> questions = questionsOfCourse(course);
        int[] counts = counts(account, questions);
        int all = questions.size();
        JsonObject video = object("watched", watchedSeconds);
        video.addProperty("duration", duration);
        video.addProperty("percent", duration == 0 ? 0 : watchedSeconds * 100 / duration);
        JsonObject answers = object("all", all);
        answers.addProperty("correct", counts[0]);
        answers.addProperty("wrong", counts[1]);
        answers.addProperty("percentCorrect", all == 0 ? 0 : counts[0] * 100 / all);
        answers.addProperty("percentWrong", all == 0 ? 0 : counts[1] * 100 / all);
        answers.addProperty("percentAnswered", all == 0 ? 0 : (counts[0] + counts[1]) * 100 / all);
        JsonObject reviews = object("all", articlesOf(course).size());
        // reading an article is not recorded here
        reviews.addProperty("percent", 0);
        JsonObject body = object("video", video);
        body.add("questions", answers);
        body.add("reviews", reviews);
        body.addProperty("total", course.lectures.isEmpty() ? 0 : learned * 100 / course.lectures.size());
        body.addProperty("lectures_count", course.lectures.size());
        body.addProperty("finished_count", learned);
        body.addProperty("videos_count", course.lectures.size());
        body.addProperty("watched_count", watched);
        body.addProperty("questions_count", all);
        body.addProperty("answers_count", counts[0] + counts[1]);
        body.addProperty("correct_answers_count", counts[0]);
        body.add("finish_definition", object("correct_only", false));
        return json(200, body);
    }

    /** GET course/topic-reviews/id/ID.json: {"topicReviews": the articles on the course's lectures}. */
    private Reply courseTopicReviews(String courseUid) {
        BackendData.Course course = data.courses.get(courseUid);
        if (course == null) {
            return error(404, "unknown_course", courseUid);
        }
        return topicReviews(articlesOf(course));
    }

    /** GET authors-by-courses/ID.json: {"items": the course's authors (model.CourseAuthor)}. */
    private Reply courseAuthors(String courseUid) {
        if (!data.courses.containsKey(courseUid)) {
            return error(404, "unknown_course", courseUid);
        }
        JsonArray items = new JsonArray();
        for (BackendData.Author author : data.courseAuthors.getOrDefault(courseUid, new java.util.ArrayList<>())) {
            JsonObject item = object("uid", String.valueOf(author.id));
            item.addProperty("name", author.name);
            item.addProperty("imageUrl", "https://images.learning.example/authors/" + author.id + ".png");
            item.addProperty("universityInfo", author.universityInfo);
            items.add(item);
        }
        return json(200, object("items", items));
    }

    /**
     * GET assignment/content/lecture/ID: the user's assignment that holds the lecture, i.e. that of
     * its course (model.Assignment), or {"hasAssignment": false}.
     */
    private Reply lectureAssignment(BackendData.Account account, String lectureUid) {
        BackendData.Course course = data.courseOfLecture(lectureUid);
        return course == null ? error(404, "unknown_lecture", lectureUid) : courseAssignment(account, course.uid);
    }

    /**
     * GET lectures/l_ID/dlms: {"dlms": the lecture's documents (model.LearnMaterial)} for a user who
     * may watch it; each is fetched by its downloadUrl (dlms/UID), which answers where the file is.
     */
    private Reply documentsOf(BackendData.Account account, String lectureUid) {
        if (data.lecture(lectureUid) == null) {
            return error(404, "unknown_lecture", lectureUid);
        }
        if (!accessible(account, lectureUid, entitled(account))) {
            return error(403, "not_allowed", "The lecture is locked");
        }
        JsonArray items = new JsonArray();
        for (BackendData.Document document : data.documents) {
            if (document.lectureUid.equals(lectureUid)) {
                JsonObject item = object("uid", document.uid);
                item.addProperty("name", document.name);
                item.addProperty("size", Math.round(pdf(document).length / 102.4) / 10.0);
                item.addProperty("sizeMetric", "KB");
                item.addProperty("downloadUrl", baseUrl() + "dlms/" + document.uid);
                items.add(item);
            }
        }
        return json(200, object("dlms", items));
    }

    /** The document as a one-page PDF holding its name and text. */
    private static byte[] pdf(BackendData.Document document) {
        String text = ("BT /F1 14 Tf 60 760 Td (" + escapePdf(document.name) + ") Tj 0 -28 Td /F1 11 Tf ("
                + escapePdf(document.text) + ") Tj ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escapePdf(String text) {
        return text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /**
     * GET curriculum/phases: {"phases": one per topic (curriculum) of the data set, in order}; a
     * topic has no sub-phases.
     */
    private Reply phases() {
        JsonArray phases = new JsonArray();
        int order = 0;
        for (BackendData.Topic topic : data.topics.values()) {
            JsonObject phase = object("id", topic.id);
            phase.addProperty("title", topic.title);
            phase.addProperty("normalizedTitle", normalized(topic.title));
            phase.addProperty("description", topic.mainTitle);
            phase.addProperty("hasChildren", false);
            phase.addProperty("order", order++);
            phase.add("subPhases", new JsonArray());
            phases.add(phase);
        }
        return json(200, object("phases", phases));
    }

    /** The catalog categories that hold courses of the topic (catalog). */
    private List<BackendData.CatalogCategory> categoriesOf(BackendData.Topic topic) {
        List<BackendData.CatalogCategory> result = new java.util.ArrayList<>();
        for (BackendData.CatalogCategory category : data.catalogCategories) {
            for (String uid : category.courseUids) {
                if (topic.courseUids.contains(uid) && !result.contains(category)) {
                    result.add(category);
                }
            }
        }
        return result;
    }

    private JsonArray categoriesJson(BackendData.Topic topic) {
        JsonArray categories = new JsonArray();
        int order = 0;
        for (BackendData.CatalogCategory category : categoriesOf(topic)) {
            JsonObject item = object("id", category.id);
            item.addProperty("title", category.title);
            item.addProperty("hasChildren", false);
            item.addProperty("order", order++);
            categories.add(item);
        }
        return categories;
    }

    /**
     * GET institution/catalogs/structure (also ?catalog_id=&category_id=): {"catalogs": the
     * institution's catalogs, one per topic, each with its categories}.
     */
    private Reply catalogs() {
        JsonArray catalogs = new JsonArray();
        int order = 0;
        for (BackendData.Topic topic : data.topics.values()) {
            JsonObject catalog = object("id", topic.id);
            catalog.addProperty("title", topic.title);
            JsonArray categories = categoriesJson(topic);
            catalog.addProperty("hasChildren", categories.size() > 0);
            catalog.addProperty("order", order++);
            catalog.add("categories", categories);
            catalogs.add(catalog);
        }
        return json(200, object("catalogs", catalogs));
    }

    /**
     * GET institution/catalogs/categories?catalog_id=[&category_id=]: {"categories": those of the
     * catalog, or the sub-categories of the category (none: categories hold courses only)}.
     */
    private Reply categories(int catalogId, int categoryId) {
        BackendData.Topic topic = data.topics.get(catalogId);
        if (topic == null) {
            return error(404, "unknown_catalog", String.valueOf(catalogId));
        }
        return json(200, object("categories", categoryId == 0 ? categoriesJson(topic) : new JsonArray()));
    }

    /**
     * GET search/question/SITE?q=: {"questions": the quiz questions whose text holds every word of
     * q}; one the user may not open carries the answer state -2 (locked).
     */
    private Reply questionSearch(BackendData.Account account, String query) {
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.US).split("\\s+");
        JsonArray questions = new JsonArray();
        for (BackendData.QuizQuestion question : data.quizQuestions.values()) {
            if (holdsAll(question.title, words)) {
                JsonObject item = quizQuestion(account, question);
                if (!accessible(account, question.lectureUid, entitled(account))) {
                    item.addProperty("userAnswerState", -2);
                }
                questions.add(item);
            }
        }
        return json(200, object("questions", questions));
    }

    /** The list with the courses and lectures it holds, as the list's screen reads them (courses.Item). */
    private JsonObject listContent(BackendData.BookmarkList list) {
        JsonObject json = listJson(list);
        JsonArray courses = new JsonArray();
        JsonArray lectures = new JsonArray();
        for (String entry : list.entries) {
            String[] parts = entry.split(":");
            if (parts[0].equals("course")) {
                BackendData.Course course = data.courses.get(parts[1]);
                int duration = 0;
                for (BackendData.Lecture lecture : course.lectures) {
                    duration += lecture.duration;
                }
                JsonObject item = item(Integer.parseInt(course.uid), course.title, course.normalizedTitle, duration, "course",
                        course.lectures.size());
                // the list's rows read the course's counts here (Item.getCourse), as its details give them
                item.addProperty("questionsCount", questionsOfCourse(course).size());
                item.addProperty("reviewsCount", articlesOf(course).size());
                courses.add(item);
            } else {
                BackendData.Lecture lecture = data.lecture(parts[1]);
                lectures.add(item(Integer.parseInt(lecture.uid), lecture.title, lecture.normalizedTitle, lecture.duration,
                        "lecture", 1));
            }
        }
        // a kind the list has none of is left out (the app asks the progress of what it is given)
        if (courses.size() > 0) {
            json.add("courses", courses);
        }
        if (lectures.size() > 0) {
            json.add("lectures", lectures);
        }
        return json;
    }

    /** Whether the user's bookmark list holds the question's lecture or its course. */
    private boolean bookmarkedIn(BackendData.Account account, int listId, BackendData.QuizQuestion question,
                                 BackendData.Course course) {
        BackendData.BookmarkList list = listOf(account, listId);
        return list != null && (list.entries.contains("lecture:" + question.lectureUid)
                || course != null && list.entries.contains("course:" + course.uid));
    }

    private List<BackendData.TestAssignment> testAssignmentsOf(BackendData.Account account) {
        List<BackendData.TestAssignment> result = new java.util.ArrayList<>();
        for (BackendData.TestAssignment test : data.testAssignments) {
            if (test.userId == account.id) {
                result.add(test);
            }
        }
        return result;
    }

    private BackendData.TestAssignment testAssignment(BackendData.Account account, int id) {
        for (BackendData.TestAssignment test : testAssignmentsOf(account)) {
            if (test.id == id) {
                return test;
            }
        }
        return null;
    }

    private int questionsOf(BackendData.TestAssignment test) {
        int count = 0;
        for (String uid : test.courseUids) {
            count += questionsOfCourse(data.courses.get(uid)).size();
        }
        return count;
    }

    /** "completed" once every allowed attempt is made, "overdue" after the due day, else not attempted or in progress. */
    private static String statusOf(BackendData.TestAssignment test) {
        return test.allowedAttempts > 0 && test.attempts >= test.allowedAttempts ? "completed"
                : LocalDate.parse(test.dueDate).isBefore(LocalDate.now()) ? "overdue"
                : test.attempts > 0 ? "in-progress" : "not-attempted";
    }

    /** A test given by a teacher as a row of user-assignments (dao.model.assignments.Item). */
    private JsonObject testAssignmentItem(BackendData.TestAssignment test) {
        JsonObject item = object("id", String.valueOf(test.id));
        item.addProperty("user_assignment_id", test.id);
        item.addProperty("title", test.title);
        item.addProperty("due_date", test.dueDate + "T23:59:00Z");
        item.addProperty("editable", false);
        item.addProperty("is_mandatory", true);
        JsonObject assigner = object("id", test.assignerId);
        assigner.addProperty("first_name", test.assignerFirstName);
        assigner.addProperty("last_name", test.assignerLastName);
        item.add("assigner", assigner);
        JsonObject meta = object("total_duration", 0);
        meta.addProperty("videos_count", 0);
        item.add("meta", meta);
        JsonObject content = object("id", test.testId);
        content.addProperty("title", test.title);
        content.addProperty("type", "qbank_test");
        content.addProperty("questions_count", questionsOf(test));
        content.addProperty("is_single_attempt", test.allowedAttempts == 1);
        content.addProperty("test_attempts_count", test.attempts);
        content.addProperty("test_allowed_attempts_count", test.allowedAttempts);
        JsonArray contents = new JsonArray();
        contents.add(content);
        item.add("content", contents);
        JsonObject progress = object("percentage", test.allowedAttempts > 0 ? test.attempts * 100 / test.allowedAttempts : 0);
        progress.addProperty("status", statusOf(test));
        item.add("progress", progress);
        return item;
    }

    /** GET test-assignment/ID: the test the user was given (lobby.ExamAssignment), dates in UTC. */
    private JsonObject examAssignment(BackendData.TestAssignment test) {
        String status = statusOf(test);
        boolean attemptsLeft = test.allowedAttempts == 0 || test.attempts < test.allowedAttempts;
        JsonObject body = object("title", test.title);
        body.addProperty("due_date", test.dueDate + " 23:59:00");
        body.addProperty("test_id", test.testId);
        body.addProperty("is_time_mode", test.timeLimitSeconds > 0);
        body.addProperty("time_limit", test.timeLimitSeconds);
        body.addProperty("is_results_hidden", false);
        body.addProperty("is_exam", false);
        body.addProperty("is_single_attempt", test.allowedAttempts == 1);
        body.addProperty("is_tutor_mode", false);
        body.addProperty("is_pause_allowed", true);
        body.addProperty("type", "qbank_test");
        body.addProperty("status", status);
        body.addProperty("available_attempts", test.allowedAttempts == 0 ? -1 : test.allowedAttempts - test.attempts);
        body.addProperty("can_resume", false);
        body.addProperty("last_attempt_id", 0);
        body.addProperty("assigner_name", test.assignerFirstName + " " + test.assignerLastName);
        body.addProperty("questions_count", questionsOf(test));
        body.addProperty("action", !attemptsLeft || status.equals("overdue") ? "disabled" : test.attempts > 0 ? "restart" : "start");
        return body;
    }

    /**
     * POST search-gw/search/phrase/SITE/lecture?f=&s= {"phrases": [{"keyword", "boost"}]}: the
     * lectures whose titles hold a keyword, the one with the highest sum of boosts first, as search
     * hits (page f..f+s).
     */
    private Reply phraseSearch(Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("phrases") || !body.get("phrases").isJsonArray()) {
            return error(400, "invalid", "phrases are needed");
        }
        Map<BackendData.Lecture, Integer> scores = new java.util.LinkedHashMap<>();
        for (BackendData.Course course : data.courses.values()) {
            for (BackendData.Lecture lecture : course.lectures) {
                for (JsonElement element : body.getAsJsonArray("phrases")) {
                    JsonObject phrase = element.getAsJsonObject();
                    String keyword = phrase.has("keyword") ? phrase.get("keyword").getAsString().toLowerCase(Locale.US) : "";
                    if (!keyword.isEmpty() && lecture.title.toLowerCase(Locale.US).contains(keyword)) {
                        scores.merge(lecture, phrase.has("boost") ? phrase.get("boost").getAsInt() : 1, Integer::sum);
                    }
                }
            }
        }
        List<BackendData.Lecture> found = new java.util.ArrayList<>(scores.keySet());
        found.sort((a, b) -> scores.get(b) - scores.get(a));
        int from = parseOr(request.param("f"), 0);
        int size = parseOr(request.param("s"), 10);
        JsonArray hits = new JsonArray();
        for (int i = Math.max(0, from); i < found.size() && i < from + size; i++) {
            BackendData.Lecture lecture = found.get(i);
            hits.add(hit(lecture.uid, "lecture", lecture.title, lecture.normalizedTitle,
                    data.courseOfLecture(lecture.uid).title, lecture.duration));
        }
        JsonObject result = object("total", found.size());
        result.add("hits", hits);
        return json(200, object("hits", result));
    }

    /**
     * What is not under the API: a topic review's page (article-redirect/ID), a document's
     * preparation (dlms/UID: where the file is) and file (media/documents/UID.pdf), and the book
     * matcher's scans (nlp/v1/text/scan, ocr/v1/image/scan), all for a signed-in user; null for
     * other paths.
     */
    private Reply pageOrFile(String method, String path, Request request) {
        Matcher matcher;
        BackendData.Account account = request.account();
        if ((matcher = Pattern.compile("^/article-redirect/(\\d+)$").matcher(path)).matches()) {
            for (BackendData.Article article : data.articles) {
                if (String.valueOf(article.id).equals(matcher.group(1))) {
                    return new Reply(200, "text/html; charset=utf-8", "<html><body><h1>" + article.title + "</h1><p>"
                            + article.description + "</p><p>" + article.text + "</p></body></html>");
                }
            }
            return null;
        }
        boolean scan = path.equals("/nlp/v1/text/scan") || path.equals("/ocr/v1/image/scan");
        if (!path.startsWith("/dlms/") && !path.startsWith("/media/documents/") && !scan) {
            return null;
        }
        if (account == null) {
            return error(401, "not_logged_in", "No valid session");
        }
        if (scan) {
            if (!method.equals("POST")) {
                return error(405, "method_not_allowed", path);
            }
            return path.startsWith("/nlp/") ? textScan(request) : imageScan(request);
        }
        for (BackendData.Document document : data.documents) {
            if (path.equals("/dlms/" + document.uid) || path.equals("/media/documents/" + document.uid + ".pdf")) {
                if (!accessible(account, document.lectureUid, entitled(account))) {
                    return error(403, "not_allowed", "The lecture is locked");
                }
                if (path.startsWith("/dlms/")) {
                    JsonObject body = object("hasError", false);
                    body.addProperty("progress", 100);
                    body.addProperty("url", baseUrl() + "media/documents/" + document.uid + ".pdf");
                    return json(200, body);
                }
                return new Reply(200, "application/pdf", new String(pdf(document), StandardCharsets.ISO_8859_1));
            }
        }
        return null;
    }

    /**
     * POST nlp/v1/text/scan {"text"}: {"entities": the phrases of the data set's lectures (their
     * titles, less a leading "The") that the text holds, each with its salience: the share of the
     * text's words it takes up}.
     */
    private Reply textScan(Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("text") || body.get("text").isJsonNull()) {
            return error(400, "invalid", "text is needed");
        }
        String text = body.get("text").getAsString().toLowerCase(Locale.US).replaceAll("\\s+", " ");
        int words = Math.max(1, text.trim().isEmpty() ? 0 : text.trim().split(" ").length);
        JsonArray entities = new JsonArray();
        for (BackendData.Course course : data.courses.values()) {
            for (BackendData.Lecture lecture : course.lectures) {
                String phrase = lecture.title.replaceFirst("^The ", "");
                String wanted = phrase.toLowerCase(Locale.US);
                int found = 0;
                for (int at = text.indexOf(wanted); at >= 0; at = text.indexOf(wanted, at + 1)) {
                    found++;
                }
                if (found > 0) {
                    JsonObject entity = object("name", phrase);
                    entity.addProperty("salience", Math.min(1.0, (double) found * phrase.split(" ").length / words));
                    entities.add(entity);
                }
            }
        }
        return json(200, object("entities", entities));
    }

    /** POST ocr/v1/image/scan {"image": base64 JPEG}: the text OcrStandIn reads in the image. */
    private Reply imageScan(Request request) {
        JsonObject body = request.json();
        if (body == null || !body.has("image") || body.get("image").isJsonNull()) {
            return error(400, "invalid", "image is needed");
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(body.get("image").getAsString());
        } catch (IllegalArgumentException e) {
            return error(400, "invalid", "The image is not base64");
        }
        JsonObject annotations = OcrStandIn.read(image);
        return annotations == null ? error(400, "invalid_image", "The image can not be read")
                : json(200, object("responses", annotations));
    }

    // ---------------------------------------------------------------- plumbing

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static JsonObject object(String key, Object value) {
        JsonObject json = new JsonObject();
        if (value instanceof Number) {
            json.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            json.addProperty(key, (Boolean) value);
        } else if (value instanceof JsonElement) {
            json.add(key, (JsonElement) value);
        } else {
            json.addProperty(key, value == null ? null : value.toString());
        }
        return json;
    }

    private static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString());
    }

    private static Reply error(String code, String message) {
        return error(500, code, message);
    }

    /** The error body the app reads: {"errorCode": ..., "error": ...}. */
    private static Reply error(int status, String code, String message) {
        JsonObject body = object("errorCode", code);
        body.addProperty("error", message);
        return json(status, body);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final String body;
        String cookie;
        String location;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: its query and form parameters, JSON body and cookies. */
    private final class Request {
        final HttpExchange exchange;
        final String body;
        final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.body = body;
            parseForm(exchange.getRequestURI().getRawQuery());
            if (!body.trim().startsWith("{")) {
                parseForm(body);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.put(key, value);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // a pair that is not form-encoded is left out
                }
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /** Every value of a repeated query parameter, e.g. courses[]=1&courses[]=2. */
        List<String> values(String name) {
            List<String> values = new java.util.ArrayList<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    try {
                        if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                            values.add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                        }
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        // a pair that is not form-encoded is left out
                    }
                }
            }
            return values;
        }

        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** Every value sent for the cookie name (a client may send the same cookie twice). */
        List<String> cookies(String name) {
            List<String> values = new java.util.ArrayList<>();
            List<String> headers = exchange.getRequestHeaders().get("Cookie");
            if (headers != null) {
                for (String header : headers) {
                    for (String part : header.split("[;,]")) {
                        String cookie = part.trim();
                        // the JDK's cookie handler may send RFC 2965 style: $Version=..., name="value"
                        if (cookie.startsWith(name + "=")) {
                            values.add(cookie.substring(name.length() + 1).replace("\"", ""));
                        }
                    }
                }
            }
            return values;
        }

        /** The account of the first session cookie that names a live session, or null. */
        BackendData.Account account() {
            for (String sid : cookies(SESSION_COOKIE)) {
                Long id = sessions.get(sid);
                if (id != null) {
                    return data.accountById(id);
                }
            }
            return null;
        }
    }

    // ---------------------------------------------------------------- TLS

    /**
     * The server's TLS context: a key pair and certificate for 127.0.0.1 made once per JVM with
     * the JDK's keytool; this JVM's HttpsURLConnections then trust that certificate (besides the
     * usual ones).
     */
    private static synchronized SSLContext serverContext() throws IOException {
        if (serverContext != null) {
            return serverContext;
        }
        try {
            // One certificate per JVM, also across class loaders (each Robolectric sandbox loads
            // this class anew): the key store's path is kept in a system property.
            String shared = System.getProperty("standin.backend.keystore");
            File store = shared != null && new File(shared).isFile() ? new File(shared) : makeKeyStore();
            System.setProperty("standin.backend.keystore", store.getPath());
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keyStore.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);

            X509Certificate own = (X509Certificate) keyStore.getCertificate("standin");
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, new TrustManager[]{trusting(own)}, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            serverContext = context;
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Can not set up TLS for the stand-in server", e);
        }
    }

    /** A PKCS12 key store with a key pair and a certificate for 127.0.0.1, made with the JDK's keytool. */
    private static File makeKeyStore() throws IOException, InterruptedException {
        File store = File.createTempFile("standin-backend", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=IP:127.0.0.1,DNS:localhost", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(STORE_PASSWORD),
                "-keypass", new String(STORE_PASSWORD)).redirectErrorStream(true).start();
        String output = readBody(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        return store;
    }

    /** Trusts the given certificate and whatever the JVM's default trust store trusts. */
    private static X509TrustManager trusting(X509Certificate own) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager defaults = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                defaults = (X509TrustManager) manager;
            }
        }
        final X509TrustManager fallback = defaults;
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                fallback.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain.length > 0 && chain[0].equals(own)) {
                    return;
                }
                fallback.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return fallback.getAcceptedIssuers();
            }
        };
    }
}
