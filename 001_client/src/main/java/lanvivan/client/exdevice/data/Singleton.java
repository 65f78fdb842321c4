package lanvivan.client.exdevice.data;

/**
 * A class of which SingletonManager keeps one instance until clearSingleton.
 */
public interface Singleton
{
    /**
     * Called when SingletonManager drops the instance.
     */
    public void destroy();
}
