package com.talrera.util

import com.tencent.trtc.TRTCStatistics
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

object PingManager {
    fun ping(host: String): TRTCStatistics {
        val stats = TRTCStatistics()
        try {
            val address = InetAddress.getByName(host.substringBefore(':'))
            val socket = Socket()
            val timeout = 1000 // 超时时间为1000毫秒
            val start = System.currentTimeMillis()
            // Times a TCP connect to the host's port (80 unless "name:port"), not an ICMP ping. It
            // blocks the caller for the lookup plus up to 1000 ms.
            socket.connect(InetSocketAddress(address, host.substringAfter(':', "80").toInt()), timeout)
            val end = System.currentTimeMillis()
            socket.close()
            val rtt = (end - start).toInt()
            stats.rtt = rtt
        } catch (e: Exception) {
            // Any failure still returns stats, with rtt fixed at 460.
            val rtt = 460
            stats.rtt = rtt
        }
        return stats
    }


}
