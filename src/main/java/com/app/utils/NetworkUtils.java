package com.app.utils;

import com.ralvozo.bean.PingBean;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Reachability of a host. No shell ping is run: each probe times a TCP connect to the host's port
 * (the URL's port, else 443 for https and 80 otherwise).
 */
public class NetworkUtils {

    /**
     * Probes pingBean's host pingCount times with its timeout (seconds) and fills in the result:
     * reachable when any probe connected, pingTime the average of the connected probes in ms (0
     * when none did). Blocks: call it off the main thread.
     */
    public static PingBean ping(PingBean pingBean) {
        String target = pingBean.getIp() == null ? "" : pingBean.getIp().trim();
        URI uri = URI.create(target.contains("://") ? target : "http://" + target);
        String host = uri.getHost();
        int port = uri.getPort() != -1 ? uri.getPort() : "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        int count = Math.max(1, pingBean.getPingCount());
        int timeoutMs = Math.max(1, pingBean.getTimeOut()) * 1000;
        StringBuffer out = pingBean.getResultBuffer() != null ? pingBean.getResultBuffer() : new StringBuffer();
        double total = 0;
        int answered = 0;
        for (int i = 0; i < count && host != null; i++) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), timeoutMs);
                double ms = (System.nanoTime() - start) / 1e6;
                total += ms;
                answered++;
                out.append("\nconnect ").append(host).append(':').append(port).append(" time=").append(String.format(java.util.Locale.US, "%.1f", ms)).append(" ms");
            } catch (Exception e) {
                out.append("\nconnect ").append(host).append(':').append(port).append(" failed: ").append(e.getMessage());
            }
        }
        pingBean.setResult(answered > 0);
        pingBean.setPingTime(answered > 0 ? total / answered : 0);
        return pingBean;
    }
}
