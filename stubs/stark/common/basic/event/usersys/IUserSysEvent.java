// Stand-in for the stark framework's user-system event callbacks (the framework and the billing
// service are not served).
package stark.common.basic.event.usersys;

public interface IUserSysEvent {

    /** Told when the paid action may go on; free is true when a free use let it through. */
    interface IPayEventCallback {
        void onPayOk(boolean free);
    }

    /** A pay gate whose caller keeps its own free quota. */
    interface IPayEventFreeNumCallback extends IPayEventCallback {
        /** Whether the action still fits the free quota of freeNum. */
        boolean hasRemainFreeNum(int freeNum);
    }
}
