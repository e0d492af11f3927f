package de.selvivo.android.service.response;

/**
 * HTTP status code of a request together with the body (or a value derived from it) that came back.
 */
public class RequestResponse {

    /**
     * Immutable: both values are set once in the constructor and only read afterwards.
     */
    private final int statusCode;
    private final String result;

    public RequestResponse(int statusCode, String result) {
        this.statusCode = statusCode;
        this.result = result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResult() {
        return result;
    }
}
