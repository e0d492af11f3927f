package de.selvivo.android.model;

/**
 * What a course search sends: the search term and the page of results asked for.
 */
public class SearchRawData {

    /**
     * Set only through setTerm; this class offers no getter for it.
     */
    private String term;

    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
