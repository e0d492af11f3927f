/*
 * Carries one search response from the code that posts it to subscribers such as
 * TopicReviewsSearchResultFragment, which reads only the topic-review list and the search
 * criteria. It holds four result lists: courses, lectures, topic reviews and download materials.
 * It also holds separate totals for courses, lectures and download materials, and nothing here
 * ties a total to the size of its list. Every field stays false, 0 or null until its setter runs.
 * The setters store the given lists themselves, so later changes to those lists show through the
 * event.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.module.search.entities.SearchEntry;

import java.util.List;

public class SearchResultEvent {

    private boolean isInitialSearch;

    private int totalCourses;

    private int totalLectures;

    private int totalDownloadMaterials;

    private String searchCriteria;

    private List<SearchEntry> courses;

    private List<SearchEntry> lectures;

    /**
     * No total exists for this list, and TopicReviewsSearchResultFragment ignores the whole event
     * when this list is null.
     */
    private List<SearchEntry> topicReviews;

    private List<SearchEntry> downloadMaterials;

    public boolean isInitialSearch() {
        return isInitialSearch;
    }

    public void setInitialSearch(boolean initialSearch) {
        isInitialSearch = initialSearch;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public int getTotalLectures() {
        return totalLectures;
    }

    public void setTotalLectures(int totalLectures) {
        this.totalLectures = totalLectures;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public List<SearchEntry> getCourses() {
        return courses;
    }

    /**
     * The parameter is named searchEntry, but it becomes the course list.
     */
    public void setCourses(List<SearchEntry> searchEntry) {
        this.courses = searchEntry;
    }

    public List<SearchEntry> getLectures() {
        return lectures;
    }

    public void setLectures(List<SearchEntry> lectures) {
        this.lectures = lectures;
    }

    public List<SearchEntry> getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(List<SearchEntry> topicReviews) {
        this.topicReviews = topicReviews;
    }

    public List<SearchEntry> getDownloadMaterials() {
        return downloadMaterials;
    }

    public void setDownloadMaterials(List<SearchEntry> downloadMaterials) {
        this.downloadMaterials = downloadMaterials;
    }

    public int getTotalDownloadMaterials() {
        return totalDownloadMaterials;
    }

    public void setTotalDownloadMaterials(int totalDownloadMaterials) {
        this.totalDownloadMaterials = totalDownloadMaterials;
    }
}
