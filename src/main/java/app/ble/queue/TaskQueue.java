package app.ble.queue;

import java.util.LinkedList;

/**
 * A thread-safe generic queue; readers may wait until an item is enqueued.
 *
 * @param <E> the type of elements stored in the queue
 */
public class TaskQueue<E> {

    // Monitor object used for synchronization
    public final Object monitor = new Object();

    // Underlying list used as a deque
    public final LinkedList<E> items = new LinkedList<>();

    /**
     * Adds an item to the front of the queue and notifies waiting threads.
     *
     * @param item the item to add
     */
    public void enqueue(E item) {
        synchronized (items) {
            // enqueue and poll both use the front, so the newest item is taken first.
            items.addFirst(item);
        }

        // The notify comes after items is released, so a woken reader can lock it straight away.
        synchronized (monitor) {
            monitor.notifyAll();
        }
    }

    /**
     * Returns the first item without removing it. Waits once if the queue is empty.
     *
     * @return the first item, or null if interrupted while waiting or still empty
     */
    public E take() {
        // The size is read without the lock. The recheck under the lock below decides the result.
        if (items.size() == 0) {
            try {
                synchronized (monitor) {
                    // Waits only once, so a wakeup that finds the queue empty again returns null.
                    monitor.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null; // return null if the thread is interrupted
            }
        }

        synchronized (items) {
            if (items.size() > 0)
                return items.getFirst();
        }

        return null;
    }

    /**
     * Removes and returns the first element from the queue, or null if empty.
     *
     * @return the first item, or null if the queue is empty
     */
    public E poll() {
        // Unlocked fast path for an empty queue. The locked recheck guards against a concurrent
        // removal.
        if (items.size() == 0)
            return null;

        synchronized (items) {
            if (items.size() > 0)
                return items.removeFirst();
        }

        return null;
    }

    /**
     * Clears all items from the queue.
     */
    public void clear() {
        synchronized (items) {
            items.clear();
        }
    }

    /**
     * Removes a specific item from the queue if present.
     *
     * @param item the item to remove
     * @return true if the queue was not empty, false otherwise
     */
    public boolean remove(E item) {
        if (items.size() != 0) {
            synchronized (items) {
                if (items.size() > 0) {
                    // LinkedList.remove matches with equals and removes only the first match.
                    items.remove(item);
                    return true;
                }
            }
        }
        return false;
    }
}
