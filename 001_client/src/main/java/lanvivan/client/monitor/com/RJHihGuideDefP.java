package lanvivan.client.monitor.com;

/**
 * Guide keys of the performance monitor screens.
 */
public interface RJHihGuideDefP {
}
