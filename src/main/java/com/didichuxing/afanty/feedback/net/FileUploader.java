/*
 * Sends a file's raw bytes as the body of an HTTP POST and returns the response text. The single
 * static method first opens and configures the connection. It then copies the file in 1024-byte
 * reads and reads the reply as UTF-8 lines only when the status is 200. Every failure path yields
 * an empty string, and the connection and each opened stream are released in the finally block.
 */
package com.didichuxing.afanty.feedback.net;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FileUploader {

    public static String upload(String urlStr, File file, Map<String,String> header) {
        String result = "";
        // A missing or zero-length file returns "" without opening any connection.
        if (file == null || !file.exists() || file.length() <= 0) {
            return result;
        }

        HttpURLConnection urlConnection = null;
        OutputStream out = null;
        InputStream in = null ;
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {

            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Chunked mode streams the body in 1024-byte chunks instead of buffering the whole
            // file to compute a Content-Length.
            urlConnection.setChunkedStreamingMode(1024);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            // Header entries whose value is null are skipped, so setRequestProperty only ever gets
            // non-null values.
            if(header != null) {
                for (String key : header.keySet()) {
                    String value = header.get(key);
                    if(value != null) {
                        urlConnection.setRequestProperty(key,value);
                    }
                }
            }

            out = urlConnection.getOutputStream();
            in = new FileInputStream(file);
            int bytes = 0;
            byte[] bufferOut = new byte[1024];
            while ((bytes = in.read(bufferOut)) != -1) {
                out.write(bufferOut, 0, bytes);
            }

            out.flush();
            // getResponseCode sends the request and blocks for the status line, so the whole body
            // must already be written and flushed.
            int responseCode = urlConnection.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                StringBuilder buffer = new StringBuilder();
                inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                // readLine strips line endings and each line gets a "\n" back, so a body "ok" with
                // no trailing newline becomes "ok\n".
                while ((line = reader.readLine()) != null) {
                    buffer.append(line).append("\n");
                }
                result = buffer.toString();
            } else {
                result = "";
            }
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each resource is closed inside its own try, so a failure closing one still lets the
            // rest close.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

}
