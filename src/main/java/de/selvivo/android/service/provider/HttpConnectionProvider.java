/*
 * Sends HTTPS GET, POST and DELETE requests and packs each status code and body text into a
 * RequestResponse, returning null without sending anything when the application reports no
 * network. Each execute method opens its connection through getHttpConnection, writes any body,
 * copies Set-Cookie headers through saveCookie, then reads the success or error stream and
 * disconnects. Cookies live in a static CookieManager backed by a SiCookieStore2 and installed as
 * the process-wide default handler. The constructor must have run, through getInstance, before any
 * request, because getHttpConnection and saveCookie both use that manager.
 */
package de.selvivo.android.service.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.service.response.RequestResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnectionProvider implements IHTTPConnectionProvider {

    private static final String LOG_TAG = "HttpConnectionProvider";

    private static HttpConnectionProvider instance = null ;
    /**
     * Shared by every instance; each construction replaces it, and the default CookieHandler, with
     * a fresh manager over a new SiCookieStore2.
     */
    private static CookieManager cmrCookieManager = null;

    private HttpConnectionProvider (final Context context) {
        //Use our own CookieManager to persist the Cookies
        SiCookieStore2 cookieStore = new SiCookieStore2(context);
        // ACCEPT_ALL keeps cookies from any host, and setting the same manager as the default
        // makes HttpURLConnection store and send cookies through it.
        cmrCookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cmrCookieManager);
    }

    public static HttpConnectionProvider getInstance() {
        return getInstance(SelvivoApplication.getInstance().getApplicationContext());
    }
    /**
     * Builds a new provider on every call rather than reusing instance, so each call also rebuilds
     * the cookie manager from the given context.
     */
    public static HttpConnectionProvider getInstance(final Context context) {
        instance = new HttpConnectionProvider(context);
        return instance;
    }
    /**
     * Reads line by line and joins the lines with no separator, so a body of "a\nb" becomes "ab";
     * the reader uses the platform default charset, and closing it closes the stream.
     */
    public static String getConvertedStreamResponse(final InputStream inputStream) throws IOException {
        // A response without a body has no error stream; it reads as empty.
        if (inputStream == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String inputLine;
        StringBuffer content = new StringBuffer();

        while ((inputLine = reader.readLine()) != null) {
            content.append(inputLine);
        }
        reader.close();

        return content.toString();
    }

    @Override
    public boolean isNetworkConnected() {
        return SelvivoApplication.getInstance().isConnected();
    }
    /**
     * Create a HTTP Connection
     * @param url given URL to be requested
     * @param restMethod HTTP method, e.g. POST / GET / DELETE
     * @return The created connection
     */
    public HttpsURLConnection getHttpConnection( String url, String  restMethod ) {
        // The cast assumes an https URL; any exception from parsing, opening or configuring is
        // only logged, so the result is null when the URL could not be parsed, opened or cast.
        HttpsURLConnection connection = null;
        try {
            URL reqUrl = new URL( url );
            connection = (HttpsURLConnection) reqUrl.openConnection();
            connection.setRequestMethod( restMethod );
            // Got the Cookie
            String cookies = TextUtils.join(";", cmrCookieManager.getCookieStore().getCookies());
            connection.setDoInput( true );
            // Both values are in milliseconds, so connecting and each read may block for up to 60
            // seconds.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            // Asks the server to close the socket after this exchange instead of keeping it open
            // for reuse.
            connection.setRequestProperty("Connection", "close");
        } catch ( Exception e ) {
            Log.e( LOG_TAG, "connection i/o failed", e );
        }
        return connection;
    }

    /**
     * Posts an already encoded body as raw bytes and returns the status and body, or null when
     * offline.
     */
    @Override
    public RequestResponse executeHttpPost( final String url, final String encodedData) throws Exception {
        HttpURLConnection connection = null;
        RequestResponse requestResponse = null;
        if ( isNetworkConnected() ) {
            connection = getHttpConnection(url, "POST");
            Log.d( LOG_TAG, "Sending 'POST' request to URL : " + url );
            connection.setDoOutput(true);
            // A chunk length of 0 selects the default chunk size, so the body streams without a
            // Content-Length header.
            connection.setChunkedStreamingMode(0);
            final OutputStream out = connection.getOutputStream();
            // getBytes encodes with the platform default charset.
            out.write(encodedData.getBytes());
            out.flush();
            out.close();
            // Persist the cookie response for next request
            saveCookie(connection);
            // saveCookie has already read the headers, which sends the request and receives the
            // response, so this returns the stored status.
            final int responseCode = connection.getResponseCode();
            // Statuses below 400 read the normal stream. For example, 404 reads the error stream,
            // and a null stream gives an empty body.
            final String data = getConvertedStreamResponse(
                    responseCode < HttpURLConnection.HTTP_BAD_REQUEST ?
                            connection.getInputStream() : connection.getErrorStream());

            requestResponse = new RequestResponse(responseCode, data);
        }
        // Clean up connection
        if (connection != null ) {
            connection.disconnect();
        }
        return requestResponse;
    }
    /**
     * Form-encodes the parameters as UTF-8 text through getPostDataString and posts them,
     * returning null when offline.
     */
    @Override
    public RequestResponse executeHttpPost( final String url, final Map<String, Object> postParameters) throws Exception {
        RequestResponse requestResponse = null;
        HttpURLConnection conn = null;
        if (isNetworkConnected()) {
            conn = getHttpConnection( url, "POST");

            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setChunkedStreamingMode(0);
            final OutputStream out = conn.getOutputStream();
            final BufferedWriter writer = new BufferedWriter( new OutputStreamWriter( out, "UTF-8"));
            writer.write(getPostDataString(postParameters));
            writer.flush();
            writer.close();
            out.close();
            conn.connect();
            // Here the status is read before saveCookie, the reverse of the other POST; either
            // call obtains the response, so the order does not change the result.
            final int responseCode = conn.getResponseCode();
            Log.d( LOG_TAG, "Sending 'POST' request to URL : " + url );
            saveCookie(conn);
            final String data = getConvertedStreamResponse(
                    responseCode < HttpURLConnection.HTTP_BAD_REQUEST ?
                            conn.getInputStream() : conn.getErrorStream());

            requestResponse = new RequestResponse(conn.getResponseCode(), data);
        }
        // Clean up connection
        if (conn!= null) {
            conn.disconnect();
        }

        return requestResponse;
    }

    /**
     * Returns null when offline; GET sends no body, so setDoOutput is never set.
     */
    @Override
    public RequestResponse executeHttpGet( final String url) throws Exception {
        RequestResponse requestResponse = null;
        HttpURLConnection conn = null;
        if ( isNetworkConnected() ) {
            conn = getHttpConnection( url, "GET");
            Log.d( LOG_TAG, "Sending 'GET' request to URL : " + url );
            conn.connect();
            saveCookie(conn);
            final int responseCode = conn.getResponseCode();
            // Only 200 and 204 read the normal stream. Any other code, such as 201 or 302, reads
            // the error stream, which is null for a non-error status and so becomes an empty body.
            final String data = getConvertedStreamResponse(
                    (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT)
                            ? conn.getInputStream() : conn.getErrorStream());
            requestResponse = new RequestResponse(conn.getResponseCode(), data);

        }
        // Clean up connection
        if( conn != null ) {
            conn.disconnect();
        }
        return requestResponse;
    }

    /**
     * Sends the given text as a JSON body with the DELETE; postBody must not be null, because
     * getBytes is called on it.
     */
    @Override
    public RequestResponse executeHttpDelete(final String url, String postBody) throws Exception {
        HttpURLConnection conn = null;
        RequestResponse requestResponse = null;
        if ( isNetworkConnected() ) {
            conn = getHttpConnection( url, "DELETE");
            Log.d( LOG_TAG, "Sending 'DELETE' request to URL : " + url );
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.setChunkedStreamingMode(0);
            OutputStream out = conn.getOutputStream();
            out.write(postBody.getBytes());
            out.flush();
            out.close();
            conn.connect();
            saveCookie(conn);
            final String data = getConvertedStreamResponse(
                    conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ?
                            conn.getInputStream() : conn.getErrorStream());

            requestResponse = new RequestResponse(conn.getResponseCode(), data);
        }
        // Clean up connection
        if (conn != null ) {
            conn.disconnect();
        }
        return requestResponse;
    }

    /**
     * Joins entries as key=value pairs separated by &, with both sides URL-encoded as UTF-8, in
     * the map's iteration order; a null value becomes the literal text null. For example {a: "x
     * y", b: null} gives a=x+y&b=null, and an empty map gives an empty string.
     */
    public static String getPostDataString(final Map<String, Object> params) throws UnsupportedEncodingException {
        final StringBuilder result = new StringBuilder();
        boolean first = true;
        for( final Map.Entry<String,Object> entrySet : params.entrySet()) {
            if( first ) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(entrySet.getKey(), "UTF-8"));
            result.append("=");
            String encoded = "null";
            if( entrySet.getValue() != null ) {
                encoded = URLEncoder.encode(entrySet.getValue().toString() , "UTF-8");
            }
            result.append(encoded);
        }
        return result.toString();
    }

    /**
     * Copies every Set-Cookie header into the shared cookie store and into the WebView cookie
     * manager, so web content sees the same cookies as these requests.
     */
    private void saveCookie(final HttpURLConnection connection) {
        List<String> cookiesHeader = connection.getHeaderFields().get("Set-Cookie");
        if (cookiesHeader != null) {
            for (String s : cookiesHeader) {
                // Only the first cookie that HttpCookie.parse returns for each header is stored,
                // and it is stored under a null URI.
                cmrCookieManager.getCookieStore().add(null, HttpCookie.parse(s).get(0));
                // Only the name=value part is passed on to the WebView cookies
                int separatorIndex = s.indexOf(";");
                // For "sid=abc; Path=/" this keeps "sid=abc"; a header without a semicolon is
                // passed on whole.
                String cookieString = separatorIndex >= 0 ? s.substring(0, separatorIndex) : s;
                // Every cookie is set for one fixed service URL, whatever URL was requested.
                android.webkit.CookieManager.getInstance().setCookie("https://ul.service.example/", cookieString);
            }
        }
    }
}
