/*
 * Stand-in for the push service (JPush alias push) of the app's backend; not the real server or
 * a real push service. Each push is printed and recorded, so tests and examples can read them.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

public class PushGateway {

    /** One push as the app sends it to unlock/aliasPush (the JSON fields of its PushBean). */
    public static class Push {
        public String title;
        public String content;
        public String platform;
        public String type;
        // 推送目标：用户手机号
        public String alias;
        public String extras;
    }

    private final List<Push> pushes = new ArrayList<>();

    public synchronized void send(Push push) {
        pushes.add(push);
        System.out.println("Push to " + push.alias + ": " + push.title + " " + push.content);
    }

    /** Every push sent so far, oldest first (a copy). */
    public synchronized List<Push> pushes() {
        return new ArrayList<>(pushes);
    }
}
