/*
 * Checks connectivity by opening a TCP connection to a fixed host on port 80. isOnline runs this
 * attempt on the shared business task pool and waits at most five seconds on a latch. It returns
 * false on a timeout, an interruption or any connection failure. isOnlineBySocket can also be
 * called directly and blocks for the given host, port and timeout.
 */
package com.tencent.halley.common.base;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 联通性检测器
 */
public class OnlineChecker {

    private static final String TAG = "OnlineChecker";
    private static String HOST = "online-check.example";

    /**
     * 联通性检测
     * 使用socket连接检测的方式
     */
    public static boolean isOnline() {
        final CountDownLatch latch = new CountDownLatch(1);

        // The one-element array lets the anonymous task store a result that the waiting thread
        // reads.
        final boolean[] result = {false};

        BusiTaskPoolHodler.getInstance().getCallbackPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = isOnlineBySocket();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                latch.countDown();
            }
        });

        try {
            // The timeout result is ignored: if the task has not finished, the method returns the
            // initial false.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return result[0];
    }

    public static boolean isOnlineBySocket() {
        return isOnlineBySocket(HOST, 80, 5000);
    }

    public static boolean isOnlineBySocket(String host, int port, int timeoutInMs) {
        Socket socket = null;
        boolean isConnected = false;
        try {
            socket = new Socket();
            InetSocketAddress socketAddress = new InetSocketAddress(host, port);
            socket.connect(socketAddress, timeoutInMs);
            // A connect timeout, an unresolvable host or any other throwable ends in the catch and
            // yields false, and finally closes the socket.
            isConnected = socket.isConnected();
        } catch (Throwable e) {
            e.printStackTrace();
            isConnected = false;
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return isConnected;
    }
}
