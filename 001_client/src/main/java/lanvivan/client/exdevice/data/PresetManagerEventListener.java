package lanvivan.client.exdevice.data;

public interface PresetManagerEventListener
{
    /**
     * Called when the preset entries change: 1 when they became non-empty, 2 when they became empty.
     */
    public void update(int status);
}
