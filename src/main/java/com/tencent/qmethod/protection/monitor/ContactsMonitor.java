/*
 * Routes the three ContentResolver.query overloads through a privacy check keyed on the URI text.
 * A URI that does not contain the contacts authority goes straight to the resolver. If it matches
 * the external image or video content URI, an event report is sent first. A contacts URI is gated:
 * the foreground state and a report map built from the URI and projection are computed,
 * Utils.isEnableInvokeSystemApi decides whether the real query runs, and handlePrivacyAPICall
 * records the decision afterwards. A refused query returns a null Cursor, which callers must
 * already handle because ContentResolver.query may return null.
 */
package com.tencent.qmethod.protection.monitor;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.tencent.qmethod.protection.core.PrivacyAPICallManager;
import com.tencent.qmethod.protection.core.Utils;

import java.util.HashMap;

public class ContactsMonitor {
    private static final String TAG = "ContactsMonitor";
    /**
     * Matched as a substring of the whole URI string, so text in the path or query that contains
     * it also takes the gated branch.
     */
    private static final String CONTACTS = "com.android.contacts";

    @NonNull
    private static String convertUriToString(Uri uri, String[] projection) {
        StringBuilder queryUrl = new StringBuilder();
        queryUrl.append("query:").append(uri.getQuery()).append(".path:").append(uri.getPath())
                .append("\nURI-String:").append(uri.toString()).append("\n");
        // A null or empty projection adds nothing after the URI line.
        if (projection != null && projection.length != 0) {
            for (String p : projection) {
                queryUrl.append(p).append(",");
            }
        }
        return queryUrl.toString();
    }

    private static HashMap<String, String> getReportParam(Uri uri, String[] projection, boolean isApkForeground) {
        HashMap<String, String> params = new HashMap<>(2);
        // These two keys form the apiParams map handed to handlePrivacyAPICall for contacts
        // queries.
        params.put("is_foreground", Utils.booleanToString(isApkForeground));
        params.put("query", convertUriToString(uri, projection));
        return params;
    }

    /**
     * A substring test, so item URIs with an id appended after the external images or video base
     * also match; other media collections do not.
     */
    private static boolean isQueryMediaFiles(String uri) {
        return uri.contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
                || uri.contains(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString());
    }

    public static Cursor query(ContentResolver contentResolver, @NonNull Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder) {
        String uriString = uri.toString();
        if (!uriString.contains(CONTACTS)) {
            //媒体文件
            if (isQueryMediaFiles(uriString)) {
                // Reported before the query and whatever its result; media queries are recorded
                // here but never blocked.
                PrivacyAPICallManager.handlePrivacyEventReport("B1-3", "B1-2-7", "");
            }
            return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        String privacy_name = "privacy_p_contacts";
        // Each overload uses its own key, so the gate and the record distinguish the three
        // signatures.
        String method_key = "query(U[SS[SS)";
        // Read once, so the report map and the gate see the same foreground value.
        boolean isForeground = Utils.isAppOnForeground();
        HashMap<String, String> apiParams = getReportParam(uri, projection, isForeground);

        boolean shouldInvokeRealApi = Utils.isEnableInvokeSystemApi(privacy_name, method_key, isForeground);
        Cursor cursor = null;
        if (shouldInvokeRealApi) {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        // Runs after the query with the gate's decision; if the real query throws, this record is
        // skipped.
        PrivacyAPICallManager.handlePrivacyAPICall(privacy_name, method_key, shouldInvokeRealApi, apiParams);
        return cursor;
    }

    /**
     * Same flow as the five-argument overload, with cancellationSignal passed to both the direct
     * and the gated query.
     */
    @SuppressLint("NewApi")
    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        String uriString = uri.toString();
        if (!uriString.contains(CONTACTS)) {
            if (isQueryMediaFiles(uriString)) {
                PrivacyAPICallManager.handlePrivacyEventReport("B1-3", "B1-2-7", "");
            }
            return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
        }

        String privacy_name = "privacy_p_contacts";
        String method_key = "query(U[SS[SSC)";
        boolean isForeground = Utils.isAppOnForeground();
        HashMap<String, String> apiParams = getReportParam(uri, projection, isForeground);

        boolean shouldInvokeRealApi = Utils.isEnableInvokeSystemApi(privacy_name, method_key, isForeground);
        Cursor cursor = null;
        if (shouldInvokeRealApi) {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
        }
        PrivacyAPICallManager.handlePrivacyAPICall(privacy_name, method_key, shouldInvokeRealApi, apiParams);
        return cursor;
    }

    /**
     * Selection and sort travel inside queryArgs here, so the report map holds only the URI and
     * projection.
     */
    @SuppressLint("NewApi")
    public static Cursor query(ContentResolver contentResolver, final Uri uri, String[] projection,
                               Bundle queryArgs, CancellationSignal cancellationSignal) {
        String uriString = uri.toString();
        if (!uriString.contains(CONTACTS)) {
            if (isQueryMediaFiles(uriString)) {
                PrivacyAPICallManager.handlePrivacyEventReport("B1-3", "B1-2-7", "");
            }
            return contentResolver.query(uri, projection, queryArgs, cancellationSignal);
        }

        String privacy_name = "privacy_p_contacts";
        String method_key = "query(U[SBC)";
        boolean isForeground = Utils.isAppOnForeground();
        HashMap<String, String> apiParams = getReportParam(uri, projection, isForeground);

        boolean shouldInvokeRealApi = Utils.isEnableInvokeSystemApi(privacy_name, method_key, isForeground);
        Cursor cursor = null;
        if (shouldInvokeRealApi) {
            cursor = contentResolver.query(uri, projection, queryArgs, cancellationSignal);
        }
        PrivacyAPICallManager.handlePrivacyAPICall(privacy_name, method_key, shouldInvokeRealApi, apiParams);
        return cursor;
    }

}
