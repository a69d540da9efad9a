/*
 * Downloads one URL into a preallocated file by splitting it into equal byte ranges, one thread
 * per range. Each thread fetches its range with an HTTP Range request and writes it at its own
 * offset. startDownload sizes the file, decides whether saved progress in DownloadEntityDao can be
 * reused, then starts, joins and reports on the threads. downloadBlock saves its count after every
 * buffer, and a shared AtomicInteger sums the bytes of all threads for onDownloading.
 */
package com.galnera.mobile.common.download.httpconnection;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用 HttpURLConnection 多线程分段下载，每个线程的进度记在 DownloadEntityDao 中。
 * 只有记录覆盖了全部线程时才从记录处续传，否则从头下载。startDownload 会阻塞到下载结束，
 * 应在后台线程调用；回调也在后台线程。
 */
public class HttpConnDownloadOperator {

    private static final String TAG = HttpConnDownloadOperator.class.getSimpleName();
    private static final int TIMEOUT = 15 * 1000;

    public void startDownload(Activity activity, final String url, String savePath, String saveName, int threadCount,
                              final DownloadListener listener) {
        final File file = new File(savePath, saveName);
        final DownloadEntityDao dao = DownloadEntityDao.getInstance(activity);
        final AtomicInteger completeSize = new AtomicInteger();
        final int fileSize;
        try {
            HttpURLConnection conn = open(url);
            // The size comes from the Content-Length of a plain request; -1 (unknown) or 0 stops
            // here.
            fileSize = conn.getContentLength();
            conn.disconnect();
            if (fileSize <= 0) {
                listener.onDownloadFailed(file.getPath(), 0, fileSize, "无法获取文件大小");
                return;
            }
            file.getParentFile().mkdirs();
            // setLength reserves the full size so each thread can seek straight into its own
            // block.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            try {
                raf.setLength(fileSize);
            } finally {
                raf.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "startDownload", e);
            listener.onDownloadFailed(file.getPath(), 0, 0, e.toString());
            return;
        }
        Map<Integer, Integer> data = dao.getData(url);
        // Resumes only when the stored map has exactly one entry for each index 0..threadCount-1.
        // For example, 3 saved entries with 4 threads now restarts from zero.
        boolean resume = data.size() == threadCount;
        for (int i = 0; i < threadCount; i++) {
            resume &= data.containsKey(i);
        }
        if (!resume) {
            data = new HashMap<>();
            for (int i = 0; i < threadCount; i++) {
                data.put(i, 0);
            }
            // Old rows are deleted before fresh zero counts are saved, so no stale thread index
            // survives.
            dao.delete(url);
            dao.save(url, data);
        }
        // Ceiling division: fileSize 10 with 3 threads gives block 4, so the ranges are 0-3, 4-7
        // and 8-9.
        final int block = (fileSize + threadCount - 1) / threadCount;
        // One-slot array lets the anonymous threads report a failure; the last writer wins.
        final String[] error = new String[1];
        Thread[] threads = new Thread[threadCount];
        for (int i = 0; i < threadCount; i++) {
            final int threadId = i;
            final int done = data.get(i);
            // Bytes already on disk from a resumed run count toward the starting total.
            completeSize.addAndGet(done);
            threads[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        downloadBlock(url, file, dao, threadId, threadId * block, Math.min(fileSize, (threadId + 1) * block) - 1,
                                done, completeSize, fileSize, listener);
                    } catch (IOException e) {
                        Log.e(TAG, "thread " + threadId, e);
                        error[0] = e.toString();
                    }
                }
            });
            threads[i].start();
        }
        for (Thread thread : threads) {
            // Rejoins after an interrupt, so startDownload returns only once every thread has
            // ended; the interrupt still marks the run failed.
            while (thread.isAlive()) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    error[0] = e.toString();
                }
            }
        }
        if (error[0] != null) {
            listener.onDownloadFailed(file.getPath(), completeSize.get(), fileSize, error[0]);
        } else {
            // Progress rows are cleared only on success, so a failed run leaves them for the next
            // resume.
            dao.delete(url);
            listener.onDownloadComplete(file.getPath(), completeSize.get(), fileSize);
        }
    }

    /**
     * 下载 [start + done, end] 这一段，写到文件同一位置
     */
    private void downloadBlock(String url, File file, DownloadEntityDao dao, int threadId, int start, int end, int done,
                               AtomicInteger completeSize, int fileSize, DownloadListener listener) throws IOException {
        // A block that is already complete needs no request: start 4, end 7 and done 4 give 8 > 7.
        if (start + done > end) {
            return;
        }
        HttpURLConnection conn = open(url);
        conn.setRequestProperty("Range", "bytes=" + (start + done) + "-" + end);
        int code = conn.getResponseCode();
        // 206 is the normal reply. A 200 is accepted only when the range asked for is the whole
        // file, because its body then starts at byte 0 anyway.
        if (code != HttpURLConnection.HTTP_PARTIAL && !(code == HttpURLConnection.HTTP_OK && start + done == 0 && end == fileSize - 1)) {
            conn.disconnect();
            throw new IOException("HTTP " + code);
        }
        RandomAccessFile raf = new RandomAccessFile(file, "rwd");
        InputStream in = conn.getInputStream();
        try {
            raf.seek(start + done);
            byte[] buffer = new byte[8192];
            int len;
            while (start + done <= end && (len = in.read(buffer)) != -1) {
                raf.write(buffer, 0, len);
                done += len;
                // Progress is saved after every buffer, so a resumed run restarts close to where
                // this one stopped.
                dao.update(url, threadId, done);
                listener.onDownloading(completeSize.addAndGet(len), fileSize);
            }
        } finally {
            in.close();
            raf.close();
            conn.disconnect();
        }
        // A stream that ends before the block is full counts as a failure, which keeps the saved
        // progress.
        if (start + done <= end) {
            throw new IOException("连接中断");
        }
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // Identity encoding keeps Content-Length and the Range offsets in raw file bytes.
        conn.setRequestProperty("Accept-Encoding", "identity");
        return conn;
    }

    /**
     * onDownloading can come from several worker threads at once; the final call comes from the
     * thread that ran startDownload.
     */
    public interface DownloadListener {
        void onDownloading(int completeSize, int fileSize);

        void onDownloadComplete(String savePath, int completeSize, int fileSize);

        void onDownloadFailed(String savePath, int completeSize, int fileSize, String failedMsg);
    }
}
