/*
 * Tests storage write speed by timing how long a helper thread takes to create a 100 MB temporary
 * file under dir. The verdict is cached in result.txt as "threshold,flag". getResult drives the
 * test: in state notQuery it reads the stored line and reuses the flag if its threshold matches
 * the current one. Otherwise it calls measure, which runs in the background, and getResult returns
 * false for now. measure waits on the static countDownLatch that createTempFile counts down once
 * the file is written, then sets state and saves the result.
 */
package com.tencent.yybsdk.apkpatch.utils.qua;

import com.tencent.yybsdk.apkpatch.utils.FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class StorageUtils {

    /**
     * notQuery means nothing is loaded yet; querying means a measurement is running; able and
     * unable mean the file was or was not written within the threshold.
     */
    enum State {
        notQuery,
        querying,
        able,
        unable
    }

    static final String dir = FileUtil.getCommonRootDir() + "/speedMeasure";
    final static String tempFilePath = dir + "/temp";
    /**
     * 104857600 bytes (100 × 1024 × 1024), the length passed for the temp file.
     */
    private static final int tempFileLen = 1024 * 1024 * 100;
    private static final String resultFilePath = dir + "/result.txt";
    /**
     * Time limit in milliseconds for writing the temp file. It is also stored in result.txt, so a
     * changed limit forces a new measurement.
     */
    static int threshold = 1000;
    private static int local_threshold = 0;
    private static StorageUtils storageUtils;
    static CountDownLatch countDownLatch;
    volatile State state = State.notQuery;

    private StorageUtils() {
    }

    final void createTempFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file1 = new File(dir);
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }

                    FileUtil.createTempFile(tempFilePath, tempFileLen);
                    // Counts down only after the write returns. If the write throws, the latch is
                    // never released, the wait in measure times out and the result is unable.
                    countDownLatch.countDown();
                    FileUtil.deleteFile(tempFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static StorageUtils getInstance() {
        if (storageUtils == null) {
            storageUtils = new StorageUtils();
        }

        return storageUtils;
    }

    private void measure() {
        state = State.querying;

        // A fresh latch for each measurement; it must exist before createTempFile starts, because
        // that thread counts it down.
        countDownLatch = new CountDownLatch(1);

        new Thread(new Runnable() {
            @Override
            public void run() {

                createTempFile();

                try {
                    // await returns true when the count reached zero within threshold ms, so true
                    // means the file was written in time and maps to able.
                    boolean isError = countDownLatch.await(threshold, TimeUnit.MILLISECONDS);
                    state = isError ? State.able : State.unable;
                    saveResult();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    final void saveResult() {
        BufferedWriter bw = null;
        try {
            File file1 = new File(dir);
            if (!file1.exists()) {
                file1.mkdirs();
            }

            bw = new BufferedWriter(new FileWriter(resultFilePath));
            // Writes, for example, 1000,1 for able or 1000,0 for unable; in any other state the
            // file is truncated and left empty.
            switch (state) {
                case unable:
                    bw.write(threshold + ",0");
                    break;
                case able:
                    bw.write(threshold + ",1");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.flush();
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean getResult() {
        // A zero or negative threshold turns the check off: the answer is false and nothing is
        // measured.
        if (threshold <= 0) {
            return false;
        }

        BufferedReader bufferedReader = null;
        String line = null;
        switch (state) {
            case notQuery:
                try {
                    File file = new File(resultFilePath);
                    if (file.exists()) {

                        bufferedReader = new BufferedReader(new FileReader(resultFilePath));
                        line = bufferedReader.readLine();

                        if (line != null) {
                            String result[] = line.split(",");
                            // A line without exactly two parts returns false and leaves state at
                            // notQuery, so the file is read again on the next call.
                            if (result.length == 2) {
                                local_threshold = Integer.parseInt(result[0]);
                                if (local_threshold != threshold) {
                                    // The stored line came from another threshold, such as 500,1
                                    // while threshold is 1000, so measure again and answer false
                                    // for now.
                                    measure();
                                    return false;
                                } else {
                                    if (result[1].equals("0")) {
                                        state = State.unable;
                                        return false;
                                    } else if (result[1].equals("1")) {
                                        state = State.able;
                                        return true;
                                    }
                                }
                            }
                        }
                        bufferedReader.close();
                    } else {
                        // With no stored result, start measuring; false is returned until a later
                        // call finds state set to able.
                        measure();
                    }
                } catch (Throwable e) {
                    // A parse error, such as a non-numeric threshold, lands here and the method
                    // returns false.
                    e.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case able:
                return true;
            // querying and unable both answer false without reading the file.
            default:
                return false;
        }

        return false;
    }

    public void setThreshold(int threshold) {
        // Writes the shared static field, so the new value applies to every caller.
        this.threshold = threshold;
    }
}
