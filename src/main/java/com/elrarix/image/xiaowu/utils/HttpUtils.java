/*
 * Runs HTTP GET requests on a shared pool of two background threads and hands each result to the
 * main thread through a Handler. get() queues the work, and read() does the request and collects
 * the whole body. The Callback then receives either the bytes or the IOException that stopped
 * them. The singleton from getInstance() owns the pool, so every caller shares the same two
 * threads.
 */
package com.elrarix.image.xiaowu.utils;

import android.os.Handler;
import android.os.Looper;

import com.elrarix.image.mei.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP GETs off the main thread, each answered on the main thread.
 */
public class HttpUtils {

    public interface Callback {
        void onSuccess(byte[] data);

        void onFailure(Exception e);
    }

    private static HttpUtils instance;
    /**
     * With two threads at most two requests run at once; any further ones wait in the executor's
     * queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public boolean isConnect() {
        return Utils.isNetworkConnected(MyApplication.getInstance());
    }

    /**
     * Returns at once; onSuccess or onFailure runs later on the main thread.
     */
    public void get(final String url, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Handler handler = new Handler(Looper.getMainLooper());
                try {
                    final byte[] data = read(url);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each for connecting and for reading; either timeout is an IOException and so
        // reaches onFailure.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200 becomes an IOException carrying the code and URL; a 404,
            // for example, gives "HTTP 404" followed by the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs on success and on failure alike, releasing the connection.
            connection.disconnect();
        }
    }
}
