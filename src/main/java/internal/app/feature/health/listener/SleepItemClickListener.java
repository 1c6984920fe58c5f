package internal.app.feature.health.listener;

/**
 * Told the position of a sleep-diary item after a tap has changed what is chosen.
 */
public interface SleepItemClickListener {
    void onItemClick(int position);
}
