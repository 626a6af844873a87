/*
 * Stand-in for the SMS service of the app's backend; not the real server or a real SMS gateway.
 * It "sends" a verification code by printing it and keeps the last code sent to each number, so
 * tests and examples can read it.
 */
package standin.server;

import java.util.HashMap;
import java.util.Map;

public class SmsGateway {
    private final Map<String, String> lastCodes = new HashMap<>();

    /** Sends the code to the number: prints it and keeps it as that number's last code. */
    public synchronized void send(String tel, String code) {
        lastCodes.put(tel, code);
        System.out.println("SMS to " + tel + ": " + code);
    }

    /** The last code sent to the number, or null if none was sent. */
    public synchronized String lastCode(String tel) {
        return lastCodes.get(tel);
    }
}
