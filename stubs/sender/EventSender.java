// Stand-in for the crash SDK's report sender (outside code that can't be had).
package sender;

import java.util.ArrayList;
import java.util.List;

import monitor.CrashType;
import report.EventParams;
import report.HeaderBuilder;

/**
 * Queues reports for upload. There is no crash server here, so the queue is only kept.
 */
public final class EventSender {

    /** One queued report. */
    public static final class Event {
        public final EventParams params;
        public final HeaderBuilder header;
        public final CrashType crashType;

        Event(EventParams params, HeaderBuilder header, CrashType crashType) {
            this.params = params;
            this.header = header;
            this.crashType = crashType;
        }
    }

    public static final List<Event> queued = new ArrayList<>();

    private EventSender() {
    }

    public static synchronized void attach(EventParams params, HeaderBuilder header, CrashType crashType) {
        queued.add(new Event(params, header, crashType));
    }
}
