package app.ping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One reply line of the ping command, such as
 * "64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=0.045 ms".
 */
public class PingResult {
    private static final Pattern REPLY = Pattern.compile("icmp_seq=(\\d+).*time=([\\d.]+) ms");

    public int sequence;
    /**
     * Round trip in milliseconds.
     */
    public double time;

    /**
     * Gives null for every line that is no reply, such as the header and the summary.
     */
    public static PingResult parse(String line) {
        Matcher matcher = REPLY.matcher(line);
        if (!matcher.find()) {
            return null;
        }
        PingResult result = new PingResult();
        result.sequence = Integer.parseInt(matcher.group(1));
        result.time = Double.parseDouble(matcher.group(2));
        return result;
    }
}
