/*
 * Sends a form-encoded POST through HttpURLConnection, reads the whole reply into memory, then
 * parses it. The call blocks until the reply arrives, so it belongs off the main thread. Every
 * failure path goes through the single catch, so callers see only a JSONObject or null.
 */
package com.telnotro.tmf.utils;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class JSONParser {

    /**
     * POSTs params form-encoded to url and returns the reply parsed as JSON. Any failure (no
     * server, a reply that is not JSON) is logged and gives null.
     */
    public JSONObject jsonPOST(String url, List<NameValuePair> params) {
        try {
            StringBuilder body = new StringBuilder();
            for (NameValuePair pair : params) {
                // The separator goes only between pairs, so [a=1, b=2] gives "a=1&b=2", and an
                // empty list sends an empty body.
                if (body.length() > 0) {
                    body.append('&');
                }
                // Names and values are encoded separately, so "a b&c" goes out as "a+b%26c". A
                // null name or value throws here and so gives null.
                body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Without doOutput, getOutputStream refuses to write the body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // HttpURLConnection throws here for an error status of 400 or above, so an error page
            // also ends in null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            // A reply that is not a JSON object, such as an HTML page, makes the JSONObject
            // constructor throw, and the method gives null.
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("JSONParser", "POST to " + url + " failed", e);
            return null;
        }
    }
}
