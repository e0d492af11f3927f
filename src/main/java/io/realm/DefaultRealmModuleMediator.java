/*
 * Routes every per-class persistence operation of a Realm-backed store to the generated proxy
 * class that handles one model type. A fixed registry of 44 model classes is built once, and each
 * overridden method takes a class or an object, resolves it to one of those classes and forwards
 * the call with its arguments unchanged. The supported operations are schema lookup, column-info
 * creation, simple naming, proxy instantiation, copy or upsert into a realm, bulk insert, JSON
 * import and detached copying. No instance state is kept. Adding or removing a model means editing
 * the set, the schema map and all thirteen if-else chains in the same order.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the class as a Realm module. Every override below is an if-else chain over the same 44
 * classes in the same order, compared with Class.equals, which for Class objects is identity. A
 * class missing from a chain falls to the else branch and gets the exception built by
 * getMissingProxyClassException, even when it is present in MODEL_CLASSES. The chains in
 * createColumnInfo, getSimpleClassNameImpl, newInstance and the two JSON methods call checkClass
 * first. The chains in copyOrUpdate, insert, insertOrUpdate and createDetachedCopy do not, so for
 * them the else branch is the only guard.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Registry of the model classes this module handles, built once in the static initializer and
     * shared by all callers through getModelClasses. It holds exactly the 44 classes that each
     * dispatch chain tests. If the set and the chains drift apart, a class can be reported as part
     * of the schema while its operations fall through to the missing-proxy exception.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // HashSet(44) rounds its table up to 64 buckets with the default load factor of 0.75,
        // giving a resize threshold of 48. All 44 adds therefore fit without rehashing. Adding
        // more than four further classes without raising this number still works but triggers one
        // resize during class initialization.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<Class<? extends io.realm.RealmModel>>(44);
        // This is the only class outside the shared model package, which is why its proxy's name
        // further down is longer. Insertion order has no effect on a HashSet, so the order here is
        // only a convention that matches the chains below.
        modelClasses.add(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class);
        modelClasses.add(de.selvivo.android.model.TopicReview.class);
        modelClasses.add(de.selvivo.android.model.LearnMaterial.class);
        modelClasses.add(de.selvivo.android.model.Phase.class);
        modelClasses.add(de.selvivo.android.model.Answer.class);
        modelClasses.add(de.selvivo.android.model.Bookmark.class);
        modelClasses.add(de.selvivo.android.model.Review.class);
        modelClasses.add(de.selvivo.android.model.Exam.class);
        modelClasses.add(de.selvivo.android.model.Lecture.class);
        modelClasses.add(de.selvivo.android.model.Catalog.class);
        modelClasses.add(de.selvivo.android.model.CourseDetails.class);
        modelClasses.add(de.selvivo.android.model.Progress.class);
        modelClasses.add(de.selvivo.android.model.Video.class);
        modelClasses.add(de.selvivo.android.model.FreeCount.class);
        modelClasses.add(de.selvivo.android.model.Category.class);
        modelClasses.add(de.selvivo.android.model.Media.class);
        modelClasses.add(de.selvivo.android.model.Count.class);
        modelClasses.add(de.selvivo.android.model.User.class);
        modelClasses.add(de.selvivo.android.model.CourseLearnProgress.class);
        modelClasses.add(de.selvivo.android.model.LearnProgress.class);
        modelClasses.add(de.selvivo.android.model.FinishDefinition.class);
        modelClasses.add(de.selvivo.android.model.DownloadQueue.class);
        modelClasses.add(de.selvivo.android.model.UserQuestion.class);
        // Questions and Question are distinct Class objects and both get entries. A HashSet would
        // silently drop a class added twice, leaving 43 entries while the chains still test 44.
        modelClasses.add(de.selvivo.android.model.Questions.class);
        // Question follows Questions in every chain as well. Because matching is by exact Class
        // identity and not by name prefix or assignability, the order of these two never changes
        // which branch is taken.
        modelClasses.add(de.selvivo.android.model.Question.class);
        modelClasses.add(de.selvivo.android.model.Note.class);
        modelClasses.add(de.selvivo.android.model.Comment.class);
        modelClasses.add(de.selvivo.android.model.Caption.class);
        modelClasses.add(de.selvivo.android.model.CourseReview.class);
        modelClasses.add(de.selvivo.android.model.LearningObjective.class);
        modelClasses.add(de.selvivo.android.model.Course.class);
        modelClasses.add(de.selvivo.android.model.Assignment.class);
        modelClasses.add(de.selvivo.android.model.UserQuestionsData.class);
        modelClasses.add(de.selvivo.android.model.Chapter.class);
        modelClasses.add(de.selvivo.android.model.Times.class);
        modelClasses.add(de.selvivo.android.model.CustomerReview.class);
        modelClasses.add(de.selvivo.android.model.ResumeLecture.class);
        modelClasses.add(de.selvivo.android.model.SearchSuggestion.class);
        modelClasses.add(de.selvivo.android.model.QuizProgress.class);
        modelClasses.add(de.selvivo.android.model.LectureContent.class);
        modelClasses.add(de.selvivo.android.model.Reviews.class);
        modelClasses.add(de.selvivo.android.model.PaymentUserData.class);
        modelClasses.add(de.selvivo.android.model.Relation.class);
        // Ebook is the last class in the registry and the last branch of every chain. Resolving it
        // costs 44 equals calls per dispatch, against one call for PatientNoteData.
        modelClasses.add(de.selvivo.android.model.Ebook.class);
        // Wrapping in unmodifiableSet makes add or remove through the published reference throw
        // UnsupportedOperationException. The mutable modelClasses local never escapes the static
        // block, so the wrapped contents cannot change after class initialization.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema description by asking each proxy's static
     * getExpectedObjectSchemaInfo for its table layout and keying the result by model class. A
     * fresh map is built on every call, and the caller may modify it without affecting later
     * calls.
     */
    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set: 44 requested slots become a 64-bucket table with a
        // threshold of 48, so the 44 puts below never rehash. The map is a plain mutable HashMap,
        // not a wrapped one.
        java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(44);
        // Each value comes from the proxy named after the model's full package path with dots
        // replaced by underscores, followed by RealmProxy. The key set built here contains the
        // same 44 classes as MODEL_CLASSES. A model added to one but not the other would appear in
        // one view of the schema and be absent from the other.
        infoMap.put(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class, de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.TopicReview.class, de_selvivo_android_model_TopicReviewRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.LearnMaterial.class, de_selvivo_android_model_LearnMaterialRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Phase.class, de_selvivo_android_model_PhaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Answer.class, de_selvivo_android_model_AnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Bookmark.class, de_selvivo_android_model_BookmarkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Review.class, de_selvivo_android_model_ReviewRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Exam.class, de_selvivo_android_model_ExamRealmProxy.getExpectedObjectSchemaInfo());
        // Lecture, LectureContent and ResumeLecture are three separate keys with three separate
        // proxies. Nothing here relates them, so a change to one class's schema affects only its
        // own entry.
        infoMap.put(de.selvivo.android.model.Lecture.class, de_selvivo_android_model_LectureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Catalog.class, de_selvivo_android_model_CatalogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.CourseDetails.class, de_selvivo_android_model_CourseDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Progress.class, de_selvivo_android_model_ProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Video.class, de_selvivo_android_model_VideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.FreeCount.class, de_selvivo_android_model_FreeCountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Category.class, de_selvivo_android_model_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Media.class, de_selvivo_android_model_MediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Count.class, de_selvivo_android_model_CountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.User.class, de_selvivo_android_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        // CourseLearnProgress and LearnProgress are keyed separately. If HashMap.put received an
        // existing key it would overwrite the earlier value, so a duplicated line would silently
        // keep only the last proxy's schema.
        infoMap.put(de.selvivo.android.model.CourseLearnProgress.class, de_selvivo_android_model_CourseLearnProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.LearnProgress.class, de_selvivo_android_model_LearnProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.FinishDefinition.class, de_selvivo_android_model_FinishDefinitionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.DownloadQueue.class, de_selvivo_android_model_DownloadQueueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.UserQuestion.class, de_selvivo_android_model_UserQuestionRealmProxy.getExpectedObjectSchemaInfo());
        // Questions and Question each contribute their own schema entry from their own proxy, so
        // the map ends with one entry per class and no merging.
        infoMap.put(de.selvivo.android.model.Questions.class, de_selvivo_android_model_QuestionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Question.class, de_selvivo_android_model_QuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Note.class, de_selvivo_android_model_NoteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Comment.class, de_selvivo_android_model_CommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Caption.class, de_selvivo_android_model_CaptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.CourseReview.class, de_selvivo_android_model_CourseReviewRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.LearningObjective.class, de_selvivo_android_model_LearningObjectiveRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Course.class, de_selvivo_android_model_CourseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Assignment.class, de_selvivo_android_model_AssignmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.UserQuestionsData.class, de_selvivo_android_model_UserQuestionsDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Chapter.class, de_selvivo_android_model_ChapterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Times.class, de_selvivo_android_model_TimesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.CustomerReview.class, de_selvivo_android_model_CustomerReviewRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.ResumeLecture.class, de_selvivo_android_model_ResumeLectureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.SearchSuggestion.class, de_selvivo_android_model_SearchSuggestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.QuizProgress.class, de_selvivo_android_model_QuizProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.LectureContent.class, de_selvivo_android_model_LectureContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Reviews.class, de_selvivo_android_model_ReviewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.PaymentUserData.class, de_selvivo_android_model_PaymentUserDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.selvivo.android.model.Relation.class, de_selvivo_android_model_RelationRealmProxy.getExpectedObjectSchemaInfo());
        // After this last put the map holds 44 entries, one for each class in MODEL_CLASSES, and
        // is returned as is.
        infoMap.put(de.selvivo.android.model.Ebook.class, de_selvivo_android_model_EbookRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Produces the column metadata for one model class by delegating to that class's proxy, which
     * reads the column layout out of the given OsSchemaInfo. The result type is the general
     * ColumnInfo, although each proxy returns its own subtype. copyOrUpdate later casts to those
     * subtypes.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison, so whatever checkClass enforces on clazz applies ahead of
        // the chain. If it returns normally and clazz matches none of the 44 branches, the else
        // branch still throws.
        checkClass(clazz);

        // PatientNoteData is tested first in this chain and in every other chain, so it resolves
        // after a single equals call.
        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // schemaInfo is forwarded untouched. Building the column info from it is entirely the
            // proxy's concern.
            return de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            return de_selvivo_android_model_TopicReviewRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            return de_selvivo_android_model_LearnMaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            return de_selvivo_android_model_PhaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            return de_selvivo_android_model_AnswerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            return de_selvivo_android_model_BookmarkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            return de_selvivo_android_model_ReviewRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            return de_selvivo_android_model_ExamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            // The Lecture branch comes well before LectureContent and ResumeLecture. Because
            // equals on Class is identity, none of the three can shadow the others whatever their
            // position.
            return de_selvivo_android_model_LectureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            return de_selvivo_android_model_CatalogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            return de_selvivo_android_model_CourseDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            return de_selvivo_android_model_ProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            return de_selvivo_android_model_VideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            return de_selvivo_android_model_FreeCountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            return de_selvivo_android_model_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            return de_selvivo_android_model_MediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            return de_selvivo_android_model_CountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            // User resolves on the 18th comparison, after the 17 classes listed above it have each
            // failed equals.
            return de_selvivo_android_model_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            return de_selvivo_android_model_CourseLearnProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            return de_selvivo_android_model_LearnProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            return de_selvivo_android_model_FinishDefinitionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            return de_selvivo_android_model_DownloadQueueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            return de_selvivo_android_model_UserQuestionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            // Questions is matched here and Question in the next branch. Each has its own proxy
            // and its own column layout.
            return de_selvivo_android_model_QuestionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            return de_selvivo_android_model_QuestionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            return de_selvivo_android_model_NoteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            return de_selvivo_android_model_CommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            return de_selvivo_android_model_CaptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            return de_selvivo_android_model_CourseReviewRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            return de_selvivo_android_model_LearningObjectiveRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            // Course is the 31st branch: a call for Course.class performs 30 failing equals calls
            // before reaching this return.
            return de_selvivo_android_model_CourseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            return de_selvivo_android_model_AssignmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            return de_selvivo_android_model_UserQuestionsDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            return de_selvivo_android_model_ChapterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            return de_selvivo_android_model_TimesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            return de_selvivo_android_model_CustomerReviewRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            return de_selvivo_android_model_ResumeLectureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            return de_selvivo_android_model_SearchSuggestionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            return de_selvivo_android_model_QuizProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            return de_selvivo_android_model_LectureContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            return de_selvivo_android_model_ReviewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            return de_selvivo_android_model_PaymentUserDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            return de_selvivo_android_model_RelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // Ebook is the 44th and final branch. Reaching the else below means all 44 equals
            // calls have failed.
            return de_selvivo_android_model_EbookRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // The else branch throws instead of returning null, so callers never receive a null
            // ColumnInfo from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the bare class name for each model as a string literal. The result does not depend
     * on reflection, so renaming a model class without updating its literal here would leave the
     * old name in use.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same pre-check as in createColumnInfo. The literal names below are only returned for
        // classes that pass it and match a branch.
        checkClass(clazz);

        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // The literal omits the package, so this class from the patientnotes package yields
            // just its simple name, exactly like the classes of the shared model package.
            return "PatientNoteData";
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            return "TopicReview";
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            return "LearnMaterial";
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            return "Phase";
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            return "Answer";
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            return "Bookmark";
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            return "Review";
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            return "Exam";
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            return "Lecture";
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            return "Catalog";
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            return "CourseDetails";
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            return "Progress";
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            return "Video";
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            return "FreeCount";
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            return "Category";
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            return "Media";
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            return "Count";
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            return "User";
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            return "CourseLearnProgress";
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            return "LearnProgress";
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            return "FinishDefinition";
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            return "DownloadQueue";
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            return "UserQuestion";
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            // "Questions" and "Question" differ only by the trailing s. They come from separate
            // branches and name separate classes.
            return "Questions";
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            return "Question";
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            return "Note";
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            return "Comment";
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            return "Caption";
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            return "CourseReview";
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            return "LearningObjective";
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            return "Course";
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            return "Assignment";
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            return "UserQuestionsData";
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            return "Chapter";
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            return "Times";
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            return "CustomerReview";
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            return "ResumeLecture";
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            return "SearchSuggestion";
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            return "QuizProgress";
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            return "LectureContent";
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            // "Reviews" is distinct from "Review", "TopicReview", "CourseReview" and
            // "CustomerReview", each of which is returned by its own branch.
            return "Reviews";
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            return "PaymentUserData";
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            return "Relation";
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // The last name literal. Anything not matched above reaches the throw below.
            return "Ebook";
        } else {
            // As in every chain, an unknown class raises an exception here and never returns a
            // default or empty name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a fresh proxy object bound to an existing row. The call context is stored in
     * BaseRealm's shared object context before the no-argument proxy constructor runs, and cleared
     * afterwards. The cast suppression covers the clazz.cast calls on the new proxies.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context holder is fetched once and used both to set and to clear, so the finally
        // block always clears the same instance that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The realm, row, column info, default-value flag and exclusion list are stored before
            // construction because the proxy constructors receive no arguments. The cast of
            // baseRealm to BaseRealm happens inside the try block, so a ClassCastException still
            // reaches the finally clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set but still inside the try block. If it
            // throws, the finally block still clears the values just stored.
            checkClass(clazz);

            if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
                // clazz.cast succeeds because the generated proxy is a subtype of the model class
                // it stands for. copyOrUpdate and the insert methods rely on the same parent-child
                // relation when they call getSuperclass.
                return clazz.cast(new de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
                return clazz.cast(new de_selvivo_android_model_TopicReviewRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
                return clazz.cast(new de_selvivo_android_model_LearnMaterialRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
                return clazz.cast(new de_selvivo_android_model_PhaseRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
                return clazz.cast(new de_selvivo_android_model_AnswerRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
                return clazz.cast(new de_selvivo_android_model_BookmarkRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
                return clazz.cast(new de_selvivo_android_model_ReviewRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
                return clazz.cast(new de_selvivo_android_model_ExamRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
                return clazz.cast(new de_selvivo_android_model_LectureRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
                return clazz.cast(new de_selvivo_android_model_CatalogRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
                return clazz.cast(new de_selvivo_android_model_CourseDetailsRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
                return clazz.cast(new de_selvivo_android_model_ProgressRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
                return clazz.cast(new de_selvivo_android_model_VideoRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
                return clazz.cast(new de_selvivo_android_model_FreeCountRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
                return clazz.cast(new de_selvivo_android_model_CategoryRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
                return clazz.cast(new de_selvivo_android_model_MediaRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
                return clazz.cast(new de_selvivo_android_model_CountRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.User.class)) {
                // A User request constructs the User proxy after 17 failed comparisons. The
                // constructor sees the context set above, not any values left from an earlier
                // call.
                return clazz.cast(new de_selvivo_android_model_UserRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
                return clazz.cast(new de_selvivo_android_model_CourseLearnProgressRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
                return clazz.cast(new de_selvivo_android_model_LearnProgressRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
                return clazz.cast(new de_selvivo_android_model_FinishDefinitionRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
                return clazz.cast(new de_selvivo_android_model_DownloadQueueRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
                return clazz.cast(new de_selvivo_android_model_UserQuestionRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
                return clazz.cast(new de_selvivo_android_model_QuestionsRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
                return clazz.cast(new de_selvivo_android_model_QuestionRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
                return clazz.cast(new de_selvivo_android_model_NoteRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
                return clazz.cast(new de_selvivo_android_model_CommentRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
                return clazz.cast(new de_selvivo_android_model_CaptionRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
                return clazz.cast(new de_selvivo_android_model_CourseReviewRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
                return clazz.cast(new de_selvivo_android_model_LearningObjectiveRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
                return clazz.cast(new de_selvivo_android_model_CourseRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
                return clazz.cast(new de_selvivo_android_model_AssignmentRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
                return clazz.cast(new de_selvivo_android_model_UserQuestionsDataRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
                return clazz.cast(new de_selvivo_android_model_ChapterRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
                return clazz.cast(new de_selvivo_android_model_TimesRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
                return clazz.cast(new de_selvivo_android_model_CustomerReviewRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
                return clazz.cast(new de_selvivo_android_model_ResumeLectureRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
                return clazz.cast(new de_selvivo_android_model_SearchSuggestionRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
                return clazz.cast(new de_selvivo_android_model_QuizProgressRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
                return clazz.cast(new de_selvivo_android_model_LectureContentRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
                return clazz.cast(new de_selvivo_android_model_ReviewsRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
                return clazz.cast(new de_selvivo_android_model_PaymentUserDataRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
                return clazz.cast(new de_selvivo_android_model_RelationRealmProxy());
            } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
                // Last construction branch. As in the others, the proxy is created with no
                // arguments and cast back to E.
                return clazz.cast(new de_selvivo_android_model_EbookRealmProxy());
            } else {
                // The throw happens inside the try block, so the finally block clears the context
                // even when no proxy was created.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means neither a successful return nor an exception leaves this
            // call's realm, row or column info in the shared context for the next construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the single unmodifiable set built at class load. Every call yields the same
     * instance, and callers cannot add or remove classes through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies or updates a model object into the given realm through its proxy's static
     * copyOrUpdate. The realm's schema supplies the column info, and the update flag, the object
     * cache and the import flags are passed on unchanged. There is no checkClass call here, so the
     * else branch is the only rejection path.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of its proxy, so getSuperclass() yields the model class.
        // An unmanaged object is already the model class. For example, a Course read from a realm
        // resolves to Course.class through its proxy's parent, and a new Course() resolves
        // directly. A subclass of a model that is not a proxy matches neither test and reaches the
        // else branch. A null obj makes getClass() throw NullPointerException, because instanceof
        // on null is false.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // The ColumnInfo returned by the schema is cast to the proxy's own nested ColumnInfo
            // type. If the schema held column info of another type for this class, the cast would
            // throw ClassCastException before the proxy is reached. obj is cast to the model type,
            // which holds for both the proxy and the plain instance.
            return clazz.cast(de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.copyOrUpdate(realm, (de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.PatientNoteDataColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class), (de.selvivo.android.app.core.data.patientnotes.PatientNoteData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            return clazz.cast(de_selvivo_android_model_TopicReviewRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_TopicReviewRealmProxy.TopicReviewColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.TopicReview.class), (de.selvivo.android.model.TopicReview) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            return clazz.cast(de_selvivo_android_model_LearnMaterialRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_LearnMaterialRealmProxy.LearnMaterialColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.LearnMaterial.class), (de.selvivo.android.model.LearnMaterial) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            return clazz.cast(de_selvivo_android_model_PhaseRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_PhaseRealmProxy.PhaseColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Phase.class), (de.selvivo.android.model.Phase) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            return clazz.cast(de_selvivo_android_model_AnswerRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_AnswerRealmProxy.AnswerColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Answer.class), (de.selvivo.android.model.Answer) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            return clazz.cast(de_selvivo_android_model_BookmarkRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_BookmarkRealmProxy.BookmarkColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Bookmark.class), (de.selvivo.android.model.Bookmark) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            return clazz.cast(de_selvivo_android_model_ReviewRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_ReviewRealmProxy.ReviewColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Review.class), (de.selvivo.android.model.Review) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            return clazz.cast(de_selvivo_android_model_ExamRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_ExamRealmProxy.ExamColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Exam.class), (de.selvivo.android.model.Exam) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            return clazz.cast(de_selvivo_android_model_LectureRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_LectureRealmProxy.LectureColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Lecture.class), (de.selvivo.android.model.Lecture) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            return clazz.cast(de_selvivo_android_model_CatalogRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CatalogRealmProxy.CatalogColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Catalog.class), (de.selvivo.android.model.Catalog) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            return clazz.cast(de_selvivo_android_model_CourseDetailsRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CourseDetailsRealmProxy.CourseDetailsColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.CourseDetails.class), (de.selvivo.android.model.CourseDetails) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            return clazz.cast(de_selvivo_android_model_ProgressRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_ProgressRealmProxy.ProgressColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Progress.class), (de.selvivo.android.model.Progress) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            return clazz.cast(de_selvivo_android_model_VideoRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_VideoRealmProxy.VideoColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Video.class), (de.selvivo.android.model.Video) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            return clazz.cast(de_selvivo_android_model_FreeCountRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_FreeCountRealmProxy.FreeCountColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.FreeCount.class), (de.selvivo.android.model.FreeCount) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            return clazz.cast(de_selvivo_android_model_CategoryRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Category.class), (de.selvivo.android.model.Category) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            return clazz.cast(de_selvivo_android_model_MediaRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_MediaRealmProxy.MediaColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Media.class), (de.selvivo.android.model.Media) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            return clazz.cast(de_selvivo_android_model_CountRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CountRealmProxy.CountColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Count.class), (de.selvivo.android.model.Count) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            // For a User the same three pieces are combined: User column info from the realm
            // schema, obj narrowed to User, and the caller's update, cache and flags forwarded to
            // the User proxy.
            return clazz.cast(de_selvivo_android_model_UserRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.User.class), (de.selvivo.android.model.User) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            return clazz.cast(de_selvivo_android_model_CourseLearnProgressRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CourseLearnProgressRealmProxy.CourseLearnProgressColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.CourseLearnProgress.class), (de.selvivo.android.model.CourseLearnProgress) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            return clazz.cast(de_selvivo_android_model_LearnProgressRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_LearnProgressRealmProxy.LearnProgressColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.LearnProgress.class), (de.selvivo.android.model.LearnProgress) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            return clazz.cast(de_selvivo_android_model_FinishDefinitionRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_FinishDefinitionRealmProxy.FinishDefinitionColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.FinishDefinition.class), (de.selvivo.android.model.FinishDefinition) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            return clazz.cast(de_selvivo_android_model_DownloadQueueRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_DownloadQueueRealmProxy.DownloadQueueColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.DownloadQueue.class), (de.selvivo.android.model.DownloadQueue) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            return clazz.cast(de_selvivo_android_model_UserQuestionRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_UserQuestionRealmProxy.UserQuestionColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.UserQuestion.class), (de.selvivo.android.model.UserQuestion) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            return clazz.cast(de_selvivo_android_model_QuestionsRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_QuestionsRealmProxy.QuestionsColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Questions.class), (de.selvivo.android.model.Questions) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            return clazz.cast(de_selvivo_android_model_QuestionRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_QuestionRealmProxy.QuestionColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Question.class), (de.selvivo.android.model.Question) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            return clazz.cast(de_selvivo_android_model_NoteRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_NoteRealmProxy.NoteColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Note.class), (de.selvivo.android.model.Note) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            return clazz.cast(de_selvivo_android_model_CommentRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Comment.class), (de.selvivo.android.model.Comment) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            return clazz.cast(de_selvivo_android_model_CaptionRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CaptionRealmProxy.CaptionColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Caption.class), (de.selvivo.android.model.Caption) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            return clazz.cast(de_selvivo_android_model_CourseReviewRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CourseReviewRealmProxy.CourseReviewColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.CourseReview.class), (de.selvivo.android.model.CourseReview) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            return clazz.cast(de_selvivo_android_model_LearningObjectiveRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_LearningObjectiveRealmProxy.LearningObjectiveColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.LearningObjective.class), (de.selvivo.android.model.LearningObjective) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            // Course reaches this branch after 30 misses, both for a managed Course proxy, whose
            // superclass is Course, and for an unmanaged Course.
            return clazz.cast(de_selvivo_android_model_CourseRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CourseRealmProxy.CourseColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Course.class), (de.selvivo.android.model.Course) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            return clazz.cast(de_selvivo_android_model_AssignmentRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_AssignmentRealmProxy.AssignmentColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Assignment.class), (de.selvivo.android.model.Assignment) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            return clazz.cast(de_selvivo_android_model_UserQuestionsDataRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_UserQuestionsDataRealmProxy.UserQuestionsDataColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.UserQuestionsData.class), (de.selvivo.android.model.UserQuestionsData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            return clazz.cast(de_selvivo_android_model_ChapterRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_ChapterRealmProxy.ChapterColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Chapter.class), (de.selvivo.android.model.Chapter) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            return clazz.cast(de_selvivo_android_model_TimesRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_TimesRealmProxy.TimesColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Times.class), (de.selvivo.android.model.Times) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            return clazz.cast(de_selvivo_android_model_CustomerReviewRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_CustomerReviewRealmProxy.CustomerReviewColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.CustomerReview.class), (de.selvivo.android.model.CustomerReview) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            return clazz.cast(de_selvivo_android_model_ResumeLectureRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_ResumeLectureRealmProxy.ResumeLectureColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.ResumeLecture.class), (de.selvivo.android.model.ResumeLecture) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            return clazz.cast(de_selvivo_android_model_SearchSuggestionRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_SearchSuggestionRealmProxy.SearchSuggestionColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.SearchSuggestion.class), (de.selvivo.android.model.SearchSuggestion) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            return clazz.cast(de_selvivo_android_model_QuizProgressRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_QuizProgressRealmProxy.QuizProgressColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.QuizProgress.class), (de.selvivo.android.model.QuizProgress) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            return clazz.cast(de_selvivo_android_model_LectureContentRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_LectureContentRealmProxy.LectureContentColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.LectureContent.class), (de.selvivo.android.model.LectureContent) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            return clazz.cast(de_selvivo_android_model_ReviewsRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_ReviewsRealmProxy.ReviewsColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Reviews.class), (de.selvivo.android.model.Reviews) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            return clazz.cast(de_selvivo_android_model_PaymentUserDataRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_PaymentUserDataRealmProxy.PaymentUserDataColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.PaymentUserData.class), (de.selvivo.android.model.PaymentUserData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            return clazz.cast(de_selvivo_android_model_RelationRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_RelationRealmProxy.RelationColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Relation.class), (de.selvivo.android.model.Relation) obj, update, cache, flags));
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // Final branch. The returned managed object is cast back to E, the caller's type.
            return clazz.cast(de_selvivo_android_model_EbookRealmProxy.copyOrUpdate(realm, (de_selvivo_android_model_EbookRealmProxy.EbookColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.Ebook.class), (de.selvivo.android.model.Ebook) obj, update, cache, flags));
        } else {
            // Reached for any class not among the 44, including subclasses of model classes,
            // because the comparison is exact identity and not isAssignableFrom.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm through its proxy's static insert, without returning a
     * managed object. The cache maps model objects to Long values and is shared with the proxy
     * call, so the caller decides whether it is reused across several calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // Resolves the class the same way as copyOrUpdate: the superclass for a proxy instance,
        // the class itself otherwise. A null object throws NullPointerException at getClass().
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // The object is narrowed to its model type and passed with the caller's cache. This
            // method adds no entries of its own, so anything in the map afterwards comes from the
            // proxy.
            de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.insert(realm, (de.selvivo.android.app.core.data.patientnotes.PatientNoteData) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            de_selvivo_android_model_TopicReviewRealmProxy.insert(realm, (de.selvivo.android.model.TopicReview) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            de_selvivo_android_model_LearnMaterialRealmProxy.insert(realm, (de.selvivo.android.model.LearnMaterial) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            de_selvivo_android_model_PhaseRealmProxy.insert(realm, (de.selvivo.android.model.Phase) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            de_selvivo_android_model_AnswerRealmProxy.insert(realm, (de.selvivo.android.model.Answer) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            de_selvivo_android_model_BookmarkRealmProxy.insert(realm, (de.selvivo.android.model.Bookmark) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            de_selvivo_android_model_ReviewRealmProxy.insert(realm, (de.selvivo.android.model.Review) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            de_selvivo_android_model_ExamRealmProxy.insert(realm, (de.selvivo.android.model.Exam) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            de_selvivo_android_model_LectureRealmProxy.insert(realm, (de.selvivo.android.model.Lecture) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            de_selvivo_android_model_CatalogRealmProxy.insert(realm, (de.selvivo.android.model.Catalog) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            de_selvivo_android_model_CourseDetailsRealmProxy.insert(realm, (de.selvivo.android.model.CourseDetails) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            de_selvivo_android_model_ProgressRealmProxy.insert(realm, (de.selvivo.android.model.Progress) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            de_selvivo_android_model_VideoRealmProxy.insert(realm, (de.selvivo.android.model.Video) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            de_selvivo_android_model_FreeCountRealmProxy.insert(realm, (de.selvivo.android.model.FreeCount) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            de_selvivo_android_model_CategoryRealmProxy.insert(realm, (de.selvivo.android.model.Category) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            de_selvivo_android_model_MediaRealmProxy.insert(realm, (de.selvivo.android.model.Media) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            de_selvivo_android_model_CountRealmProxy.insert(realm, (de.selvivo.android.model.Count) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            // A User instance, managed or not, lands here after 17 misses. The same cache object
            // goes to the User proxy that the caller passed in.
            de_selvivo_android_model_UserRealmProxy.insert(realm, (de.selvivo.android.model.User) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            de_selvivo_android_model_CourseLearnProgressRealmProxy.insert(realm, (de.selvivo.android.model.CourseLearnProgress) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            de_selvivo_android_model_LearnProgressRealmProxy.insert(realm, (de.selvivo.android.model.LearnProgress) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            de_selvivo_android_model_FinishDefinitionRealmProxy.insert(realm, (de.selvivo.android.model.FinishDefinition) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            de_selvivo_android_model_DownloadQueueRealmProxy.insert(realm, (de.selvivo.android.model.DownloadQueue) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            de_selvivo_android_model_UserQuestionRealmProxy.insert(realm, (de.selvivo.android.model.UserQuestion) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            de_selvivo_android_model_QuestionsRealmProxy.insert(realm, (de.selvivo.android.model.Questions) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            de_selvivo_android_model_QuestionRealmProxy.insert(realm, (de.selvivo.android.model.Question) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            de_selvivo_android_model_NoteRealmProxy.insert(realm, (de.selvivo.android.model.Note) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            de_selvivo_android_model_CommentRealmProxy.insert(realm, (de.selvivo.android.model.Comment) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            de_selvivo_android_model_CaptionRealmProxy.insert(realm, (de.selvivo.android.model.Caption) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            de_selvivo_android_model_CourseReviewRealmProxy.insert(realm, (de.selvivo.android.model.CourseReview) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            de_selvivo_android_model_LearningObjectiveRealmProxy.insert(realm, (de.selvivo.android.model.LearningObjective) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            de_selvivo_android_model_CourseRealmProxy.insert(realm, (de.selvivo.android.model.Course) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            de_selvivo_android_model_AssignmentRealmProxy.insert(realm, (de.selvivo.android.model.Assignment) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            de_selvivo_android_model_UserQuestionsDataRealmProxy.insert(realm, (de.selvivo.android.model.UserQuestionsData) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            de_selvivo_android_model_ChapterRealmProxy.insert(realm, (de.selvivo.android.model.Chapter) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            de_selvivo_android_model_TimesRealmProxy.insert(realm, (de.selvivo.android.model.Times) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            de_selvivo_android_model_CustomerReviewRealmProxy.insert(realm, (de.selvivo.android.model.CustomerReview) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            de_selvivo_android_model_ResumeLectureRealmProxy.insert(realm, (de.selvivo.android.model.ResumeLecture) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            de_selvivo_android_model_SearchSuggestionRealmProxy.insert(realm, (de.selvivo.android.model.SearchSuggestion) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            de_selvivo_android_model_QuizProgressRealmProxy.insert(realm, (de.selvivo.android.model.QuizProgress) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            de_selvivo_android_model_LectureContentRealmProxy.insert(realm, (de.selvivo.android.model.LectureContent) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            de_selvivo_android_model_ReviewsRealmProxy.insert(realm, (de.selvivo.android.model.Reviews) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            de_selvivo_android_model_PaymentUserDataRealmProxy.insert(realm, (de.selvivo.android.model.PaymentUserData) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            de_selvivo_android_model_RelationRealmProxy.insert(realm, (de.selvivo.android.model.Relation) object, cache);
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // Ebook is the last insert branch. Unmatched objects go to the throw below, and
            // nothing is written for them at this level.
            de_selvivo_android_model_EbookRealmProxy.insert(realm, (de.selvivo.android.model.Ebook) object, cache);
        } else {
            // Thrown before any proxy insert runs, so an unrecognised class writes nothing here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that assumes every element shares the class of the first one. The first element
     * goes through the single-object insert, then the same iterator, already advanced past it, is
     * handed to the proxy's iterator-based insert for the rest. Both steps share one cache created
     * for this call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. Creating a second iterator would make the bulk phase
        // revisit the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if block and assigned only from iterator.next(). It is never read
        // after the routing, so the null initializer matters only for a collection that has no
        // elements.
        RealmModel object = null;
        // The cache is sized to the collection's element count and lives only for this call. For
        // three elements the initial table holds four buckets.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // For an empty collection this test fails, so nothing is inserted and no exception is
        // raised, even though no class was ever resolved.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class is inspected. For a list [Note, Note, Note], clazz
            // becomes Note.class, or the superclass of a Note proxy, and both later branches use
            // it. Later elements are not re-checked at this level.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
                // The first element goes through the single-object insert with the shared cache,
                // so the bulk call below sees whatever cache entries this insert leaves.
                de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.insert(realm, (de.selvivo.android.app.core.data.patientnotes.PatientNoteData) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
                de_selvivo_android_model_TopicReviewRealmProxy.insert(realm, (de.selvivo.android.model.TopicReview) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
                de_selvivo_android_model_LearnMaterialRealmProxy.insert(realm, (de.selvivo.android.model.LearnMaterial) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
                de_selvivo_android_model_PhaseRealmProxy.insert(realm, (de.selvivo.android.model.Phase) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
                de_selvivo_android_model_AnswerRealmProxy.insert(realm, (de.selvivo.android.model.Answer) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
                de_selvivo_android_model_BookmarkRealmProxy.insert(realm, (de.selvivo.android.model.Bookmark) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
                de_selvivo_android_model_ReviewRealmProxy.insert(realm, (de.selvivo.android.model.Review) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
                de_selvivo_android_model_ExamRealmProxy.insert(realm, (de.selvivo.android.model.Exam) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
                de_selvivo_android_model_LectureRealmProxy.insert(realm, (de.selvivo.android.model.Lecture) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
                de_selvivo_android_model_CatalogRealmProxy.insert(realm, (de.selvivo.android.model.Catalog) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
                de_selvivo_android_model_CourseDetailsRealmProxy.insert(realm, (de.selvivo.android.model.CourseDetails) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
                de_selvivo_android_model_ProgressRealmProxy.insert(realm, (de.selvivo.android.model.Progress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
                de_selvivo_android_model_VideoRealmProxy.insert(realm, (de.selvivo.android.model.Video) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
                de_selvivo_android_model_FreeCountRealmProxy.insert(realm, (de.selvivo.android.model.FreeCount) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
                de_selvivo_android_model_CategoryRealmProxy.insert(realm, (de.selvivo.android.model.Category) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
                de_selvivo_android_model_MediaRealmProxy.insert(realm, (de.selvivo.android.model.Media) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
                de_selvivo_android_model_CountRealmProxy.insert(realm, (de.selvivo.android.model.Count) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.User.class)) {
                // For a list whose first element is a User, this branch inserts that one User. The
                // iterator now points at the second element.
                de_selvivo_android_model_UserRealmProxy.insert(realm, (de.selvivo.android.model.User) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
                de_selvivo_android_model_CourseLearnProgressRealmProxy.insert(realm, (de.selvivo.android.model.CourseLearnProgress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
                de_selvivo_android_model_LearnProgressRealmProxy.insert(realm, (de.selvivo.android.model.LearnProgress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
                de_selvivo_android_model_FinishDefinitionRealmProxy.insert(realm, (de.selvivo.android.model.FinishDefinition) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
                de_selvivo_android_model_DownloadQueueRealmProxy.insert(realm, (de.selvivo.android.model.DownloadQueue) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
                de_selvivo_android_model_UserQuestionRealmProxy.insert(realm, (de.selvivo.android.model.UserQuestion) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
                de_selvivo_android_model_QuestionsRealmProxy.insert(realm, (de.selvivo.android.model.Questions) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
                de_selvivo_android_model_QuestionRealmProxy.insert(realm, (de.selvivo.android.model.Question) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
                de_selvivo_android_model_NoteRealmProxy.insert(realm, (de.selvivo.android.model.Note) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
                de_selvivo_android_model_CommentRealmProxy.insert(realm, (de.selvivo.android.model.Comment) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
                de_selvivo_android_model_CaptionRealmProxy.insert(realm, (de.selvivo.android.model.Caption) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
                de_selvivo_android_model_CourseReviewRealmProxy.insert(realm, (de.selvivo.android.model.CourseReview) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
                de_selvivo_android_model_LearningObjectiveRealmProxy.insert(realm, (de.selvivo.android.model.LearningObjective) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
                de_selvivo_android_model_CourseRealmProxy.insert(realm, (de.selvivo.android.model.Course) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
                de_selvivo_android_model_AssignmentRealmProxy.insert(realm, (de.selvivo.android.model.Assignment) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
                de_selvivo_android_model_UserQuestionsDataRealmProxy.insert(realm, (de.selvivo.android.model.UserQuestionsData) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
                de_selvivo_android_model_ChapterRealmProxy.insert(realm, (de.selvivo.android.model.Chapter) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
                de_selvivo_android_model_TimesRealmProxy.insert(realm, (de.selvivo.android.model.Times) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
                de_selvivo_android_model_CustomerReviewRealmProxy.insert(realm, (de.selvivo.android.model.CustomerReview) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
                de_selvivo_android_model_ResumeLectureRealmProxy.insert(realm, (de.selvivo.android.model.ResumeLecture) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
                de_selvivo_android_model_SearchSuggestionRealmProxy.insert(realm, (de.selvivo.android.model.SearchSuggestion) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
                de_selvivo_android_model_QuizProgressRealmProxy.insert(realm, (de.selvivo.android.model.QuizProgress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
                de_selvivo_android_model_LectureContentRealmProxy.insert(realm, (de.selvivo.android.model.LectureContent) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
                de_selvivo_android_model_ReviewsRealmProxy.insert(realm, (de.selvivo.android.model.Reviews) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
                de_selvivo_android_model_PaymentUserDataRealmProxy.insert(realm, (de.selvivo.android.model.PaymentUserData) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
                de_selvivo_android_model_RelationRealmProxy.insert(realm, (de.selvivo.android.model.Relation) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
                // The first-element insert for Ebook. The iterator phase below reuses the clazz
                // value resolved at the top of this block.
                de_selvivo_android_model_EbookRealmProxy.insert(realm, (de.selvivo.android.model.Ebook) object, cache);
            } else {
                // An unknown first element throws before the iterator phase, so none of the
                // collection's elements is inserted by this method.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this test fails and the proxy's bulk insert is never
            // called. For [Note, Note, Note] it passes, and the two remaining Notes go to the
            // iterator-based call.
            if (iterator.hasNext()) {
                // This second chain repeats the first with the same order and the same 44 classes.
                // It must stay in step with it, or a class accepted for the first element could
                // fail here and leave that first element inserted while the rest are rejected.
                if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
                    // The raw iterator is cast to an iterator of the model type. The cast is
                    // unchecked, so a later element of another class is not caught here, and what
                    // happens to it depends on the proxy's bulk insert.
                    de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.app.core.data.patientnotes.PatientNoteData>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
                    de_selvivo_android_model_TopicReviewRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.TopicReview>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
                    de_selvivo_android_model_LearnMaterialRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.LearnMaterial>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
                    de_selvivo_android_model_PhaseRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Phase>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
                    de_selvivo_android_model_AnswerRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Answer>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
                    de_selvivo_android_model_BookmarkRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Bookmark>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
                    de_selvivo_android_model_ReviewRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Review>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
                    de_selvivo_android_model_ExamRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Exam>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
                    de_selvivo_android_model_LectureRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Lecture>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
                    de_selvivo_android_model_CatalogRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Catalog>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
                    de_selvivo_android_model_CourseDetailsRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.CourseDetails>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
                    de_selvivo_android_model_ProgressRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Progress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
                    de_selvivo_android_model_VideoRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Video>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
                    de_selvivo_android_model_FreeCountRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.FreeCount>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
                    de_selvivo_android_model_CategoryRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Category>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
                    de_selvivo_android_model_MediaRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Media>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
                    de_selvivo_android_model_CountRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Count>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.User.class)) {
                    // For a User-led collection the remaining elements go to the User proxy's bulk
                    // insert with the same cache used for the first element.
                    de_selvivo_android_model_UserRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.User>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
                    de_selvivo_android_model_CourseLearnProgressRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.CourseLearnProgress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
                    de_selvivo_android_model_LearnProgressRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.LearnProgress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
                    de_selvivo_android_model_FinishDefinitionRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.FinishDefinition>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
                    de_selvivo_android_model_DownloadQueueRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.DownloadQueue>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
                    de_selvivo_android_model_UserQuestionRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.UserQuestion>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
                    de_selvivo_android_model_QuestionsRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Questions>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
                    de_selvivo_android_model_QuestionRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Question>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
                    de_selvivo_android_model_NoteRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Note>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
                    de_selvivo_android_model_CommentRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Comment>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
                    de_selvivo_android_model_CaptionRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Caption>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
                    de_selvivo_android_model_CourseReviewRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.CourseReview>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
                    de_selvivo_android_model_LearningObjectiveRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.LearningObjective>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
                    de_selvivo_android_model_CourseRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Course>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
                    de_selvivo_android_model_AssignmentRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Assignment>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
                    de_selvivo_android_model_UserQuestionsDataRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.UserQuestionsData>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
                    de_selvivo_android_model_ChapterRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Chapter>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
                    de_selvivo_android_model_TimesRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Times>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
                    de_selvivo_android_model_CustomerReviewRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.CustomerReview>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
                    de_selvivo_android_model_ResumeLectureRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.ResumeLecture>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
                    de_selvivo_android_model_SearchSuggestionRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.SearchSuggestion>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
                    de_selvivo_android_model_QuizProgressRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.QuizProgress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
                    de_selvivo_android_model_LectureContentRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.LectureContent>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
                    de_selvivo_android_model_ReviewsRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Reviews>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
                    de_selvivo_android_model_PaymentUserDataRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.PaymentUserData>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
                    de_selvivo_android_model_RelationRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Relation>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
                    // Last bulk branch. The cast and the shared cache follow the same pattern as
                    // every other branch of this chain.
                    de_selvivo_android_model_EbookRealmProxy.insert(realm, (java.util.Iterator<? extends de.selvivo.android.model.Ebook>) iterator, cache);
                } else {
                    // This branch can only run if this chain and the first-element chain above
                    // have drifted apart, since clazz has already matched one of the 44 branches
                    // there.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The upsert counterpart of the single-object insert. Class resolution, casts and the cache
     * are handled identically, but each branch calls the proxy's insertOrUpdate, so objects whose
     * keys already exist can be updated in place rather than only added.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, java.util.Map<RealmModel,Long> cache) {
        // Same proxy-aware resolution as insert. A managed object resolves to its model class
        // through getSuperclass(), and a null obj throws at getClass().
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // The caller's cache is passed straight through. Reusing one map across several calls
            // lets the proxies see what earlier calls recorded.
            de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.insertOrUpdate(realm, (de.selvivo.android.app.core.data.patientnotes.PatientNoteData) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            de_selvivo_android_model_TopicReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.TopicReview) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            de_selvivo_android_model_LearnMaterialRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LearnMaterial) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            de_selvivo_android_model_PhaseRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Phase) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            de_selvivo_android_model_AnswerRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Answer) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            de_selvivo_android_model_BookmarkRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Bookmark) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            de_selvivo_android_model_ReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Review) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            de_selvivo_android_model_ExamRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Exam) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            de_selvivo_android_model_LectureRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Lecture) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            de_selvivo_android_model_CatalogRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Catalog) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            de_selvivo_android_model_CourseDetailsRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CourseDetails) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            de_selvivo_android_model_ProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Progress) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            de_selvivo_android_model_VideoRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Video) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            de_selvivo_android_model_FreeCountRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.FreeCount) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            de_selvivo_android_model_CategoryRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Category) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            de_selvivo_android_model_MediaRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Media) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            de_selvivo_android_model_CountRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Count) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            // The User upsert branch, reached after 17 failed comparisons. The cast narrows obj to
            // User before the proxy is called.
            de_selvivo_android_model_UserRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.User) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            de_selvivo_android_model_CourseLearnProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CourseLearnProgress) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            de_selvivo_android_model_LearnProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LearnProgress) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            de_selvivo_android_model_FinishDefinitionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.FinishDefinition) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            de_selvivo_android_model_DownloadQueueRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.DownloadQueue) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            de_selvivo_android_model_UserQuestionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.UserQuestion) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            de_selvivo_android_model_QuestionsRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Questions) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            de_selvivo_android_model_QuestionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Question) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            de_selvivo_android_model_NoteRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Note) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            de_selvivo_android_model_CommentRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Comment) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            de_selvivo_android_model_CaptionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Caption) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            de_selvivo_android_model_CourseReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CourseReview) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            de_selvivo_android_model_LearningObjectiveRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LearningObjective) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            de_selvivo_android_model_CourseRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Course) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            de_selvivo_android_model_AssignmentRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Assignment) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            de_selvivo_android_model_UserQuestionsDataRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.UserQuestionsData) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            de_selvivo_android_model_ChapterRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Chapter) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            de_selvivo_android_model_TimesRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Times) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            de_selvivo_android_model_CustomerReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CustomerReview) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            de_selvivo_android_model_ResumeLectureRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.ResumeLecture) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            de_selvivo_android_model_SearchSuggestionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.SearchSuggestion) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            de_selvivo_android_model_QuizProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.QuizProgress) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            de_selvivo_android_model_LectureContentRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LectureContent) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            de_selvivo_android_model_ReviewsRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Reviews) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            de_selvivo_android_model_PaymentUserDataRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.PaymentUserData) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            de_selvivo_android_model_RelationRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Relation) obj, cache);
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // Final upsert branch. Anything else reaches the throw below without touching the
            // realm.
            de_selvivo_android_model_EbookRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Ebook) obj, cache);
        } else {
            // As in insert, the exception is raised before any write, so a rejected object changes
            // nothing here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk upsert with the same two-phase shape as the bulk insert: the first element fixes the
     * class and is upserted alone, and the rest are streamed through the same iterator and a cache
     * created for this call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is used so the bulk phase resumes right after the first element instead of
        // starting over.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // As in bulk insert, the cache is private to this call. Two separate calls do not share
        // cache entries.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything: no class is resolved, nothing is written and no
        // exception is raised.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The routing class comes from the first element only. A collection that mixes, say, a
            // Course followed by Chapters would send the Chapters to the Course proxy through the
            // unchecked iterator cast further down.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
                // The first element is upserted alone before the iterator phase, with the same
                // cache the bulk phase will receive.
                de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.insertOrUpdate(realm, (de.selvivo.android.app.core.data.patientnotes.PatientNoteData) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
                de_selvivo_android_model_TopicReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.TopicReview) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
                de_selvivo_android_model_LearnMaterialRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LearnMaterial) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
                de_selvivo_android_model_PhaseRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Phase) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
                de_selvivo_android_model_AnswerRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Answer) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
                de_selvivo_android_model_BookmarkRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Bookmark) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
                de_selvivo_android_model_ReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Review) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
                de_selvivo_android_model_ExamRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Exam) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
                de_selvivo_android_model_LectureRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Lecture) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
                de_selvivo_android_model_CatalogRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Catalog) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
                de_selvivo_android_model_CourseDetailsRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CourseDetails) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
                de_selvivo_android_model_ProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Progress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
                de_selvivo_android_model_VideoRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Video) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
                de_selvivo_android_model_FreeCountRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.FreeCount) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
                de_selvivo_android_model_CategoryRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Category) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
                de_selvivo_android_model_MediaRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Media) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
                de_selvivo_android_model_CountRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Count) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.User.class)) {
                // For a User-led collection the first User is upserted here. Any further elements
                // are left on the iterator for the bulk call below.
                de_selvivo_android_model_UserRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.User) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
                de_selvivo_android_model_CourseLearnProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CourseLearnProgress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
                de_selvivo_android_model_LearnProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LearnProgress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
                de_selvivo_android_model_FinishDefinitionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.FinishDefinition) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
                de_selvivo_android_model_DownloadQueueRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.DownloadQueue) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
                de_selvivo_android_model_UserQuestionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.UserQuestion) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
                de_selvivo_android_model_QuestionsRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Questions) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
                de_selvivo_android_model_QuestionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Question) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
                de_selvivo_android_model_NoteRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Note) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
                de_selvivo_android_model_CommentRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Comment) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
                de_selvivo_android_model_CaptionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Caption) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
                de_selvivo_android_model_CourseReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CourseReview) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
                de_selvivo_android_model_LearningObjectiveRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LearningObjective) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
                de_selvivo_android_model_CourseRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Course) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
                de_selvivo_android_model_AssignmentRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Assignment) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
                de_selvivo_android_model_UserQuestionsDataRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.UserQuestionsData) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
                de_selvivo_android_model_ChapterRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Chapter) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
                de_selvivo_android_model_TimesRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Times) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
                de_selvivo_android_model_CustomerReviewRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.CustomerReview) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
                de_selvivo_android_model_ResumeLectureRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.ResumeLecture) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
                de_selvivo_android_model_SearchSuggestionRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.SearchSuggestion) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
                de_selvivo_android_model_QuizProgressRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.QuizProgress) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
                de_selvivo_android_model_LectureContentRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.LectureContent) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
                de_selvivo_android_model_ReviewsRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Reviews) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
                de_selvivo_android_model_PaymentUserDataRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.PaymentUserData) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
                de_selvivo_android_model_RelationRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Relation) object, cache);
            } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
                de_selvivo_android_model_EbookRealmProxy.insertOrUpdate(realm, (de.selvivo.android.model.Ebook) object, cache);
            } else {
                // An unrecognised first element stops the method before anything is upserted.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. For n elements the bulk call below receives
            // the n-1 that remain.
            if (iterator.hasNext()) {
                // The second chain must mirror the first one entry for entry, in the same order,
                // so that a class routed in phase one is also routed in phase two.
                if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
                    // As with bulk insert, the iterator cast is unchecked and the cache is the
                    // same map the first element used.
                    de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.app.core.data.patientnotes.PatientNoteData>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
                    de_selvivo_android_model_TopicReviewRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.TopicReview>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
                    de_selvivo_android_model_LearnMaterialRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.LearnMaterial>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
                    de_selvivo_android_model_PhaseRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Phase>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
                    de_selvivo_android_model_AnswerRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Answer>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
                    de_selvivo_android_model_BookmarkRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Bookmark>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
                    de_selvivo_android_model_ReviewRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Review>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
                    de_selvivo_android_model_ExamRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Exam>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
                    de_selvivo_android_model_LectureRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Lecture>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
                    de_selvivo_android_model_CatalogRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Catalog>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
                    de_selvivo_android_model_CourseDetailsRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.CourseDetails>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
                    de_selvivo_android_model_ProgressRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Progress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
                    de_selvivo_android_model_VideoRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Video>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
                    de_selvivo_android_model_FreeCountRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.FreeCount>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
                    de_selvivo_android_model_CategoryRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Category>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
                    de_selvivo_android_model_MediaRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Media>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
                    de_selvivo_android_model_CountRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Count>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.User.class)) {
                    // Remaining elements of a User-led collection are upserted here through the
                    // User proxy's iterator overload.
                    de_selvivo_android_model_UserRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.User>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
                    de_selvivo_android_model_CourseLearnProgressRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.CourseLearnProgress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
                    de_selvivo_android_model_LearnProgressRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.LearnProgress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
                    de_selvivo_android_model_FinishDefinitionRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.FinishDefinition>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
                    de_selvivo_android_model_DownloadQueueRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.DownloadQueue>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
                    de_selvivo_android_model_UserQuestionRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.UserQuestion>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
                    de_selvivo_android_model_QuestionsRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Questions>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
                    de_selvivo_android_model_QuestionRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Question>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
                    de_selvivo_android_model_NoteRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Note>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
                    de_selvivo_android_model_CommentRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Comment>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
                    de_selvivo_android_model_CaptionRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Caption>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
                    de_selvivo_android_model_CourseReviewRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.CourseReview>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
                    de_selvivo_android_model_LearningObjectiveRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.LearningObjective>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
                    de_selvivo_android_model_CourseRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Course>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
                    de_selvivo_android_model_AssignmentRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Assignment>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
                    de_selvivo_android_model_UserQuestionsDataRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.UserQuestionsData>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
                    de_selvivo_android_model_ChapterRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Chapter>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
                    de_selvivo_android_model_TimesRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Times>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
                    de_selvivo_android_model_CustomerReviewRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.CustomerReview>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
                    de_selvivo_android_model_ResumeLectureRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.ResumeLecture>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
                    de_selvivo_android_model_SearchSuggestionRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.SearchSuggestion>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
                    de_selvivo_android_model_QuizProgressRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.QuizProgress>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
                    de_selvivo_android_model_LectureContentRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.LectureContent>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
                    de_selvivo_android_model_ReviewsRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Reviews>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
                    de_selvivo_android_model_PaymentUserDataRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.PaymentUserData>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
                    de_selvivo_android_model_RelationRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Relation>) iterator, cache);
                } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
                    // Last bulk upsert branch, with the same cast pattern as the rest of the
                    // chain.
                    de_selvivo_android_model_EbookRealmProxy.insertOrUpdate(realm, (java.util.Iterator<? extends de.selvivo.android.model.Ebook>) iterator, cache);
                } else {
                    // Only reachable if this chain and the first-element chain have drifted apart,
                    // since clazz has already matched above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one managed object from a parsed org.json object, delegating parsing and
     * field mapping to the proxy. The update flag is passed through unchanged, and JSONException
     * from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate and the insert methods, the JSON entry point checks clazz before
        // branching, because here the class comes from the caller rather than from an object
        // instance.
        checkClass(clazz);

        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // The json object and update flag reach the proxy as given. Whatever it returns is
            // narrowed to E by clazz.cast, which throws ClassCastException rather than returning a
            // wrongly typed value.
            return clazz.cast(de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            return clazz.cast(de_selvivo_android_model_TopicReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            return clazz.cast(de_selvivo_android_model_LearnMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            return clazz.cast(de_selvivo_android_model_PhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            return clazz.cast(de_selvivo_android_model_AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            return clazz.cast(de_selvivo_android_model_BookmarkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            return clazz.cast(de_selvivo_android_model_ReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            return clazz.cast(de_selvivo_android_model_ExamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            return clazz.cast(de_selvivo_android_model_LectureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            return clazz.cast(de_selvivo_android_model_CatalogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            return clazz.cast(de_selvivo_android_model_CourseDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            return clazz.cast(de_selvivo_android_model_ProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            return clazz.cast(de_selvivo_android_model_VideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            return clazz.cast(de_selvivo_android_model_FreeCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            return clazz.cast(de_selvivo_android_model_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            return clazz.cast(de_selvivo_android_model_MediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            return clazz.cast(de_selvivo_android_model_CountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            // A User import resolves on the 18th comparison and hands the whole JSONObject to the
            // User proxy.
            return clazz.cast(de_selvivo_android_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            return clazz.cast(de_selvivo_android_model_CourseLearnProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            return clazz.cast(de_selvivo_android_model_LearnProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            return clazz.cast(de_selvivo_android_model_FinishDefinitionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            return clazz.cast(de_selvivo_android_model_DownloadQueueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            return clazz.cast(de_selvivo_android_model_UserQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            return clazz.cast(de_selvivo_android_model_QuestionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            return clazz.cast(de_selvivo_android_model_QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            return clazz.cast(de_selvivo_android_model_NoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            return clazz.cast(de_selvivo_android_model_CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            return clazz.cast(de_selvivo_android_model_CaptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            return clazz.cast(de_selvivo_android_model_CourseReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            return clazz.cast(de_selvivo_android_model_LearningObjectiveRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            // Course is the 31st candidate in this chain as well, so its import pays 30 failed
            // equals calls before delegating.
            return clazz.cast(de_selvivo_android_model_CourseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            return clazz.cast(de_selvivo_android_model_AssignmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            return clazz.cast(de_selvivo_android_model_UserQuestionsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            return clazz.cast(de_selvivo_android_model_ChapterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            return clazz.cast(de_selvivo_android_model_TimesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            return clazz.cast(de_selvivo_android_model_CustomerReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            return clazz.cast(de_selvivo_android_model_ResumeLectureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            return clazz.cast(de_selvivo_android_model_SearchSuggestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            return clazz.cast(de_selvivo_android_model_QuizProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            return clazz.cast(de_selvivo_android_model_LectureContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            return clazz.cast(de_selvivo_android_model_ReviewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            return clazz.cast(de_selvivo_android_model_PaymentUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            return clazz.cast(de_selvivo_android_model_RelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // Final JSON-object branch. An unmatched class goes to the throw below after
            // checkClass has already run.
            return clazz.cast(de_selvivo_android_model_EbookRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The exception is raised without reading json, so an unsupported class consumes
            // nothing from the input.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object by reading from an Android JsonReader stream. The reader is passed
     * straight to the proxy, and reading and advancing it is left to the proxy. IOException from
     * the stream propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before dispatch, as in the other class-argument entry points.
        checkClass(clazz);

        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // The realm and the reader are all this path receives, with no update flag, unlike
            // createOrUpdateUsingJsonObject.
            return clazz.cast(de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            return clazz.cast(de_selvivo_android_model_TopicReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            return clazz.cast(de_selvivo_android_model_LearnMaterialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            return clazz.cast(de_selvivo_android_model_PhaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            return clazz.cast(de_selvivo_android_model_AnswerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            return clazz.cast(de_selvivo_android_model_BookmarkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            return clazz.cast(de_selvivo_android_model_ReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            return clazz.cast(de_selvivo_android_model_ExamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            return clazz.cast(de_selvivo_android_model_LectureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            return clazz.cast(de_selvivo_android_model_CatalogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            return clazz.cast(de_selvivo_android_model_CourseDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            return clazz.cast(de_selvivo_android_model_ProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            return clazz.cast(de_selvivo_android_model_VideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            return clazz.cast(de_selvivo_android_model_FreeCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            return clazz.cast(de_selvivo_android_model_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            return clazz.cast(de_selvivo_android_model_MediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            return clazz.cast(de_selvivo_android_model_CountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            // A User stream is handed to the User proxy after 17 failed comparisons. The reader's
            // position afterwards depends on that proxy.
            return clazz.cast(de_selvivo_android_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            return clazz.cast(de_selvivo_android_model_CourseLearnProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            return clazz.cast(de_selvivo_android_model_LearnProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            return clazz.cast(de_selvivo_android_model_FinishDefinitionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            return clazz.cast(de_selvivo_android_model_DownloadQueueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            return clazz.cast(de_selvivo_android_model_UserQuestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            return clazz.cast(de_selvivo_android_model_QuestionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            return clazz.cast(de_selvivo_android_model_QuestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            return clazz.cast(de_selvivo_android_model_NoteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            return clazz.cast(de_selvivo_android_model_CommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            return clazz.cast(de_selvivo_android_model_CaptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            return clazz.cast(de_selvivo_android_model_CourseReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            return clazz.cast(de_selvivo_android_model_LearningObjectiveRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            return clazz.cast(de_selvivo_android_model_CourseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            return clazz.cast(de_selvivo_android_model_AssignmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            return clazz.cast(de_selvivo_android_model_UserQuestionsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            return clazz.cast(de_selvivo_android_model_ChapterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            return clazz.cast(de_selvivo_android_model_TimesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            return clazz.cast(de_selvivo_android_model_CustomerReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            return clazz.cast(de_selvivo_android_model_ResumeLectureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            return clazz.cast(de_selvivo_android_model_SearchSuggestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            return clazz.cast(de_selvivo_android_model_QuizProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            return clazz.cast(de_selvivo_android_model_LectureContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            return clazz.cast(de_selvivo_android_model_ReviewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            return clazz.cast(de_selvivo_android_model_PaymentUserDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            return clazz.cast(de_selvivo_android_model_RelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // Final stream branch. Anything unmatched is rejected below before the reader is
            // touched.
            return clazz.cast(de_selvivo_android_model_EbookRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Raised before any read, so the reader is left at the position the caller handed in.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached, unmanaged copy of an object, delegating to the proxy's createDetachedCopy.
     * Nesting starts at depth 0 and is limited by maxDepth, and a cache keyed by source object is
     * shared with the proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(de.selvivo.android.app.core.data.patientnotes.PatientNoteData.class)) {
            // The literal 0 is the starting depth and maxDepth the limit. The caller's cache is
            // passed through, so entries left by an earlier copy can be seen by this one.
            return (E) clazz.cast(de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxy.createDetachedCopy((de.selvivo.android.app.core.data.patientnotes.PatientNoteData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.TopicReview.class)) {
            return (E) clazz.cast(de_selvivo_android_model_TopicReviewRealmProxy.createDetachedCopy((de.selvivo.android.model.TopicReview) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.LearnMaterial.class)) {
            return (E) clazz.cast(de_selvivo_android_model_LearnMaterialRealmProxy.createDetachedCopy((de.selvivo.android.model.LearnMaterial) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Phase.class)) {
            return (E) clazz.cast(de_selvivo_android_model_PhaseRealmProxy.createDetachedCopy((de.selvivo.android.model.Phase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Answer.class)) {
            return (E) clazz.cast(de_selvivo_android_model_AnswerRealmProxy.createDetachedCopy((de.selvivo.android.model.Answer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Bookmark.class)) {
            return (E) clazz.cast(de_selvivo_android_model_BookmarkRealmProxy.createDetachedCopy((de.selvivo.android.model.Bookmark) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Review.class)) {
            return (E) clazz.cast(de_selvivo_android_model_ReviewRealmProxy.createDetachedCopy((de.selvivo.android.model.Review) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Exam.class)) {
            return (E) clazz.cast(de_selvivo_android_model_ExamRealmProxy.createDetachedCopy((de.selvivo.android.model.Exam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Lecture.class)) {
            return (E) clazz.cast(de_selvivo_android_model_LectureRealmProxy.createDetachedCopy((de.selvivo.android.model.Lecture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Catalog.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CatalogRealmProxy.createDetachedCopy((de.selvivo.android.model.Catalog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.CourseDetails.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CourseDetailsRealmProxy.createDetachedCopy((de.selvivo.android.model.CourseDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Progress.class)) {
            return (E) clazz.cast(de_selvivo_android_model_ProgressRealmProxy.createDetachedCopy((de.selvivo.android.model.Progress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Video.class)) {
            return (E) clazz.cast(de_selvivo_android_model_VideoRealmProxy.createDetachedCopy((de.selvivo.android.model.Video) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.FreeCount.class)) {
            return (E) clazz.cast(de_selvivo_android_model_FreeCountRealmProxy.createDetachedCopy((de.selvivo.android.model.FreeCount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Category.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CategoryRealmProxy.createDetachedCopy((de.selvivo.android.model.Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Media.class)) {
            return (E) clazz.cast(de_selvivo_android_model_MediaRealmProxy.createDetachedCopy((de.selvivo.android.model.Media) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Count.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CountRealmProxy.createDetachedCopy((de.selvivo.android.model.Count) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.User.class)) {
            // A User proxy resolves here: its superclass is User.class, which matches after 17
            // misses, and the copy starts at depth 0 with the caller's limit.
            return (E) clazz.cast(de_selvivo_android_model_UserRealmProxy.createDetachedCopy((de.selvivo.android.model.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.CourseLearnProgress.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CourseLearnProgressRealmProxy.createDetachedCopy((de.selvivo.android.model.CourseLearnProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.LearnProgress.class)) {
            return (E) clazz.cast(de_selvivo_android_model_LearnProgressRealmProxy.createDetachedCopy((de.selvivo.android.model.LearnProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.FinishDefinition.class)) {
            return (E) clazz.cast(de_selvivo_android_model_FinishDefinitionRealmProxy.createDetachedCopy((de.selvivo.android.model.FinishDefinition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.DownloadQueue.class)) {
            return (E) clazz.cast(de_selvivo_android_model_DownloadQueueRealmProxy.createDetachedCopy((de.selvivo.android.model.DownloadQueue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestion.class)) {
            return (E) clazz.cast(de_selvivo_android_model_UserQuestionRealmProxy.createDetachedCopy((de.selvivo.android.model.UserQuestion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Questions.class)) {
            return (E) clazz.cast(de_selvivo_android_model_QuestionsRealmProxy.createDetachedCopy((de.selvivo.android.model.Questions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Question.class)) {
            return (E) clazz.cast(de_selvivo_android_model_QuestionRealmProxy.createDetachedCopy((de.selvivo.android.model.Question) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Note.class)) {
            return (E) clazz.cast(de_selvivo_android_model_NoteRealmProxy.createDetachedCopy((de.selvivo.android.model.Note) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Comment.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CommentRealmProxy.createDetachedCopy((de.selvivo.android.model.Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Caption.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CaptionRealmProxy.createDetachedCopy((de.selvivo.android.model.Caption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.CourseReview.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CourseReviewRealmProxy.createDetachedCopy((de.selvivo.android.model.CourseReview) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.LearningObjective.class)) {
            return (E) clazz.cast(de_selvivo_android_model_LearningObjectiveRealmProxy.createDetachedCopy((de.selvivo.android.model.LearningObjective) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Course.class)) {
            // Course copies pass through 30 failed comparisons first, and the same cache object
            // reaches the Course proxy.
            return (E) clazz.cast(de_selvivo_android_model_CourseRealmProxy.createDetachedCopy((de.selvivo.android.model.Course) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Assignment.class)) {
            return (E) clazz.cast(de_selvivo_android_model_AssignmentRealmProxy.createDetachedCopy((de.selvivo.android.model.Assignment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.UserQuestionsData.class)) {
            return (E) clazz.cast(de_selvivo_android_model_UserQuestionsDataRealmProxy.createDetachedCopy((de.selvivo.android.model.UserQuestionsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Chapter.class)) {
            return (E) clazz.cast(de_selvivo_android_model_ChapterRealmProxy.createDetachedCopy((de.selvivo.android.model.Chapter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Times.class)) {
            return (E) clazz.cast(de_selvivo_android_model_TimesRealmProxy.createDetachedCopy((de.selvivo.android.model.Times) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.CustomerReview.class)) {
            return (E) clazz.cast(de_selvivo_android_model_CustomerReviewRealmProxy.createDetachedCopy((de.selvivo.android.model.CustomerReview) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.ResumeLecture.class)) {
            return (E) clazz.cast(de_selvivo_android_model_ResumeLectureRealmProxy.createDetachedCopy((de.selvivo.android.model.ResumeLecture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.SearchSuggestion.class)) {
            return (E) clazz.cast(de_selvivo_android_model_SearchSuggestionRealmProxy.createDetachedCopy((de.selvivo.android.model.SearchSuggestion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.QuizProgress.class)) {
            return (E) clazz.cast(de_selvivo_android_model_QuizProgressRealmProxy.createDetachedCopy((de.selvivo.android.model.QuizProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.LectureContent.class)) {
            return (E) clazz.cast(de_selvivo_android_model_LectureContentRealmProxy.createDetachedCopy((de.selvivo.android.model.LectureContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Reviews.class)) {
            return (E) clazz.cast(de_selvivo_android_model_ReviewsRealmProxy.createDetachedCopy((de.selvivo.android.model.Reviews) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.PaymentUserData.class)) {
            return (E) clazz.cast(de_selvivo_android_model_PaymentUserDataRealmProxy.createDetachedCopy((de.selvivo.android.model.PaymentUserData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Relation.class)) {
            return (E) clazz.cast(de_selvivo_android_model_RelationRealmProxy.createDetachedCopy((de.selvivo.android.model.Relation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvivo.android.model.Ebook.class)) {
            // Last detached-copy branch, after 43 failed comparisons.
            return (E) clazz.cast(de_selvivo_android_model_EbookRealmProxy.createDetachedCopy((de.selvivo.android.model.Ebook) realmObject, 0, maxDepth, cache));
        } else {
            // Also reached when realmObject is a plain model instance rather than a proxy, because
            // getSuperclass() then yields the model's parent, which is not among the 44 classes
            // here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a constant, so every caller of this mediator gets the same answer whatever realm or
     * model class is involved.
     */
    @Override
    public boolean transformerApplied() {
        // A fixed true, with no field or computation behind it.
        return true;
    }
}
