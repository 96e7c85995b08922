/*
 * Receives the events of one ping run: start, each parsed result, then end.
 */
package app.ping;

public interface PingCallback {
    void onPingEnd();

    void onPingResult(PingResult pingResult);

    void onPingStart();
}
