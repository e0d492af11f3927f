// Stands in for the data behind the app's server (WSConfig's BASE_URL): accounts, subscriptions, topics, courses and lectures.
package standin.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data set the stand-in server works from. Every server gets its own fresh copy, so what one
 * run stores (sessions, opt-ins, topic changes, new accounts) never leaks into the next.
 */
final class BackendData {

    /** The institution the medicalwl flavour signs in at (WSConfig's CORPORATE_INSTITUTION_ID). */
    static final String INSTITUTION_ID = "4055";

    static final String SUBSCRIBED = "s";
    static final String TRIAL = "t";
    static final String NONE = "n";

    static final class Account {
        final long id;
        final String email;
        final String name;
        final String password;
        final String institutionId;
        /** "s" paid subscription, "t" trial, "n" none. */
        String subscription;
        /** Day the trial or the paid period runs out (yyyy-MM-dd), or null. */
        String periodEnd;
        boolean trialUsed;
        boolean acknowledged;
        final String accessLevel;
        final String image;
        int topicId;
        int userTypeId;
        boolean newRegistration;
        /** Verification mails sent to this account (auth/resend-ack-mail). */
        int verificationMailsSent;
        /** Password reset mails asked for (the forgotten-password page). */
        int passwordResetsAsked;
        int failedLogins;
        long lastFailedLogin;

        Account(long id, String email, String name, String password, String institutionId,
                String subscription, String periodEnd, boolean acknowledged, String accessLevel, int topicId) {
            this.id = id;
            this.email = email;
            this.name = name;
            this.password = password;
            this.institutionId = institutionId;
            this.subscription = subscription;
            this.periodEnd = periodEnd;
            this.trialUsed = TRIAL.equals(subscription);
            this.acknowledged = acknowledged;
            this.accessLevel = accessLevel;
            this.image = "https://images.learning.example/users/" + id + ".png";
            this.topicId = topicId;
        }
    }

    static final class Lecture {
        final String uid;
        final String normalizedTitle;
        final String title;
        final int duration;
        final boolean free;

        Lecture(String uid, String normalizedTitle, String title, int duration, boolean free) {
            this.uid = uid;
            this.normalizedTitle = normalizedTitle;
            this.title = title;
            this.duration = duration;
            this.free = free;
        }
    }

    static final class Course {
        final String uid;
        final String normalizedTitle;
        final String title;
        final String description;
        final List<Lecture> lectures;

        Course(String uid, String normalizedTitle, String title, String description, Lecture... lectures) {
            this.uid = uid;
            this.normalizedTitle = normalizedTitle;
            this.title = title;
            this.description = description;
            this.lectures = Arrays.asList(lectures);
        }
    }

    static final class Topic {
        final int id;
        final String title;
        final String mainTitle;
        final List<String> courseUids;

        Topic(int id, String title, String mainTitle, String... courseUids) {
            this.id = id;
            this.title = title;
            this.mainTitle = mainTitle;
            this.courseUids = Arrays.asList(courseUids);
        }
    }

    /** A question of the day: its slug and its text. */
    static final class Question {
        final String slug;
        final String content;

        Question(String slug, String content) {
            this.slug = slug;
            this.content = content;
        }
    }

    /** Where a user stands in a lecture: seconds watched (the furthest point) and the last point. */
    static final class LectureProgress {
        int watchedSeconds;
        int lastSecond;
        long lastTime;
    }

    /** A user's bookmark list: its title and the bookmarked "course:ID" / "lecture:ID" entries. */
    static final class BookmarkList {
        final int id;
        String title;
        final List<String> entries = new ArrayList<>();

        BookmarkList(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    /** A learner's review of a course: stars 1 to 5, and when it was written (yyyy-MM-dd). */
    static final class Review {
        final String courseUid;
        final String creator;
        final int rating;
        final String headline;
        final String content;
        final String createdAt;

        Review(String courseUid, String creator, int rating, String headline, String content, String createdAt) {
            this.courseUid = courseUid;
            this.creator = creator;
            this.rating = rating;
            this.headline = headline;
            this.content = content;
            this.createdAt = createdAt;
        }
    }

    /** A course the user set themself to finish by a day (yyyy-MM-dd). */
    static final class SelfAssignment {
        final int id;
        final String courseUid;
        String dueDate;

        SelfAssignment(int id, String courseUid, String dueDate) {
            this.id = id;
            this.courseUid = courseUid;
            this.dueDate = dueDate;
        }
    }

    /** A quiz question of a lecture: single or multiple choice, its answers and which are right. */
    static final class QuizQuestion {
        final int id;
        final String lectureUid;
        final String title;
        final String type;
        final List<QuizAnswer> answers;

        QuizQuestion(int id, String lectureUid, String title, String type, QuizAnswer... answers) {
            this.id = id;
            this.lectureUid = lectureUid;
            this.title = title;
            this.type = type;
            this.answers = Arrays.asList(answers);
        }
    }

    static final class QuizAnswer {
        final int id;
        final String title;
        final boolean correct;
        final String explanation;

        QuizAnswer(int id, String title, boolean correct, String explanation) {
            this.id = id;
            this.title = title;
            this.correct = correct;
            this.explanation = explanation;
        }
    }

    /** A question bank (exam preparation curriculum) the user can pick. */
    static final class Qbank {
        final int id;
        final String title;

        Qbank(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    /** Quiz questions in id order; per account id, per question id, 1 right or 0 wrong (absent: open). */
    final Map<Integer, QuizQuestion> quizQuestions = new LinkedHashMap<>();
    final Map<Long, Map<Integer, Integer>> quizStates = new LinkedHashMap<>();
    final List<Qbank> qbanks = new ArrayList<>();
    /** Per account id, per qbank id, the tests taken, oldest first (they are taken on the web pages, so Anna's ship). */
    final Map<Long, Map<Integer, List<com.google.gson.JsonObject>>> qbankTests = new LinkedHashMap<>();
    /** Per qbank id, the topic whose courses' quiz questions it asks. */
    final Map<Integer, Integer> qbankTopics = new LinkedHashMap<>();
    /** Per account id, the tests made for it (qb-tests), to be taken on the web pages. */
    final Map<Long, List<com.google.gson.JsonObject>> createdQbankTests = new LinkedHashMap<>();
    int nextQbankTestId = 900;
    /** A book of the book matcher; from each first page (key) up to the next, the lectures that teach it. */
    static final class Book {
        final int id;
        final String title;
        final String year;
        final String edition;
        final int pages;
        final java.util.TreeMap<Integer, List<String>> chapters = new java.util.TreeMap<>();

        Book(int id, String title, String year, String edition, int pages) {
            this.id = id;
            this.title = title;
            this.year = year;
            this.edition = edition;
            this.pages = pages;
        }

        Book chapter(int firstPage, String... lectureUids) {
            chapters.put(firstPage, Arrays.asList(lectureUids));
            return this;
        }

        /** The lectures that teach this page, none for a page outside the book. */
        List<String> lecturesOn(int page) {
            Map.Entry<Integer, List<String>> chapter = page > pages ? null : chapters.floorEntry(page);
            return chapter == null ? new ArrayList<>() : chapter.getValue();
        }
    }

    final Map<Integer, Book> books = new LinkedHashMap<>();

    /** An exam preparation (learning path) catalog and its categories. */
    static final class ExamCatalog {
        final int id;
        final String title;
        final List<ExamCategory> categories;

        ExamCatalog(int id, String title, ExamCategory... categories) {
            this.id = id;
            this.title = title;
            this.categories = Arrays.asList(categories);
        }
    }

    /** A category of the learning path: its sub-categories, or (a sub-category) its items. */
    static final class ExamCategory {
        final int id;
        final String title;
        final List<ExamCategory> categories;
        final List<ExamItem> items = new ArrayList<>();

        ExamCategory(int id, String title, ExamCategory... categories) {
            this.id = id;
            this.title = title;
            this.categories = Arrays.asList(categories);
        }

        ExamCategory item(int itemId, int type, String itemTitle, String courseUid, String text) {
            items.add(new ExamItem(itemId, type, itemTitle, courseUid, text));
            return this;
        }
    }

    static final int EXAM_COURSE = 1;
    static final int EXAM_TEST = 2;
    static final int EXAM_INSTRUCTION = 3;

    /** An item of a category: a course, a test of the course's quiz questions, or an instruction (its text). */
    static final class ExamItem {
        final int id;
        final int type;
        final String title;
        final String courseUid;
        final String text;

        ExamItem(int id, int type, String title, String courseUid, String text) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.courseUid = courseUid;
            this.text = text;
        }
    }

    final Map<Integer, ExamCatalog> examCatalogs = new LinkedHashMap<>();

    /** The learning path category (at any depth) of this id, or null. */
    ExamCategory examCategory(int id) {
        List<ExamCategory> open = new ArrayList<>();
        for (ExamCatalog catalog : examCatalogs.values()) {
            open.addAll(catalog.categories);
        }
        while (!open.isEmpty()) {
            ExamCategory category = open.remove(0);
            if (category.id == id) {
                return category;
            }
            open.addAll(category.categories);
        }
        return null;
    }

    /** The learning path catalog that holds this category (not a sub-category), or null. */
    ExamCatalog examCatalogOf(int categoryId) {
        for (ExamCatalog catalog : examCatalogs.values()) {
            for (ExamCategory category : catalog.categories) {
                if (category.id == categoryId) {
                    return catalog;
                }
            }
        }
        return null;
    }

    private void addExamPreparation() {
        examCatalogs.put(71, new ExamCatalog(71, "Preclinical Exam Preparation",
                new ExamCategory(711, "Cardiology",
                        new ExamCategory(7111, "Heart Anatomy")
                                .item(71111, EXAM_INSTRUCTION, "How to work through this section", null,
                                        "Watch the course first, then answer the test in tutor mode.")
                                .item(71112, EXAM_COURSE, "Anatomy of the Heart", "201", null)
                                .item(71113, EXAM_TEST, "Heart Anatomy Test", "201", null),
                        new ExamCategory(7112, "Heart Physiology")
                                .item(71121, EXAM_COURSE, "Cardiac Physiology", "202", null)),
                new ExamCategory(712, "Respiration",
                        new ExamCategory(7121, "Respiratory Physiology")
                                .item(71211, EXAM_COURSE, "Respiratory Physiology", "203", null)
                                .item(71212, EXAM_TEST, "Respiratory Physiology Test", "203", null))));
        examCatalogs.put(72, new ExamCatalog(72, "Clinical Exam Preparation",
                new ExamCategory(721, "Infectious Diseases",
                        new ExamCategory(7211, "Pneumonia")
                                .item(72111, EXAM_COURSE, "Pneumonia", "204", null))));
    }

    /** The articles that review the lecture, in the data set's order. */
    List<Article> articlesOf(String lectureUid) {
        List<Article> result = new ArrayList<>();
        for (Article article : articles) {
            if (article.lectureUids.contains(lectureUid)) {
                result.add(article);
            }
        }
        return result;
    }

    /** A note the user wrote at a point (seconds) of a lecture; createdAt in epoch seconds. */
    static final class LectureNote {
        final int id;
        final String lectureUid;
        String content;
        final int position;
        final long createdAt;
        final boolean retrievalPractice;

        LectureNote(int id, String lectureUid, String content, int position, long createdAt, boolean retrievalPractice) {
            this.id = id;
            this.lectureUid = lectureUid;
            this.content = content;
            this.position = position;
            this.createdAt = createdAt;
            this.retrievalPractice = retrievalPractice;
        }
    }

    /** The clerkship names of the codes 1 to 8 a patient note stores. */
    static final String[] CLERKSHIPS = {"Internal Medicine", "Surgery", "Pediatrics", "Obstetrics and Gynecology",
            "Psychiatry", "Neurology", "Family Medicine", "Emergency Medicine"};

    /** Per account id, the lecture notes, newest first. */
    final Map<Long, List<LectureNote>> lectureNotes = new LinkedHashMap<>();
    int nextLectureNoteId = 860;
    /** Per lecture uid, its comments as the app reads them (uid, content, createdAt, authorNames, authorUid). */
    final Map<String, List<com.google.gson.JsonObject>> comments = new LinkedHashMap<>();
    /** Per account id, the patient notes: the fields the app sends ("data"), with their id and uuid. */
    final Map<Long, List<com.google.gson.JsonObject>> patientNotes = new LinkedHashMap<>();
    int nextPatientNoteId = 800;

    final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    /** Per account id, the self-assignments in the order they were made. */
    final Map<Long, List<SelfAssignment>> assignments = new LinkedHashMap<>();
    /** Per account id, the learning path categories it started: category id to its assignment's id. */
    final Map<Long, Map<Integer, Integer>> categoryAssignments = new LinkedHashMap<>();
    int nextAssignmentId = 700;
    /** Per account id, the bookmark lists in the order they were made. */
    final Map<Long, List<BookmarkList>> bookmarkLists = new LinkedHashMap<>();
    /** Per account: spaced-repetition reminders by e-mail on or off (absent: on). */
    final Map<Long, Boolean> emailReminders = new LinkedHashMap<>();
    /** Per account: the push tokens of the devices that get its notifications. */
    final Map<Long, java.util.Set<String>> pushTokens = new LinkedHashMap<>();
    /** Store purchase tokens verified so far; a purchase's transaction id is its place here. */
    final List<String> transactions = new ArrayList<>();
    /** Per account id, the qbank (exam preparation curriculum) chosen; 0 for none. */
    final Map<Long, Integer> chosenQbank = new LinkedHashMap<>();
    int nextBookmarkListId = 500;
    /** Per account id, per lecture uid, what the player reported (player/progress). */
    final Map<Long, Map<String, LectureProgress>> progress = new LinkedHashMap<>();
    final List<Question> questions = new ArrayList<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    /** The courses' reviews, newest first. */
    final List<Review> reviews = new ArrayList<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    /** Prices of the medicine subscription by plan, and the store product of each plan. */
    final Map<String, String> planPrices = new LinkedHashMap<>();
    final Map<String, String> planProducts = new LinkedHashMap<>();
    long nextAccountId = 1100;

    BackendData(String inTwoWeeks, String lastMonth) {
        add(new Account(1001, "anna.schmidt@example.org", "Anna Schmidt", "Heart-2024", INSTITUTION_ID,
                SUBSCRIBED, inTwoWeeks, true, "premium", 11));
        add(new Account(1002, "ben.keller@example.org", "Ben Keller", "Lungs-2024", INSTITUTION_ID,
                TRIAL, inTwoWeeks, false, "trial", 12));
        add(new Account(1003, "clara.wolf@example.org", "Clara Wolf", "Kidney-2024", INSTITUTION_ID,
                NONE, lastMonth, true, "basic", 11));
        add(new Account(1004, "david.lang@example.org", "David Lang", "Brain-2024", INSTITUTION_ID,
                NONE, null, true, "basic", 11));

        addCourse(new Course("201", "anatomy-of-the-heart", "Anatomy of the Heart",
                "Chambers, valves and vessels of the heart.",
                new Lecture("3011", "heart-chambers", "The Chambers of the Heart", 540, true),
                new Lecture("3012", "heart-valves", "The Heart Valves", 610, false),
                new Lecture("3013", "coronary-arteries", "The Coronary Arteries", 480, false)));
        addCourse(new Course("202", "cardiac-physiology", "Cardiac Physiology",
                "How the heart beats: conduction, cycle and output.",
                new Lecture("3021", "cardiac-cycle", "The Cardiac Cycle", 720, true),
                new Lecture("3022", "conduction-system", "The Conduction System", 650, false)));
        addCourse(new Course("203", "respiratory-physiology", "Respiratory Physiology",
                "Ventilation, gas exchange and the control of breathing.",
                new Lecture("3031", "lung-volumes", "Lung Volumes", 500, true),
                new Lecture("3032", "gas-exchange", "Gas Exchange", 590, false)));
        addCourse(new Course("204", "pneumonia", "Pneumonia",
                "Causes, diagnosis and treatment of pneumonia.",
                new Lecture("3041", "pneumonia-diagnosis", "Diagnosing Pneumonia", 630, false),
                new Lecture("3042", "pneumonia-treatment", "Treating Pneumonia", 560, false)));

        reviews.add(new Review("204", "Jonas", 5, "Clear and practical",
                "The treatment lecture follows the guidelines step by step.", "2024-02-20"));
        reviews.add(new Review("204", "Mira", 4, "Good overview",
                "Would like more X-ray examples.", "2024-01-08"));
        reviews.add(new Review("201", "Lena", 5, "Great drawings",
                "The valves finally make sense.", "2024-03-02"));

        topics.put(11, new Topic(11, "Preclinical Studies", "Medicine", "201", "202", "203"));
        topics.put(12, new Topic(12, "Clinical Studies", "Medicine", "203", "204"));

        questions.add(new Question("mitral-stenosis-murmur",
                "Which murmur is typical of mitral stenosis?"));
        questions.add(new Question("tidal-volume-adult",
                "What is the tidal volume of a resting adult?"));
        questions.add(new Question("pneumonia-first-line",
                "Which antibiotic is first line for community-acquired pneumonia in a healthy adult?"));

        addQuiz();
        books.put(61, new Book(61, "Cardiology Essentials", "2019", "3rd", 120)
                .chapter(1, "3011", "3012", "3013").chapter(41, "3021", "3022"));
        books.put(62, new Book(62, "Respiratory Medicine", "2020", "2nd", 90)
                .chapter(1, "3031", "3032").chapter(51, "3041", "3042"));

        addNotes();
        addExamPreparation();
        addCourseMaterial(inTwoWeeks);
        planPrices.put("Monthly", "19.99");
        planPrices.put("Yearly", "149.99");
        planProducts.put("Monthly", "de.selvivo.android.ul.medicine.monthly");
        planProducts.put("Yearly", "de.selvivo.android.ul.medicine.yearly");
    }

    private void addQuiz() {
        String single = "singleChoice", multiple = "multipleChoice";
        addQuestion(new QuizQuestion(9001, "3011", "Which chamber pumps blood into the aorta?", single,
                new QuizAnswer(90011, "The left ventricle", true, "It ejects into the aorta."),
                new QuizAnswer(90012, "The right ventricle", false, "It ejects into the pulmonary trunk."),
                new QuizAnswer(90013, "The left atrium", false, "It fills the left ventricle.")));
        addQuestion(new QuizQuestion(9002, "3011", "Which chambers receive venous blood?", multiple,
                new QuizAnswer(90021, "The right atrium", true, "From the venae cavae."),
                new QuizAnswer(90022, "The left atrium", true, "From the pulmonary veins."),
                new QuizAnswer(90023, "The left ventricle", false, "It receives blood from the left atrium.")));
        addQuestion(new QuizQuestion(9003, "3012", "Which valve lies between the left atrium and ventricle?", single,
                new QuizAnswer(90031, "The mitral valve", true, "Also called the bicuspid valve."),
                new QuizAnswer(90032, "The tricuspid valve", false, "It lies on the right side.")));
        addQuestion(new QuizQuestion(9004, "3031", "What is the tidal volume of a resting adult?", single,
                new QuizAnswer(90041, "About 500 ml", true, "Roughly 7 ml per kg."),
                new QuizAnswer(90042, "About 1500 ml", false, "That is near the expiratory reserve.")));
        qbanks.add(new Qbank(41, "Preclinical Exam"));
        qbanks.add(new Qbank(42, "Clinical Exam"));
        qbankTopics.put(41, 11);
        qbankTopics.put(42, 12);
        qbankTestsOf(1001).put(42, List.of(qbankTest(951, 42, "Clinical Exam: Pneumonia", 58, "2024-03-05", 9511),
                qbankTest(952, 42, "Clinical Exam: Respiration", 76, "2024-03-12", 9521)));
    }

    /** Anna's notes: two on lectures, two on patients she saw; Ben's comment on a lecture. */
    private void addNotes() {
        List<LectureNote> notes = new ArrayList<>();
        notes.add(new LectureNote(851, "3021", "Systole starts when the mitral valve closes.", 125, 1709884800L, false));
        notes.add(new LectureNote(852, "3011", "The right ventricle wall is thinner than the left.", 42, 1709625600L, true));
        lectureNotes.put(1001L, notes);
        List<com.google.gson.JsonObject> patients = new ArrayList<>();
        patients.add(patientNote(798, 2, "2024-03-04", "Appendicitis"));
        patients.add(patientNote(799, 1, "2024-03-11", "Heart failure"));
        patientNotes.put(1001L, patients);
        com.google.gson.JsonObject comment = new com.google.gson.JsonObject();
        comment.addProperty("uid", 871);
        comment.addProperty("content", "Why is the left atrium the most posterior chamber?");
        comment.addProperty("createdAt", 1709712000L);
        comment.addProperty("authorNames", "Ben Keller");
        comment.addProperty("authorUid", "1002");
        comments.computeIfAbsent("3011", uid -> new ArrayList<>()).add(comment);
    }

    /** An author of courses: name, where they teach. */
    static final class Author {
        final int id;
        final String name;
        final String universityInfo;

        Author(int id, String name, String universityInfo) {
            this.id = id;
            this.name = name;
            this.universityInfo = universityInfo;
        }
    }

    /** A topic review (an article) on what some lectures teach; its text is what the web page shows. */
    static final class Article {
        final int id;
        final String title;
        final String description;
        final String text;
        final List<String> lectureUids;

        Article(int id, String title, String description, String text, String... lectureUids) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.text = text;
            this.lectureUids = Arrays.asList(lectureUids);
        }
    }

    /** A downloadable learning material (document) of a lecture; its text is the file's content. */
    static final class Document {
        final String uid;
        final String lectureUid;
        final String name;
        final String text;

        Document(String uid, String lectureUid, String name, String text) {
            this.uid = uid;
            this.lectureUid = lectureUid;
            this.name = name;
            this.text = text;
        }
    }

    /** A category of the institution's catalogs (the topics): a subject and its courses. */
    static final class CatalogCategory {
        final int id;
        final String title;
        final List<String> courseUids;

        CatalogCategory(int id, String title, String... courseUids) {
            this.id = id;
            this.title = title;
            this.courseUids = Arrays.asList(courseUids);
        }
    }

    /**
     * A qbank test that a teacher gave to a user: the test asks the questions of its courses'
     * lectures; attempts made so far and how many are allowed (0: no limit).
     */
    static final class TestAssignment {
        final int id;
        final long userId;
        final int testId;
        final String title;
        final String assignerFirstName;
        final String assignerLastName;
        final int assignerId;
        final String dueDate;
        final int timeLimitSeconds;
        final int allowedAttempts;
        final List<String> courseUids;
        int attempts;

        TestAssignment(int id, long userId, int testId, String title, int assignerId, String assignerFirstName,
                       String assignerLastName, String dueDate, int timeLimitSeconds, int allowedAttempts, String... courseUids) {
            this.id = id;
            this.userId = userId;
            this.testId = testId;
            this.title = title;
            this.assignerId = assignerId;
            this.assignerFirstName = assignerFirstName;
            this.assignerLastName = assignerLastName;
            this.dueDate = dueDate;
            this.timeLimitSeconds = timeLimitSeconds;
            this.allowedAttempts = allowedAttempts;
            this.courseUids = Arrays.asList(courseUids);
        }
    }

    /** Per course uid, its authors. */
    final Map<String, List<Author>> courseAuthors = new LinkedHashMap<>();
    final List<Article> articles = new ArrayList<>();
    final List<Document> documents = new ArrayList<>();
    final List<CatalogCategory> catalogCategories = new ArrayList<>();
    final List<TestAssignment> testAssignments = new ArrayList<>();

    /** The courses' authors, topic reviews, documents and catalog categories; a test Ben was given. */
    private void addCourseMaterial(String inTwoWeeks) {
        Author weber = new Author(81, "Prof. Karin Weber", "Cardiology, University Hospital Freiburg");
        Author yilmaz = new Author(82, "Dr. Emre Yilmaz", "Physiology, University of Leipzig");
        Author novak = new Author(83, "Dr. Jana Novak", "Pulmonology, Charité Berlin");
        courseAuthors.put("201", Arrays.asList(weber));
        courseAuthors.put("202", Arrays.asList(yilmaz, weber));
        courseAuthors.put("203", Arrays.asList(novak, yilmaz));
        courseAuthors.put("204", Arrays.asList(novak));

        articles.add(new Article(611, "Heart Chambers and Valves", "Atria, ventricles and the valves between them.",
                "The right atrium receives venous blood; the mitral valve separates the left atrium and ventricle.",
                "3011", "3012"));
        articles.add(new Article(612, "Coronary Circulation", "The arteries that supply the heart muscle.",
                "The left and right coronary arteries leave the aortic root.", "3013"));
        articles.add(new Article(613, "The Cardiac Cycle in Brief", "Systole, diastole and the heart sounds.",
                "Systole begins when the mitral valve closes.", "3021", "3022"));
        articles.add(new Article(614, "Community-Acquired Pneumonia", "Diagnosis and first-line treatment.",
                "Chest X-ray confirms the diagnosis; amoxicillin is first line for healthy adults.", "3041", "3042"));

        documents.add(new Document("d_3011_1", "3011", "Heart chambers slides.pdf",
                "The Chambers of the Heart: right atrium, right ventricle, left atrium, left ventricle."));
        documents.add(new Document("d_3011_2", "3011", "Heart chambers summary.pdf",
                "The left ventricle has the thickest wall and pumps blood into the aorta."));
        documents.add(new Document("d_3021_1", "3021", "Cardiac cycle slides.pdf",
                "The Cardiac Cycle: isovolumetric contraction, ejection, relaxation and filling."));

        catalogCategories.add(new CatalogCategory(71, "Cardiology", "201", "202"));
        catalogCategories.add(new CatalogCategory(72, "Pulmonology", "203", "204"));

        testAssignments.add(new TestAssignment(901, 1002, 4101, "Respiratory Midterm", 2001, "Petra", "Brandt",
                inTwoWeeks, 1800, 2, "203", "204"));
    }

    private static com.google.gson.JsonObject qbankTest(int id, int qbankId, String title, int score, String date, int attemptId) {
        com.google.gson.JsonObject test = new com.google.gson.JsonObject();
        test.addProperty("id", id);
        test.addProperty("qbankId", qbankId);
        test.addProperty("previousTest", title);
        test.addProperty("score", score);
        test.addProperty("date", date);
        test.addProperty("attempt_id", attemptId);
        return test;
    }

    private static com.google.gson.JsonObject patientNote(int id, int clerkship, String date, String diagnosis) {
        com.google.gson.JsonObject note = new com.google.gson.JsonObject();
        note.addProperty("id", id);
        note.addProperty("uuid", "shipped-" + id);
        note.addProperty("clerkship", clerkship);
        note.addProperty("note_date", date);
        note.addProperty("diagnosis_1", diagnosis);
        return note;
    }

    private void addQuestion(QuizQuestion question) {
        quizQuestions.put(question.id, question);
    }

    Map<Integer, List<com.google.gson.JsonObject>> qbankTestsOf(long accountId) {
        return qbankTests.computeIfAbsent(accountId, id -> new LinkedHashMap<>());
    }

    Map<Integer, Integer> quizStatesOf(long accountId) {
        return quizStates.computeIfAbsent(accountId, id -> new LinkedHashMap<>());
    }

    private void add(Account account) {
        accountsByEmail.put(account.email, account);
    }

    private void addCourse(Course course) {
        courses.put(course.uid, course);
    }

    Account accountById(long id) {
        for (Account account : accountsByEmail.values()) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    /** The lecture of this uid, or null. */
    Lecture lecture(String lectureUid) {
        Course course = courseOfLecture(lectureUid);
        for (Lecture lecture : course == null ? new ArrayList<Lecture>() : course.lectures) {
            if (lecture.uid.equals(lectureUid)) {
                return lecture;
            }
        }
        return null;
    }

    /** The course that holds the lecture, or null. */
    Course courseOfLecture(String lectureUid) {
        for (Course course : courses.values()) {
            for (Lecture lecture : course.lectures) {
                if (lecture.uid.equals(lectureUid)) {
                    return course;
                }
            }
        }
        return null;
    }

    /** The course's reviews, newest first. */
    List<Review> reviewsOf(String courseUid) {
        List<Review> result = new ArrayList<>();
        for (Review review : reviews) {
            if (review.courseUid.equals(courseUid)) {
                result.add(review);
            }
        }
        return result;
    }

    Map<String, LectureProgress> progressOf(long accountId) {
        return progress.computeIfAbsent(accountId, id -> new LinkedHashMap<>());
    }

    /** The courses of the account's topic, in the topic's order. */
    List<Course> coursesOfTopic(int topicId) {
        List<Course> result = new ArrayList<>();
        Topic topic = topics.get(topicId);
        if (topic != null) {
            for (String uid : topic.courseUids) {
                result.add(courses.get(uid));
            }
        }
        return result;
    }
}
